package app.ui.event;

import com.elmera.commons.model.events.Action;

import java.util.HashMap;
import java.util.List;

/**
 * EventDialogModel holds the message and the actions of an event dialog
 */
public class EventDialogModel {

    private final HashMap<Integer, Action> actions = new HashMap<>();
    private String message;
    private boolean isPersistent = false;

    /**
     * set actions to use within the event dialog. With two or more actions the first is stored
     * under key 0 and the second under key 2. With one action or more than two, the last action
     * is stored under key 1
     *
     * @param actions for use with an event dialog
     */
    public void setActions(List<Action> actions) {

        // With two or more actions the first goes to key 0 and the second to key 2, and any
        // actions beyond the second are stored nowhere.
        if (actions.size() > 1) {
            this.actions.put(2, actions.get(1));
            this.actions.put(0, actions.get(0));
        }
        // Exactly two actions leave key 1 empty, while one action or three or more put the last
        // one under key 1.
        if (actions.size() > 0 && actions.size() != 2) {
            this.actions.put(1, actions.get(actions.size() - 1));
        }
    }

    /**
     * retrieve an action specified by type
     *
     * @param value of the action dialog button type
     * @return null if no action previously or action specified
     */
    public Action getAction(int value) {
        return actions.get(value);
    }

    /**
     * get the message for the dialog
     *
     * @return null or message as text
     */
    public String getMessage() {
        return message;
    }

    /**
     * display new action
     *
     * @param action to register
     * @param buttonType dialog button type
     */
    public void putAction(Action action, int buttonType) {
        // An existing action under the same button type is replaced.
        actions.put(buttonType, action);
    }

    /**
     * append text to existing message with line separator
     *
     * @param text for new line of message
     */
    public void appendMessage(String text) {
        // If no message was set, the text is appended after the literal "null", so setMessage must
        // come first.
        message += System.lineSeparator() + text;
    }

    /**
     * set the message for the dialog
     *
     * @param message to display
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * mark this dialog as persistent
     *
     * @param persistent set to true to keep the dialog persistent
     */
    public void setPersistent(boolean persistent) {
        this.isPersistent = persistent;
    }

    /**
     * is the dialog persistent
     *
     * @return true if the dialog is persistent
     */
    public boolean isPersistent() {
        return isPersistent;
    }
}
