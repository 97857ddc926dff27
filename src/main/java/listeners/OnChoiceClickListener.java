/*
 * Implementers tell the buttons apart by the choice value rather than through separate callbacks.
 */
package listeners;

import androidx.fragment.app.DialogFragment;

/**
 * One listener for all of a dialog's buttons: choice 0 is the neutral button, 1 the positive one,
 * 2 the message.
 */
public interface OnChoiceClickListener {
    void onChoiceClick(DialogFragment dialog, int choice);
}
