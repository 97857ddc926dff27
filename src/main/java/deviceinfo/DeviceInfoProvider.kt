/*
 * Presenter whose submit sends its attached view on to UsernameInputActivity.
 */
package deviceinfo

import app.base.view.BasePresenter
import com.elmera.app.ui.setup.v2.connect.newuser.UsernameInputActivity

/**
 * Presenter of the invite token screen. The token is typed into the shared CloudConnectViewModel;
 * submitting goes on to the name screen, which accepts the invite.
 */
class DeviceInfoProvider : BasePresenter<DeviceInfoView>() {

    fun submit() {
        // With no view attached, the call is skipped and nothing opens.
        view?.launchActivity(UsernameInputActivity::class.java)
    }
}
