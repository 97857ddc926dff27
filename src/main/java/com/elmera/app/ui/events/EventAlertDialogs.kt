package com.elmera.app.ui.events

import android.os.Messenger
import app.base.view.BaseSyncActivity
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import com.elmera.commons.model.events.Event
import dialog.ActionLabels

/**
 * The alert dialog of a device event: the event's text as title and one button per action, under
 * the keys EventDialogModel gives them (1 positive, 2 the message row, 0 neutral), which are the
 * choices MonumentAlertDialog reports.
 */
object EventAlertDialogs {

    @JvmStatic
    fun newInstance(activity: BaseSyncActivity<*>, event: Event, messenger: Messenger): MonumentAlertDialog {
        val view = EventsView(activity, event, messenger)
        val model = view.model
        return MonumentAlertDialog.Builder(activity, event.type ?: "event")
            .setTitle(model.message ?: "")
            .setPositiveText(ActionLabels.labelResourceOf(model.getAction(1)))
            .setMessage(ActionLabels.labelResourceOf(model.getAction(2)))
            .setNeutralText(ActionLabels.labelResourceOf(model.getAction(0)))
            .setCancelable(!model.isPersistent)
            .setChoiceListener { _, choice -> view.answer(model.getAction(choice)) }
            .setDismissListener { view.onDismissed() }
            .build()
    }
}
