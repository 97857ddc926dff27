package com.elmera.app.widgets;

/**
 * The name input of the edit-person screen: it tells its listener when the typed name is to be
 * saved or the edit is given up.
 */
public final class EditPersonInputField {

    public interface Listener {
        void onSaveClicked();

        void onCancelRequested();
    }

    private EditPersonInputField() {
    }
}
