package app.ui.event;

import android.content.Context;

import com.elmera.android.R;
import com.elmera.commons.model.events.Event;

/**
 * ExfatWarningEvent displays a prompt to warn using exfat file systems
 */
public class ExfatWarningEvent extends EventDialogModel {

    /**
     * prepare event prompt to warn using exfat file systems for Internal SD Card or USB Drive
     *
     * @param context required for strings
     * @param event to display
     */
    public ExfatWarningEvent(Context context, Event event) {

        // type 1 is a USB drive, anything else the internal SD card
        if (event.getData().getType() == 1) {
            // The warning title for a USB drive is substituted into the shared exfat description.
            setMessage(context.getString(R.string.event_exfat_warning_description, context.getString(R.string.event_exfat_usb_drive_warning_title)));
        } else {
            // Every type other than 1 gets the internal SD card title.
            setMessage(context.getString(R.string.event_exfat_warning_description, context.getString(R.string.event_exfat_sd_card_warning_title)));
        }
    }
}
