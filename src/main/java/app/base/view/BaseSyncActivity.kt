/*
 * Activity base that keeps a Messenger link to the sync service from onStart to onStop. Connecting
 * sends message 2 with this activity's messenger, and unbinding sends message 3 first. Replies
 * arrive on a handler that holds the activity weakly and calls handleSyncMessage, which takes only
 * message 9001 while resumed, dispatches most events through EventDispatcher and returns progress
 * and unhandled events to subclasses. eventType 18 forces a session reset through a non-cancelable
 * dialog, and a set PIN marks the window secure.
 */
package app.base.view

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import app.navigation.NavigationDestination
import app.preferences.PreferenceStore
import com.elmera.android.R
import com.elmera.app.sync.SyncEvent
import com.elmera.app.sync.SyncManagerService
import com.elmera.app.ui.MonumentApplication
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import dialog.EventDispatcher
import logging.Logger
import java.lang.ref.WeakReference

abstract class BaseSyncActivity<T : ViewDataBinding> : BaseActivity<T>() {
    /**
     * Created in onCreate; it tells the progress event kinds apart and handles every other event.
     */
    private lateinit var eventSyncHandler: EventDispatcher<BaseSyncActivity<*>>
    private lateinit var activityMessenger: Messenger
    private var syncServiceBound = false
    private lateinit var syncServiceIntent: Intent
    /**
     * Set when the connection completes and cleared on disconnect; unbinding sends its message
     * only while it is set.
     */
    private var syncServiceMessenger: Messenger? = null
    private val syncServiceConnection: ServiceConnection = object : ServiceConnection {
        // Called on the main thread once the bind completes, and the messenger wraps the service's
        // binder for all later sends.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            syncServiceMessenger = Messenger(service)
            syncServiceBound = true
            try {
                val obtain = Message.obtain(
                    null,
                    2, 0, 0
                )
                // replyTo gives the service a Messenger for posting messages back to this
                // activity.
                obtain.replyTo = activityMessenger
                syncServiceMessenger!!.send(obtain)
            } catch (exception: RemoteException) {
                Logger.instance.error(exception, "Sync Service: failed to send message")
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            syncServiceMessenger = null
            syncServiceBound = false
        }
    }

    private fun bindSyncService() {
        bindService(syncServiceIntent, syncServiceConnection, Context.BIND_AUTO_CREATE)
        // This is marked bound right away, not in onServiceConnected, so onStop unbinds even if
        // the connection never completed.
        syncServiceBound = true
    }

    /**
     * The dialog fragment is unused; confirming clears the session and then marks it active again.
     */
    private fun onUserNotAvailableConfirmed(dialogFragment: DialogFragment) {
        resetSession(true)
    }

    private fun showUserNotAvailableDialog() {
        // The dialog is not cancelable, so OK is the only way out, and OK resets the session.
        MonumentAlertDialog.Builder(this, "user_not_available")
            .setTitle(R.string.error_user_not_available)
            .setPositiveText(R.string.generic_ok)
            .setCancelable(false)
            .setPositiveListener { fragment -> onUserNotAvailableConfirmed(fragment) }
            .build()
            .showIn(this)
    }

    private fun unbindSyncService() {
        // Nothing happens unless a bind was started in onStart.
        if (syncServiceBound) {
            if (syncServiceMessenger != null) {
                try {
                    // Message 3 goes out before unbinding, while the service Messenger is still
                    // held.
                    val obtain = Message.obtain(null, 3)
                    obtain.replyTo = activityMessenger
                    syncServiceMessenger!!.send(obtain)
                } catch (exception: RemoteException) {
                    Logger.instance.error(exception, "Sync Service: failed to send message")
                }
            }
            try {
                // unbindService throws IllegalArgumentException for a connection that is not
                // registered, such as after a failed bind, and that case is logged and ignored.
                unbindService(syncServiceConnection)
            } catch (exception: IllegalArgumentException) {
                Logger.instance.error(exception, "Sync Service: failed unbinding the session service")
            }
        }
    }

    /**
     * Closes what this screen shows (progress) and hands over to the listener, which decides how the
     * screen goes away.
     */
    fun showDismissListener(listener: DismissListener) {
        hideProgress()
        listener.onDismiss()
    }

    fun restartApp(clearTask: Boolean) {
        // clearTask is passed straight to the application's restart.
        MonumentApplication.getInstance().restart(clearTask)
    }

    fun resetSession(sessionActive: Boolean) {
        // The session is cleared first and then marked active or not, as asked.
        MonumentApplication.getInstance().clearSession()
        MonumentApplication.getInstance().setSessionActive(sessionActive)
    }

    protected open fun handleSyncMessage(msg: Message): SyncEvent? {
        // Only message 9001 is handled, and only while resumed. Any other message, or one arriving
        // in the background, is dropped and yields null.
        if (msg.what == 9001 && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val data = msg.data
            // The Bundle needs this class loader to unmarshal the SyncEvent parcelable.
            data.classLoader = SyncEvent::class.java.classLoader
            // When the Bundle has no entry under this key the result is null, and the method
            // returns null.
            val syncEvent = data.getParcelable<SyncEvent>("monument.sync_event")
            if (syncEvent != null) {
                val event = syncEvent.event
                if (event != null) {
                    // Progress events go back to the subclass. Other events are dispatched with
                    // the sender's replyTo and consumed.
                    return if (eventSyncHandler.isFaceMigrationProgress(event) || eventSyncHandler.isContentProgress(
                            event
                        ) || eventSyncHandler.isSlideshowProgress(event)
                    ) {
                        syncEvent
                    } else {
                        eventSyncHandler.dispatch(event, msg.replyTo)
                        null
                    }
                } else if (syncEvent.eventType == 16) {
                    MonumentApplication.getInstance().syncController.stopSyncService()
                    return null
                } else if (syncEvent.eventType == 18) {
                    showUserNotAvailableDialog()
                    return null
                } else {
                    return syncEvent
                }
            }
        }
        return null
    }

    open fun handleDestination(destination: NavigationDestination): Boolean {
        // False means not handled here: tab destinations and those without an intent.
        if (destination.tab != null) {
            return false
        }
        var intent = destination.intent
        if (intent == null) {
            return false
        }
        startActivity(intent)
        return true
    }

    override fun onCreate(bundle: Bundle?) {
        // super.onCreate inflates the binding and attaches the presenter before any of the sync
        // fields below exist.
        super.onCreate(bundle)
        // These must exist before onStart binds, since onServiceConnected sends activityMessenger.
        eventSyncHandler = EventDispatcher(this)
        activityMessenger = Messenger(ActivityMessageHandler(this))
        syncServiceIntent = Intent(this, SyncManagerService::class.java)
        // FLAG_SECURE keeps window content out of screenshots and non-secure displays while a PIN
        // is set.
        if (PreferenceStore(this).isPinEnabled()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onStart() {
        // Binding on each start and unbinding on each stop keep the service linked only while the
        // screen is visible.
        super.onStart()
        bindSyncService()
    }

    override fun onStop() {
        super.onStop()
        unbindSyncService()
    }

    /**
     * The weak reference lets a finished activity be collected while messages are still queued;
     * those messages are then ignored. It is built in onCreate, so it uses the main looper.
     */
    class ActivityMessageHandler(activity: BaseSyncActivity<*>) : Handler() {
        private val activityRef: WeakReference<BaseSyncActivity<*>>

        init {
            activityRef = WeakReference<BaseSyncActivity<*>>(activity)
        }

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get()
            // The returned SyncEvent is discarded here, so only the work done inside
            // handleSyncMessage and its overrides takes effect; a collected activity skips the
            // message.
            activity?.handleSyncMessage(msg)
        }
    }
}
