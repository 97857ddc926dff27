/*
 * Maps an action's label to a string resource id by an exact, case-sensitive lookup in a static
 * map that is filled once when the class loads.
 */
package dialog;

import com.elmera.android.R;
import com.elmera.commons.model.events.Action;

import java.util.HashMap;
import java.util.Map;

public class ActionLabels {

    private static final Map<String, Integer> labelResIds = new HashMap<String, Integer>() {{
        put("Decline", R.string.event_action_decline);
        put("Accept", R.string.event_action_accept);
        put("OK", R.string.generic_ok);
        put("UseAsBackup", R.string.event_action_use_as_backup);
        put("UseAsStorage", R.string.event_action_use_as_storage);
        put("ImportOnce", R.string.event_action_import_once);
        put("ImportAlways", R.string.event_action_import_always);
        put("Ignore", R.string.event_action_ignore);
        // Dismiss shares the generic OK text, so two labels give the same resource.
        put("Dismiss", R.string.generic_ok);
        put("MoreInfo", R.string.generic_more_info);
        put("ContactSupport", R.string.generic_button_contact_support);
    }};

    public static int labelResourceOf(Action action) {
        if (action != null) {
            String label = action.getLabel();
            Integer resId = labelResIds.get(label);
            if (resId != null) {
                return resId;
            }
        }

        // Reached for a null action, a null label or any unlisted label; minus one is not a valid
        // resource id, so callers should check for it.
        return -1;
    }
}
