/*
 * Drives the screen that connects to an existing device. Attaching the view refreshes the Wi-Fi
 * state and, when Wi-Fi is connected, starts a local search through MonumentApiClient. A found
 * device becomes the client's and the preferences' local address, and its serial number is stored;
 * then its user list is fetched and shown. A failed search or user request sends the user to the
 * not-found screen. Touch callbacks from the view count lifted fingers to open manual serial
 * entry.
 */
package connectexisting

import android.content.Intent
import android.provider.Settings
import app.base.view.BasePresenter
import app.network.error.ApiError
import app.network.error.ResultCallback
import app.preferences.PreferenceStore
import app.util.LocalMonument
import app.util.MonumentApiClient
import com.elmera.app.ui.setup.existing.monumentnotfound.MonumentNotFoundActivity
import com.elmera.app.ui.setup.manualserialentry.ManualSerialEntryActivity
import com.elmera.commons.model.users.GetUserResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import setup.SetupViewModel
import views.SingleViewModel

/**
 * Looks for the device on the phone's Wi-Fi and lists its users. When no device answers, the user
 * is sent to type the serial number; a three-finger tap goes there at once.
 */
class ConnectExistingPresenter(
    private val networkHelper: MonumentApiClient,
    private val sharedPrefsHelper: PreferenceStore,
    private val setupViewModel: SetupViewModel
) : BasePresenter<ConnectExistingView>(), SingleViewModel {

    /**
     * Lifts seen since the last onTouchEnded; both lift callbacks add to it.
     */
    private var fingersLifted = 0

    override fun attachView(view: ConnectExistingView) {
        super.attachView(view)
        setupViewModel.refreshState(view.activity)
        // Without Wi-Fi no search starts; the view's button leads to the Wi-Fi settings instead.
        if (isWifiConnected()) {
            searchDevice()
        }
    }

    override fun isWifiConnected(): Boolean = setupViewModel.wifiConnected

    override fun onButtonClick() {
        view?.activity?.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    fun onFirstFingerLifted() {
        fingersLifted++
    }

    fun onSecondFingerLifted() {
        fingersLifted++
    }

    fun onTouchEnded() {
        // Only exactly two lifts open manual entry, and the count is reset after every touch,
        // whatever it reached.
        if (fingersLifted == 2) {
            view?.launchActivity(ManualSerialEntryActivity::class.java)
        }
        fingersLifted = 0
    }

    private fun searchDevice() {
        view?.showProgress()
        // The failure callback is moved to the main thread because it touches the view.
        networkHelper.sendRequest({ onDeviceFound(it) }, { AndroidSchedulers.mainThread().scheduleDirect { onDeviceNotFound() } }, null, "217")
    }

    private fun onDeviceFound(device: LocalMonument) {
        // The address store is pointed at the found IP before getDeviceUsers, so the request goes
        // to this device.
        networkHelper.addressStore.setEnabled(true)
        networkHelper.addressStore.setAddress(device.ip)
        sharedPrefsHelper.setMonumentAddress(device.ip, "local")
        sharedPrefsHelper.setSerialNumber(device.serialNumber)
        networkHelper.addressStore.service.getDeviceUsers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallback<GetUserResponse>() {
                override fun onSuccess(response: GetUserResponse) {
                    view?.hideProgress()
                    if (response.users.isEmpty()) {
                        view?.showNoUsersWarning()
                    } else {
                        // The list is copied into an ArrayList for the view, and new_user_allowed
                        // is passed as the view's autoLogin argument.
                        view?.showUserList(ArrayList(response.users), response.isNewUserAllowed)
                    }
                }

                override fun onApiError(error: ApiError) {
                    // A device that answers the search but fails the user request is handled like
                    // one that was not found.
                    onDeviceNotFound()
                }
            })
    }

    private fun onDeviceNotFound() {
        view?.hideProgress()
        view?.launchActivity(MonumentNotFoundActivity::class.java)
    }
}
