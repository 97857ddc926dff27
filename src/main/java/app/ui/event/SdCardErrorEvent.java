package app.ui.event;

import android.content.Context;

import com.elmera.android.R;

/**
 * SdCardErrorEvent displays a prompt to warn of Internal SD Card errors
 */
public class SdCardErrorEvent extends EventDialogModel {

    /**
     * prepare event prompt to warn of Internal SD Card errors
     *
     * @param context requires strings
     */
    public SdCardErrorEvent(Context context) {
        // The message is fixed and no actions or event data are used.
        setMessage(context.getString(R.string.event_sd_card_error_description));
    }
}
