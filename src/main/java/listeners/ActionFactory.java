/*
 * It has a single method, so a lambda can serve as the action.
 */
package listeners;

import androidx.fragment.app.DialogFragment;

/**
 * The action a dialog button performs; it gets the dialog that was clicked.
 */
public interface ActionFactory {
    void perform(DialogFragment dialog);
}
