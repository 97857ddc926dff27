/*
 * Drives setup after a serial number is entered: fetchConnectionInfo looks up the device's
 * addresses, saves them and the serial to preferences, points the address store at the local
 * address and then calls requestDeviceUsers. A failed user-list request retries once through the
 * stored remote address. The user list leads to a warning, a picker, or an immediate
 * requestAccessToken, whose success fills the shared SetupViewModel and opens email confirmation.
 * Network work runs on the io scheduler with results handled on the main thread, and every view
 * call tolerates a detached view.
 */
package app.setup.device

import android.annotation.SuppressLint
import app.network.error.ApiError
import app.network.error.ResultCallback
import app.base.view.BasePresenter
import app.preferences.PreferenceStore
import app.util.MonumentApiClient
import app.util2.DeviceUtils
import api.ApiService
import api.MonumentApi
import io.reactivex.android.schedulers.AndroidSchedulers
import com.elmera.app.ui.setup.email.EmailConfirmationActivity
import com.elmera.commons.model.connection.ConnectionInfo
import com.elmera.commons.model.requestaccess.AccessTokenRequest
import com.elmera.commons.model.requestaccess.AccessTokenResponse
import com.elmera.commons.model.users.GetUserResponse
import logging.Logger
import setup.SetupViewModel
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class ManualSerialEntryPresenter(
    private val networkHelper: MonumentApiClient,
    private val sharedPrefsHelper: PreferenceStore,
    private val setupViewModel: SetupViewModel
) : BasePresenter<ManualSerialEntryView>() {

    /**
     * Once set to false it stays false for this presenter, so only the first failing user-list
     * sequence gets the remote retry.
     */
    private var firstRequest = true


    /**
     * Request the MonumentServer response with all users asociated to the current device
     * and if allow to create another user
     */
    private fun requestDeviceUsers() {
        Logger.log("Request device users list")
        val service = networkHelper.addressStore.service
        val observable = service.getDeviceUsers()
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallback<GetUserResponse>() {
                override fun onApiError(error: ApiError) {
                    // The first attempt used the local address set in fetchConnectionInfo; the
                    // retry goes through the stored remote address instead.
                    networkHelper.addressStore.setAddress(sharedPrefsHelper.getRemoteAddress())
                    if (firstRequest) {
                        firstRequest = false
                        requestDeviceUsers()
                    } else {
                        // Second failure: no retries remain, so the progress shown since the
                        // serial lookup is hidden and the not-found error shown.
                        view?.hideProgress()
                        view?.showMonumentNotFoundError()
                    }
                }

                override fun onSuccess(response: GetUserResponse) {
                    view?.hideProgress()
                    val users = response.getUsers()
                    val showNewUser: Boolean= response.isNewUserAllowed()
                    // Example: one user with new users allowed goes to the list branch with
                    // showNewUser true; only a single user with new users disallowed is chosen
                    // automatically.
                    if (users.isEmpty()) {
                        //There is no users in the list
                        view?.showNoUsersWarning()
                    } else if (users.size == 1 && !showNewUser) {
                        //There is a single user in the list
                        val user = users[0]
                        // The id and name are stored in the shared view model before the token
                        // request, which reads the name back from it.
                        setupViewModel.setUserId(user.id)
                        setupViewModel.userName = user.name
                        requestAccessToken(setupViewModel.userName!!)
                    } else {
                        view?.showUserList(ArrayList(users), showNewUser)
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    private fun requestAccessToken(userName: String) {
        // The serial comes from preferences, where fetchConnectionInfo saved it; newUser is false
        // because an existing user was chosen.
        val request : AccessTokenRequest = AccessTokenRequest.newBuilder()
            .setUserName(userName)
            .setNewUser(false)
            .setSerialNumber(sharedPrefsHelper.getSerialNumber())
            .setClientManufacturer(DeviceUtils.getManufacturer())
            .setClientModel(DeviceUtils.getModel())
            .setLanguage(Locale.getDefault().language)
            .build()

        // Token requests go to the cloud API, not to the device address used for the user list.
        val service = networkHelper.cloudApi.service
        val observable = service.requestAccess(request)
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultCallback<AccessTokenResponse>() {
                override fun onApiError(error: ApiError) {
                    view?.hideProgress()
                    // An error whose throwable is not an Exception and is not a server error
                    // counts as old firmware. Every other error shows the generic error.
                    if (error.throwable !is Exception && error.errorType !== ApiError.ErrorType.SERVER_ERROR) {
                        view?.showOldFirmwareWarning()
                    } else {
                        view?.showGenericError(true)
                    }
                }

                override fun onSuccess(response: AccessTokenResponse) {
                    view?.hideProgress()
                    // Records an existing-user, email-confirmation flow with the query token and
                    // destination from the response before opening EmailConfirmationActivity.
                    setupViewModel.isNewUser = false
                    setupViewModel.setEmailConfirmation(true)
                    setupViewModel.setQueryToken(response.getQueryToken())
                    setupViewModel.sentTo = response.getSentTo()
                    view?.launchActivity(EmailConfirmationActivity::class.java)
                }
            })
    }

    fun fetchConnectionInfo(serialNumber: String) {
        Logger.log("Serial number: $serialNumber")
        val service = networkHelper.cloudApi.service
        val request = service.getConnectionInfo(serialNumber, "")
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallback<ConnectionInfo>() {
                override fun onSuccess(response: ConnectionInfo) {
                    // With neither a local nor a remote IP there is nothing to connect to, so the
                    // flow stops with the not-found error.
                    if (response.localIp.isNullOrEmpty()
                        && response.remoteIp.isNullOrEmpty()
                    ) {
                        view?.hideProgress()
                        view?.showMonumentNotFoundError()
                        return
                    }
                    // Progress stays visible here because requestDeviceUsers hides it when it
                    // finishes.
                    networkHelper.addressStore.setConnected(true)
                    networkHelper.addressStore.setAddress(response.localIp)
                    sharedPrefsHelper.setConnectToExisting(true)
                    // The remote entry prefers proxyServer and falls back to remoteAddress when
                    // the proxy is null.
                    sharedPrefsHelper.setMonumentAddress(response.proxyServer ?: response.remoteAddress, "remote")
                    sharedPrefsHelper.setMonumentAddress(response.localIp, "local")
                    val serial = serialNumber
                    sharedPrefsHelper.setSerialNumber(serial)
                    requestDeviceUsers()
                }

                override fun onApiError(error: ApiError) {
                    // A lookup failure only hides progress; no error message is shown.
                    view?.hideProgress()
                }
            })
    }
}
