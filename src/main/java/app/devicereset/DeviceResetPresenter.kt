/*
 * Runs the device reset screen along one of two paths. With a cloud token, it polls the cloud
 * every 3000 ms until the owner approves the reset. Without one, it hands the formatted serial
 * number to the Bluetooth factory reset manager and reacts to that manager's result. A verified
 * poll sets resetApproved, which onResetFinished later reads to decide whether to wipe app data
 * and relaunch setup. Attaching a view starts the flow, and detaching it stops both paths.
 */
package app.devicereset

import accountsetup.CloudConnectViewModel
import android.content.Intent
import api.ApiService
import app.base.view.BasePresenter
import app.factoryreset.FactoryResetManager
import app.factoryreset2.DeviceSetupViewModel
import app.preferences.PreferenceStore
import validation.StringUtils
import app.util.MonumentApiClient
import app.util.NetworkUtils
import com.elmera.app.ui.MonumentApplication
import com.elmera.app.ui.setup.start.SetupStartActivity
import java.util.concurrent.TimeUnit
import timber.log.Timber
import viewmodel.ViewModelRegistry

class DeviceResetPresenter(
    private val networkHelper: MonumentApiClient,
    private val viewModel: DeviceSetupViewModel,
    private val sharedPrefsHelper: PreferenceStore,
    private val bluetoothFactoryResetManager: FactoryResetManager
) : BasePresenter<DeviceResetView>(), DeviceResetContract {

    /**
     * Holds the running approval poll and is null when none runs; success, error and detach all
     * dispose it and clear it.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null

    /** Set once the owner approved the reset (the poll's verified answer). */
    private var resetApproved = false

    override fun attachView(view: DeviceResetView?) {
        super.attachView(view)
        verifyDeviceReset()
    }

    fun verifyDeviceReset() {
        // With no token there is no cloud session to poll, so the Bluetooth path is used instead.
        if (viewModel.token == null) {
            startScan()
            return
        }

        // Each tick makes one blocking approval request, and its result reaches the subscriber on
        // the main thread.
        disposable = io.reactivex.Flowable.interval(3000, TimeUnit.MILLISECONDS)
            .map {
                networkHelper.cloudApi.get()
                    .getDeviceResetApproval(viewModel.token).blockingGet()
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if (result.getVerified() == 1) {
                        // Only a verified value of 1 ends the poll, and any other answer waits for
                        // the next tick; the approval is remembered before the poll is torn down.
                        sharedPrefsHelper.setAwaitFactoryResetConfirmation(false)
                        resetApproved = true
                        disposable?.dispose()
                        disposable = null
                        view?.hideProgress()
                        view?.animateCompletion()
                    }
                },
                { throwable ->
                    disposable?.dispose()
                    // A single failed request stops the polling, and the user sees only a generic
                    // error.
                    disposable = null
                    view?.hideProgress()
                    view?.showGenericError(true)
                }
            )
    }

    /**
     * An empty result shows the old-firmware warning, the exact value "RS0" shows the
     * invalid-serial error, and any other string leads to the restarting screen and a data wipe.
     */
    private fun handleResetResult(result: String) {
        if (result.isEmpty()) {
            view?.showOldFirmwareWarning()
        } else if (result == "RS0") {
            view?.showInvalidSerialError()
        } else {
            view?.showRestartingDevice()
            cleanUpAndRestart()
        }
    }

    private fun cleanUpAndRestart() {
        Timber.i("App data cleaning up has been started")

        // App data is cleared at once, while the restart waits 18000 ms on a timer.
        MonumentApplication.getInstance().clearAppData()

        // Restart the app after a delay
        io.reactivex.Completable
            .complete()
            .delay(18000, TimeUnit.MILLISECONDS)
            .doOnComplete(this::restartApp)
            .subscribe()
    }

    private fun restartApp() {
        Timber.i("restart app")
        MonumentApplication.getInstance().restart(true)
    }

    fun handleConfirmationUrl(confirmationUrl: String) {
        // The connectivity check needs the view's activity, so it runs only while a view is
        // attached; without a view the request is sent unchecked.
        if (isViewAttached() && !NetworkUtils.isNetworkAvailable(view.getActivity())) {
            view?.showNoConnection()
            return
        }

        view?.showProgress()

        // Only the error path hides the progress, and nothing in this method hides it after
        // success.
        io.reactivex.Completable
            .fromAction { sendConfirmationUrl(confirmationUrl) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnError {
                view?.hideProgress()
                view?.showError(it.message)
            }
            .subscribe({}, { Timber.e(it) })
    }

    private fun sendConfirmationUrl(confirmationUrl: String) {
        networkHelper.createCall(confirmationUrl)
    }

    override fun onResetFinished() {
        // The pending-confirmation flag is cleared and the view is finished whether or not the
        // reset was approved.
        sharedPrefsHelper.setAwaitFactoryResetConfirmation(false)
        // An approved reset ends as one over Bluetooth does: the app data goes, and the setup
        // starts anew, telling that the device was reset.
        if (resetApproved) {
            MonumentApplication.getInstance().clearAppData()
            // The new-task and clear-task flags drop the current activity stack, so setup runs as
            // the only task.
            view?.activity?.let {
                it.startActivity(Intent(it, SetupStartActivity::class.java).putExtra("show_post_factory_reset_dialog", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
        view?.finish()
    }

    override fun getStoredValue(): String? {
        // A phone never set up has no user e-mail: the one typed at the cloud sign-in, where the
        // reset started.
        return sharedPrefsHelper.getUserEmail().takeUnless { it.isNullOrEmpty() }
                ?: ViewModelRegistry.getInstance().get(CloudConnectViewModel::class.java).email.get()
    }

    override fun detachView() {
        super.detachView()
        // Stopping the poll and resetting the Bluetooth manager lets a later attach start from a
        // clean state.
        disposable?.dispose()
        disposable = null
        bluetoothFactoryResetManager.resetState()
    }

    override fun startScan() {
        // The first callback only logs scan results, and the second passes the final string to
        // handleResetResult.
        val serialNumber = StringUtils.formatRsValue(viewModel.serialNumber)
        bluetoothFactoryResetManager.start(
            serialNumber,
            { this.logScanResult(it) },
            { this.handleResetResult(it) })
    }

    private fun logScanResult(result: Int) {
        Timber.d("BLE scan result: %s", result)
    }

    companion object
}
