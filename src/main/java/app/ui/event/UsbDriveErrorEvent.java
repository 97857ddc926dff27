package app.ui.event;

import android.content.Context;

import com.elmera.android.R;
import com.elmera.commons.model.events.Data;
import com.elmera.commons.model.events.Event;

/**
 * UsbDriveErrorEvent displays a prompt to warn USB Drive errors
 */
public class UsbDriveErrorEvent extends EventDialogModel {


    /**
     * prepare a prompt to handle USB Drive errors
     *
     * @param context required for strings
     * @param event to display
     */
    public UsbDriveErrorEvent(Context context, Event event) {
        Data data = event.getData();
        setMessage(context.getString(R.string.event_usb_drive_can_not_be_used));

        // Error 1 means under 1 GB, error 4 a third drive, and errors 2 and 3 share the corrupt
        // text; any other code leaves only the base message.
        switch (data.getError()) {
            case 1:
                appendMessage(context.getString(R.string.event_usb_drive_less_than_1_gb_error));
                break;
            case 4:
                appendMessage(context.getString(R.string.event_usb_drive_third_drive_error));
                break;
            case 2:
            case 3:
                appendMessage(context.getString(R.string.event_usb_drive_corrupt_error));
                break;
        }
    }
}
