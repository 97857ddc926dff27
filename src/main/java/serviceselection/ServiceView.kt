package serviceselection

import app.base.view.ActivityView

/**
 * The screen where a new user picks where the library is kept: on a device or in the cloud.
 */
interface ServiceView : ActivityView
