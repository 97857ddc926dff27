/*
 * Presenter for a cloud-connect setup screen. When a view attaches, it polls the server every
 * three seconds with the stored cloud token until a response reports the account as verified. It
 * then switches the current user, stores the user id and API key, and clears the token. Depending
 * on the stored service type, it either connects the account or stores the device signature and
 * addresses. A failed response clears the credentials and relaunches the screen through retry,
 * while a stream error restarts polling. continueSetup picks the next screen from the stored setup
 * flags, and detachView stops the poll.
 */
package app.lorsaro

import accountsetup.connectAccount
import android.content.Intent
import app.base.view.BasePresenter
import app.image.ImageDownloaderProvider
import app.preferences.PreferenceStore
import app.util.CurrentUser
import app.util.MonumentApiClient
import app.util.NetworkUtils
import com.elmera.app.ui.setup.permission.ConnectionPermissionRequestActivity
import com.elmera.app.ui.setup.uploadpreference.UploadPreferenceActivity
import com.elmera.app.ui.setup.v2.connect.CloudConnectActivity
import com.elmera.app.ui.setup.v2.existing.ConnectExisting2Activity
import com.elmera.app.ui.setup.v2.paywall.PaywallActivity
import com.elmera.commons.model.cloud.verification.VerificationResponse
import connection.ArchiveStore
import connection.ConnectionManagerProvider
import io.reactivex.disposables.Disposable
import retrofit2.Response
import setup.SetupViewModel
import java.util.concurrent.TimeUnit

class CloudConnectPresenter(
        private val networkHelper: MonumentApiClient,
        private val sharedPrefs: PreferenceStore,
        private val cloudConnectionManager: ArchiveStore,
        private val connectionManagerProvider: ConnectionManagerProvider,
        private val imageDownloaderProvider: ImageDownloaderProvider,
        private val setupViewModel: SetupViewModel
) : BasePresenter<CloudConnectView>(), ActionViewModel {

    private var pollingDisposable: Disposable? = null

    /**
     * The token is read once, when polling starts. Each tick, the first of which comes three
     * seconds after subscribing, calls checkVerification and blocks for its result, and that
     * Response is delivered to acceptVerifyResult on the main thread.
     */
    private fun startVerificationPolling() {
        val token = sharedPrefs.cloudToken
        pollingDisposable = io.reactivex.Flowable.interval(3, TimeUnit.SECONDS)
                .map {
                    networkHelper.cloudApi.get().checkVerification(token).blockingGet()
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this@CloudConnectPresenter::acceptVerifyResult,
                        this@CloudConnectPresenter::acceptVerifyError)
    }

    /**
     * A successful response whose body is not yet verified does nothing, so the interval keeps
     * running and asks again on the next tick. A non-successful response or a null body goes to
     * retry instead.
     */
    private fun acceptVerifyResult(result: Response<VerificationResponse>) {
        val response = result.body()
        if (result.isSuccessful && response != null) {
            if (response.isVerified) {
                view?.hideProgress()

                CurrentUser.switchUser(response.userId, sharedPrefs)
                sharedPrefs.setCloudToken(null)
                sharedPrefs.setGlobalUserId(response.userId)
                sharedPrefs.setCloudApiKey(response.cloudApiKey)

                // Disposing here ends the interval, so later ticks cannot run this verification
                // branch a second time.
                pollingDisposable?.dispose()
                pollingDisposable = null

                // Only "cloud" and "device" return early after fadeOutPrompt. A null service type
                // or any other value falls through to showGenericError(false).
                val serviceType = sharedPrefs.serviceType
                if (serviceType != null) {
                    when (serviceType) {
                        "cloud" -> {
                            connectAccount(
                                    sharedPrefs,
                                    cloudConnectionManager,
                                    connectionManagerProvider,
                                    imageDownloaderProvider,
                                    response
                            )
                            view?.fadeOutPrompt()
                            return
                        }
                        "device" -> {
                            sharedPrefs.setSetupSignature(response.signature)
                            sharedPrefs.setSetupSignatureTime(response.signatureTime)
                            sharedPrefs.setSerialNumber(response.serial)

                            // The proxy server is preferred as the remote address. For example, if
                            // proxyServer is null and remoteIp is set, the remote IP is stored
                            // instead.
                            val proxyServerAddress = response.proxyServer ?: response.remoteIp
                            sharedPrefs.setMonumentAddress(proxyServerAddress, "remote")
                            sharedPrefs.setMonumentAddress(response.localIp, "local")
                            // The local address preference is written even when it is null, but
                            // the address store only enables the local connection when a local IP
                            // was returned.
                            if (response.localIp != null) {
                                val addressStore = networkHelper.addressStore
                                addressStore.setLocalConnectionEnabled(true)
                                addressStore.setLocalAddress(response.localIp)
                            }
                            view?.fadeOutPrompt()
                            return
                        }
                    }
                }

                view?.showGenericError(false)

                return
            }
        } else {
            retry()
        }
    }

    /**
     * An error terminates the Rx stream, so a fresh interval is started. Its first check comes
     * three seconds later, and there is no limit on how often this restarts.
     */
    private fun acceptVerifyError(e: Throwable) {
        pollingDisposable?.dispose()
        pollingDisposable = null

        startVerificationPolling()
    }

    /**
     * Polling lives only while a view is attached, and detachView disposes it.
     */
    override fun attachView(view: CloudConnectView) {
        super.attachView(view)

        startVerificationPolling()
    }

    override fun getEmail(): String = sharedPrefs.elmeRaEmail()

    fun requestConfirmation(confirmationUrl: String) {
        // Connectivity is only checked while a view is attached. Without a view, the request goes
        // ahead.
        if (isViewAttached && !NetworkUtils.isConnected(view!!.getActivity())) {
            view?.showNoConnection()
            return
        }

        view?.showProgress()

        // createCall runs on the io scheduler. On completion the progress indicator stays visible,
        // because only the error path hides it and shows the message.
        io.reactivex.Completable.fromAction { networkHelper.createCall(confirmationUrl) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.observers.DisposableCompletableObserver() {
                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {
                        view?.hideProgress()
                        view?.showError(e.message)
                    }
                })
    }

    override fun continueSetup() {
        // A first-time path applies when setup is not completed and no cloud account id exists.
        // Otherwise, an account status of "setup" leads to the paywall and any other status to
        // upload preferences, launched as a new task.
        if (!sharedPrefs.isSetupCompleted && sharedPrefs.cloudAccountId == null) {
            if (sharedPrefs.isConnectToExisting) {
                view?.launchActivity(ConnectExisting2Activity::class.java)
            } else {
                // The setup step is reset to 0 before the permission screen opens.
                setupViewModel.setCurrentStep(0)
                view?.launchActivity(ConnectionPermissionRequestActivity::class.java)
            }
        } else {
            val nextActivity = when (sharedPrefs.cloudAccountStatus) {
                "setup" -> PaywallActivity::class.java
                else -> UploadPreferenceActivity::class.java
            }
            view?.launchActivityNewTask(nextActivity)
        }
    }

    /**
     * Both the token and the API key are cleared before the screen finishes and relaunches the
     * connect activity. FLAG_ACTIVITY_CLEAR_TOP brings an existing instance on the back stack to
     * the top and drops the activities above it.
     */
    override fun retry() {
        sharedPrefs.setCloudToken(null)
        sharedPrefs.setCloudApiKey(null)
        view?.finish()
        view?.launchActivityWithFlags(CloudConnectActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    override fun detachView() {
        super.detachView()

        // The poll is disposed after the base detach so no tick can touch the view afterward.
        pollingDisposable?.dispose()
        pollingDisposable = null
    }
}
