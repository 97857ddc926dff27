/*
 * Supplies a fixed no-internet-connection message to an event dialog, reading the string resource
 * on each getMessage call instead of storing it.
 */
package app.ui.event

import android.content.Context
import com.elmera.android.R
import com.elmera.commons.model.events.Event

class NoInternetStatus(private val context: Context, private val event: Event) : EventDialogModel() {
    override fun getMessage(): String =
        context.getString(R.string.settings_connection_status_no_internet_connection)
}
