/*
 * Builds the dialog message for a USB drive conversion event, picking success or failure text from
 * the event's state.
 */
package app.ui.event

import android.content.Context
import com.elmera.android.R
import com.elmera.commons.model.events.Event

class UsbDriveConvertResult(context: Context, event: Event) : EventDialogModel() {
    init {
        val data = event.data
        // Only the exact state "finished" counts as success, and any other value gives the failure
        // text. Both texts join two lines with a blank line between, and the success version puts
        // the port number into its second line.
        message = if (data.state == "finished") {
            context.getString(R.string.event_usb_drive_convert_primary_success_line1) +
                "\n\n" +
                context.getString(
                    R.string.event_usb_drive_convert_primary_success_line2,
                    data.portNumber
                )
        } else {
            context.getString(R.string.event_usb_drive_convert_primary_failure_line1) +
                "\n\n" +
                context.getString(R.string.event_usb_drive_convert_primary_failure_line2)
        }
    }

    companion object
}
