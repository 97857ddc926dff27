/*
 * An EditText that turns two keys into callbacks on one optional Listener, and falls back to the
 * normal key handling when no listener is set.
 */
package com.elmera.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The name input of the edit-person screen: it tells its listener when the typed name is to be
 * saved (the enter key) or the edit is given up (back while the keyboard is open).
 */
public class EditPersonInputField extends AppCompatEditText {

    public interface Listener {
        void onSaveClicked();

        void onCancelRequested();
    }

    private Listener listener;

    public EditPersonInputField(Context context) {
        super(context);
    }

    public EditPersonInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditPersonInputField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // onKeyPreIme sees the back key before the keyboard does; only the key-up is consumed, so
        // the key-down still takes the default path, and without a listener back keeps its default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
            listener.onCancelRequested();
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Enter is acted on at key-up, so holding the key saves only once; without a listener the
        // key goes to the default EditText handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && listener != null) {
            listener.onSaveClicked();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
