/*
 * Builds the dialog message for a finished migration event by formatting the event's port number
 * into a string resource.
 */
package app.ui.event

import android.content.Context
import com.elmera.android.R
import com.elmera.commons.model.events.Event

class MigrationDoneStatus(context: Context, event: Event) : EventDialogModel() {
  init {
    message = context.getString(R.string.monument_2_migration_event_done, event.data.portNumber)
  }
}
