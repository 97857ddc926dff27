package app.ui.event;

import android.content.Context;

import com.elmera.android.R;
import com.elmera.commons.model.events.Action;
import com.elmera.commons.model.events.Event;

import java.util.List;

/**
 * FirmwareUpdateEvent displays a prompt to update firmware
 */
public class FirmwareUpdateEvent extends EventDialogModel {

    /**
     * prepare event prompt to update to a new firmware version
     *
     * @param context required for strings
     * @param event to display
     */
    public FirmwareUpdateEvent(Context context, Event event) {
        setMessage(context.getString(R.string.event_new_firmware_available_description, event.getData().getFirmwareVersion()));
    }

    /**
     * set actions to use with firmware update event
     *
     * @param actions set labels "Accept" for accept button and "Decline" for cancel
     */
    @Override
    public void setActions(List<Action> actions) {
        // Labels are compared exactly and case sensitively, and actions with any other label are
        // ignored; when a label repeats, the later action wins.
        for (Action action : actions) {
            if ("Accept".equals(action.getLabel())) {
                putAction(action, 1);
            } else if ("Decline".equals(action.getLabel())) {
                putAction(action, 2);
            }
        }
    }
}
