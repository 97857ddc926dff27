package deviceinfo

import app.base.view.ActivityView

/**
 * The screen where an invited user enters the invite token.
 */
interface DeviceInfoView : ActivityView
