/*
 * Runs the firmware update screen as a two-stage poll against the device API. In the download
 * stage it polls events, accepts the first FirmwareUpdate event and moves to the update stage. The
 * update stage polls the device version until no upgrade is needed, then stores the versions and
 * opens the congratulations screen. Each poll is a disposable, and every stage change calls
 * disposeAll before the next poll starts. A listener added in attachView restarts polling for
 * currentStep on reconnect.
 */
package app.firmware

import android.os.Handler
import android.os.Looper
import api.ApiService
import app.base.view.BasePresenter
import app.preferences.PreferenceStore
import app.util.MonumentApiClient
import app.util.UpgradeCheck
import com.elmera.app.ui.setup.congrats.CongratsActivity
import com.elmera.app.ui.setup.firmwareupdate.updatefailed.FirmwareUpdateFailedActivity
import com.elmera.commons.model.events.Event
import com.elmera.commons.model.events.PostEventActionRequest
import connection.ConnectionManagerProvider
import connection.ConnectionStatusListener
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class FirmwareUpdatePresenter(
        private val networkHelper: MonumentApiClient,
        private val sharedPrefsHelper: PreferenceStore,
        private val connectionManagerProvider: ConnectionManagerProvider
) : BasePresenter<FirmwareUpdateCallback>() {

    /**
     * Holds only the failure timeout posted by scheduleUpdateCheck.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by the first version-poll error so the connection is rebuilt once per outage; reset on
     * "Connected" or detach.
     */
    private var connectionLost = false
    private val connectionListener = ConnectionStatusListener {
        if ("Connected" == it) {
            connectionLost = false
            // Every running subscription is dropped on reconnect. Polling then restarts for the
            // current step.
            disposeAll()
            if (!isDeviceConnected()) {
                scheduleUpdateCheck()
            } else if (currentStep == UpdateStep.AWAITING_UPDATE) {
                startUpdateCheck()
            } else {
                checkForUpdateEvents()
            }
        }
    }

    enum class UpdateStep {
        AWAITING_DOWNLOAD, AWAITING_UPDATE
    }

    /**
     * Changed only by a successful accept, and decides which poll scheduleUpdateCheck and the
     * listener start.
     */
    private var currentStep = UpdateStep.AWAITING_DOWNLOAD

    override fun attachView(view: FirmwareUpdateCallback?) {
        super.attachView(view)
        connectionManagerProvider.getConnectionManager().addListener(connectionListener)
    }

    override fun detachView() {
        super.detachView()
        connectionManagerProvider.getConnectionManager().removeListener(connectionListener)
        // Drops the pending timeout so the failure screen cannot open after the view is gone.
        handler.removeCallbacksAndMessages(null)
        connectionLost = false
    }

    fun scheduleUpdateCheck() {
        networkHelper.updateAddressIfChanged()

        if (isDeviceConnected()) {
            when (currentStep) {
                UpdateStep.AWAITING_DOWNLOAD -> checkForUpdateEvents()
                UpdateStep.AWAITING_UPDATE -> startUpdateCheck()
            }
            // The ten-minute timeout opens the failure screen even while polling continues.
            handler.postDelayed({ showUpdateFailed() }, longDelay)
        } else {
            // Setting the flag first makes the first version poll wait three seconds instead of
            // one minute.
            firstCheckDone = true
            startUpdateCheck()
        }
    }

    private fun acceptUpdateEvent(event: Event) {
        val postEventActionRequest = PostEventActionRequest()
        postEventActionRequest.type = event.type

        postEventActionRequest.actions = listOf("Accept")

        // The first post is sent after three seconds, then every three seconds until the first
        // success disposes it.
        addDisposable(Flowable.interval(initialDelay, TimeUnit.MILLISECONDS)
                .flatMapSingle {
                    (networkHelper.addressStore.service() as ApiService).postEventAction(postEventActionRequest)
                }
                .retry(3) {
                    // The predicate returns false, so nothing is retried: the first failed post
                    // opens the failure screen and the error goes to Timber.
                    view?.launchActivity(FirmwareUpdateFailedActivity::class.java)
                    false
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    currentStep = UpdateStep.AWAITING_UPDATE
                    disposeAll()
                    view?.onUpdateLater()
                    startUpdateCheck()
                }, { Timber.e(it) }))
    }

    // Polls the device version until the installed build no longer requires an upgrade
    private fun startUpdateCheck() {
        // A new process with a connected device in the update step waits one minute, then three
        // seconds on later calls. The flag lives in the companion, so every presenter instance
        // shares it.
        val delay = if (firstCheckDone) initialDelay else shortDelay
        firstCheckDone = true
        addDisposable(Flowable.interval(delay, initialDelay, TimeUnit.MILLISECONDS)
                .flatMapSingle {
                    (networkHelper.addressStore.service() as ApiService).getDeviceVersion()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // Only the first error of an outage rebuilds the connection. retryWhen then
                    // resubscribes after three seconds, so failures never end polling.
                    if (!connectionLost) {
                        connectionLost = true
                        Timber.d("Try to establish connection to monument")
                        connectionManagerProvider.getConnectionManager().invalidateConnection()
                        connectionManagerProvider.getConnectionManager().establishConnection()
                    }
                }
                .retryWhen { it.delay(initialDelay, TimeUnit.MILLISECONDS) }
                .subscribe({
                    // Replies are ignored until UpgradeCheck says the reported build needs no
                    // upgrade.
                    if (!UpgradeCheck.isUpgradeRequired(sharedPrefsHelper, it.build)) {
                        disposeAll()
                        sharedPrefsHelper.firmwareVersion = it.build
                        sharedPrefsHelper.setMonumentVersion(it.version)
                        sharedPrefsHelper.setFirmwareUpdateRequired(false)
                        view?.launchActivity(CongratsActivity::class.java)
                        view?.finish()
                    }
                }))
    }

    private fun checkForUpdateEvents() {
        // Each subscription handles only its first reply, then disposes itself and either accepts
        // an event or starts a new poll.
        addDisposable(Flowable.interval(initialDelay, TimeUnit.MILLISECONDS)
                .flatMapSingle {
                    (networkHelper.addressStore.service() as ApiService).getEvents()
                }
                .retry(Long.MAX_VALUE) {
                    // Errors are logged and resubscribed without a practical limit.
                    Timber.e(it)
                    true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe({
                    disposeAll()
                    // A null event list skips the loop and falls through to a new poll.
                    it.events?.let {
                        it.filter { it.type == "FirmwareUpdate" }
                    }?.forEach {
                        acceptUpdateEvent(it)
                        // Returning here means only the first FirmwareUpdate event is accepted.
                        return@subscribe
                    }
                    checkForUpdateEvents()
                }))
    }

    private fun showUpdateFailed() {
        view?.launchActivity(FirmwareUpdateFailedActivity::class.java)
    }

    /**
     * Any stored value other than 1 takes the not-connected branches.
     */
    fun isDeviceConnected(): Boolean {
        return sharedPrefsHelper.deviceVersion == 1
    }

    companion object {

        private var firstCheckDone = false
        /**
         * Three seconds serves as the poll period and the retry delay.
         */
        private val initialDelay = TimeUnit.SECONDS.toMillis(3L)
        private val longDelay = TimeUnit.MINUTES.toMillis(10L)
        private val shortDelay = TimeUnit.MINUTES.toMillis(1L)
    }
}
