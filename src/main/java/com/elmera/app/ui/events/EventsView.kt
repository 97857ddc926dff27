package com.elmera.app.ui.events

import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import app.base.view.BaseSyncActivity
import app.config.UserStatus
import app.ui.event.BackupVolumeEvent
import app.ui.event.EventDialogModel
import app.ui.event.ExfatWarningEvent
import app.ui.event.FirmwareUpdateEvent
import app.ui.event.MigrationDoneStatus
import app.ui.event.NoInternetStatus
import app.ui.event.SdCardErrorEvent
import app.ui.event.UnknownSdCardEvent
import app.ui.event.UsbDriveConvertResult
import app.ui.event.UsbDriveErrorEvent
import app.ui.event.VolumePluggedEvent
import app.util.MonumentApiClient
import com.elmera.app.ui.MonumentApplication
import com.elmera.commons.model.events.Action
import com.elmera.commons.model.events.Event
import com.elmera.commons.model.events.PostEventActionRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger
import javax.inject.Inject

/**
 * One device event shown to the user: its dialog model (by the event's type) and the answer, which
 * goes to the device as the chosen action. The sync engine pauses on an event with actions; the
 * sync service's messenger resumes it (message 5) once the event is answered or the dialog is gone.
 */
class EventsView(
    private val activity: BaseSyncActivity<*>,
    private val event: Event,
    private val messenger: Messenger
) {
    @Inject
    lateinit var apiClient: MonumentApiClient

    @Inject
    lateinit var userStatus: UserStatus

    private var answered = false

    init {
        MonumentApplication.getInstance().appComponent.eventsAndUsersInjector().injectEvent(this)
    }

    val model: EventDialogModel by lazy {
        val model = when (event.type) {
            "UnknownVolumePlugged" -> VolumePluggedEvent(activity, event, userStatus)
            "UnknownSDCardInserted" -> UnknownSdCardEvent(activity, event)
            "FirmwareUpdate" -> FirmwareUpdateEvent(activity, event)
            "ExFATWarning" -> ExfatWarningEvent(activity, event)
            "BackupVolumeError" -> BackupVolumeEvent(activity, event)
            "SDCardReadError" -> SdCardErrorEvent(activity)
            "VolumeReadError" -> UsbDriveErrorEvent(activity, event)
            "VolumeMigrationFinished" -> UsbDriveConvertResult(activity, event)
            "ConnectionStatus" -> NoInternetStatus(activity, event)
            else -> MigrationDoneStatus(activity, event)
        }
        model.setActions(event.actions ?: emptyList())
        model
    }

    /** Sends the chosen action to the device, opens its link if it has one, then resumes the sync. */
    fun answer(action: Action?) {
        if (action == null) return
        answered = true
        action.link?.url?.let { activity.openUrl(it) }
        val request = PostEventActionRequest()
        request.type = event.type
        request.actions = listOf(action.label)
        apiClient.addressStore.service.postEventAction(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resumeSync() }, { error ->
                Logger.error(error, "Event %s: the action was not sent", event.type)
                resumeSync()
            })
    }

    /** The dialog closed without an answer: the sync goes on (the device offers the event again). */
    fun onDismissed() {
        if (!answered) resumeSync()
    }

    private fun resumeSync() {
        try {
            messenger.send(Message.obtain(null, 5))
        } catch (exception: RemoteException) {
            Logger.error(exception, "Sync Service: failed to send message")
        }
    }
}
