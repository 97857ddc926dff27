/*
 * Sets up an app client against the device. It first discovers the local device and stores its
 * address and serial number. It then asks the device to create a client from the stored setup
 * signature and the user's name and email. On success it stores the secret key and client id,
 * clears the one-time signature and loads the device's firmware and version before asking the view
 * to go on to preferences. Two flags allow one retry through the remote address and one through a
 * fresh local discovery; reset sets both back and clears the view's search state.
 */
package clientsetup

import accountsetup.CloudConnectViewModel
import app.base.view.BasePresenter
import com.elmera.commons.model.client.CreateClientRequest
import com.elmera.commons.model.client.CreateClientResponse
import com.elmera.commons.model.deviceversion.DeviceVersion
import app.network.error.ApiError
import app.network.error.ResultCallback
import app.preferences.PreferenceStore
import app.util.LocalMonument
import app.util.MonumentApiClient
import app.util.NetworkUtils
import timber.log.Timber

class ClientSetupPresenter(private val networkHelper: MonumentApiClient, private val sharedPrefsHelper: PreferenceStore, private val viewModel: CloudConnectViewModel) : BasePresenter<ClientSetupView>(), ClientSetupContract {
    /**
     * Cleared after the first createClient failure; reset sets it back.
     */
    private var canRetryRemote = true
    private var canRetryLocal = true
    override fun reset() {
        canRetryRemote = true
        canRetryLocal = true
        view?.onSearchCleared()
    }

    override fun isNetworkAvailable(): Boolean {
        return NetworkUtils.isNetworkAvailable(view.getActivity())
    }

    override fun loadClientCredentials() {
        view?.showProgress()
        // Success continues in onMonumentDiscovered and failure in onDiscoveryError; the null and
        // "312" arguments are passed as they are.
        networkHelper.sendRequest({ localMonument -> onMonumentDiscovered(localMonument) }, { throwable -> onDiscoveryError(throwable) }, null, "312")
    }

    private fun onMonumentDiscovered(monument: LocalMonument) {
        val ip = monument.ip
        // Enables the address store and points it at the discovered IP before createClient runs,
        // so the request goes to the local device.
        networkHelper.getAddressStore().setEnabled(true)
        networkHelper.getAddressStore().setAddress(ip)
        sharedPrefsHelper.setMonumentAddress(ip, "local")
        sharedPrefsHelper.setSerialNumber(monument.serialNumber)
        createClient()
    }

    private fun onDiscoveryError(throwable: Throwable) {
        // handleFailure touches the view, so it is scheduled on the Android main thread rather
        // than run on the callback's thread.
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect { handleFailure(throwable) }
    }

    private fun handleFailure(throwable: Throwable) {
        Timber.e(throwable)
        view?.hideProgress()
        view?.updateSearchLayout()
    }

    fun createClient() {
        // Pass user id, signature, name and email to create a client with its own secret key
        val request = CreateClientRequest()
        request.setUserId(sharedPrefsHelper.getGlobalUserId())
        request.setSignature(sharedPrefsHelper.getSetupSignature())
        request.setSignatureTime(sharedPrefsHelper.getSetupSignatureTime())
        request.setName(viewModel.name.get())
        request.setEmail(viewModel.email.get())

        // update the MonumentAddress in NetworkHelper
        networkHelper.updateAddressIfChanged()

        networkHelper.getAddressStore().getService().createClient(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : ResultCallback<CreateClientResponse>() {
            override fun onSuccess(response: CreateClientResponse) {
                sharedPrefsHelper.setSecretKey(response.getSecretKey())
                sharedPrefsHelper.setClientId(response.getClientId())
                // The signature is used once: it is cleared when a client exists, and its time is
                // reset to 0.
                sharedPrefsHelper.setSetupSignature(null)
                sharedPrefsHelper.setSetupSignatureTime(0)
                // Progress stays visible here; loadDeviceVersion hides it when its own request
                // ends.
                loadDeviceVersion()
            }

            // Example: the first failure switches to the remote address and calls createClient
            // again. A second failure runs discovery again, which calls createClient if it
            // succeeds. A third failure ends in handleFailure.
            override fun onApiError(error: ApiError) {
                // first retry with the remote address, then rediscover the local device
                if (canRetryRemote) {
                    canRetryRemote = false
                    Timber.d("Try remote address: " + sharedPrefsHelper.getRemoteAddress())
                    // Both the live address and the stored address switch to the remote one before
                    // the retry.
                    networkHelper.getAddressStore().setAddress(sharedPrefsHelper.getRemoteAddress())
                    sharedPrefsHelper.setMonumentAddress(sharedPrefsHelper.getRemoteAddress(), "remote")
                    createClient()
                } else if (canRetryLocal) {
                    canRetryLocal = false
                    sharedPrefsHelper.setMonumentAddress(sharedPrefsHelper.getLocalAddress(), "local")
                    // Shows progress again and restarts discovery; a discovery failure goes to
                    // handleFailure without touching the flags.
                    loadClientCredentials()
                } else {
                    // Both retries are used up, so progress ends and the search layout is updated.
                    handleFailure(error.getThrowable())
                }
            }
        })
    }

    private fun loadDeviceVersion() {
        networkHelper.getAddressStore().getService().deviceVersion()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally {
                    if (view != null) {
                        // doFinally runs after both success and error, so progress is hidden
                        // either way.
                        view.hideProgress()
                    }
                }.subscribe(object : ResultCallback<DeviceVersion>() {
            override fun onSuccess(responseModel: DeviceVersion) {
                // The build is stored as the firmware version, and the version as the device
                // version.
                sharedPrefsHelper.setFirmwareVersion(responseModel.build)
                sharedPrefsHelper.setMonumentVersion(responseModel.version)
                if (view != null) {
                    view.onPreferenceSetupRequested()
                }
            }

            override fun onApiError(error: ApiError) {
                if (view != null) {
                    view.showGenericError(true)
                }
            }
        })
    }
}
