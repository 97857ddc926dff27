package newuser

import app.base.view.ActivityView

/**
 * The screen where a new cloud user types a name.
 */
interface UsernameInputView : ActivityView
