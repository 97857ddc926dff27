package app.ui.event;

import android.content.Context;

import com.elmera.android.R;
import com.elmera.commons.model.events.Data;
import com.elmera.commons.model.events.Event;

import app.util.FileSizeFormatter;

/**
 * UnknownSdCardEvent displays a prompt to use an unknown Internal SD Card attached to the device
 */
public class UnknownSdCardEvent extends EventDialogModel {

    /**
     * prepare a prompt to use your unknown Internal SD Card in your device
     *
     * @param context requires strings and formatters
     * @param event to display
     */
    public UnknownSdCardEvent(Context context, Event event) {
        Data data = event.getData();
        // The formatted capacity and the card label fill the message placeholders in that order.
        setMessage(context.getString(R.string.unknown_sd_card_inserted_message, FileSizeFormatter.formatFileSize(context, data.getCapacity()), data.getLabel()));
        // Persistent, so the dialog for an unknown card stays until it is handled.
        setPersistent(true);
    }
}
