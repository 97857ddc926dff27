/*
 * Entry form for a 14-character serial number, one EditText per character, inflated from
 * serial_number_view. A text watcher moves focus to the next field after each character; after the
 * last one it hides the keyboard. A key listener moves focus back and clears the previous field on
 * backspace. getSerialNumber joins the fields as six characters, a dash, then eight characters,
 * uppercased.
 */
package com.elmera.app.widgets;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.elmera.android.R;

import app.util.KeyboardUtils;
import app.databinding.SerialNumberViewBinding;
import face2.SimpleTextWatcher;

import java.util.Locale;

public class SerialNumberView extends LinearLayout {
    /**
     * Order of this array defines each field's position; indexOfField and both listeners rely on
     * it.
     */
    private EditText[] digitFields;

    private class DigitTextWatcher extends SimpleTextWatcher {

        final EditText editText;

        DigitTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Checking for empty text means deletions, which leave the field empty, do not move
            // focus forward.
            if(TextUtils.isEmpty(editText.getText()))
                return;

            int idx = indexOfField(editText);
            if (idx >= 0 && idx < digitFields.length - 1) {
                digitFields[idx + 1].requestFocus();
            }
            else if (idx == digitFields.length - 1) {
                // After the last character the keyboard closes and focus leaves the form, so entry
                // ends without pressing Done.
                KeyboardUtils.hideKeyboard(editText);
                digitFields[idx].clearFocus();
            }
        }
    }

    private class BackspaceKeyListener implements View.OnKeyListener {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Backspace produces both a down and an up event; handling only the down event
                // moves focus back once per press.
                if (event.getAction() == KeyEvent.ACTION_DOWN) { // react to the key-down event only
                    int idx = indexOfField(v);
                    // Fields 1 to 12 always step back. The last field steps back only when it is
                    // already empty, so its own character is deleted first. Field 0 has nowhere to
                    // go.
                    if(idx > 0 && idx < digitFields.length - 1 || idx == digitFields.length - 1 && TextUtils.isEmpty(digitFields[digitFields.length - 1].getText())) {
                        // Focus moves first, then the previous character is cleared, so the next
                        // character typed replaces it.
                        digitFields[idx - 1].requestFocus();
                        digitFields[idx - 1].getText().clear();
                    }
                }
            }
            // Returning false lets the EditText still process the key, so backspace also deletes
            // the current field's own text.
            return false;
        }
    }

    public SerialNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFields();
    }

    /**
     * Compares by reference, returning -1 for a view that is not one of the digit fields.
     */
    private int indexOfField(View v) {
        for (int idx = 0; idx < digitFields.length; idx++) {
            if (digitFields[idx] == v) {
                return idx;
            }
        }
        return -1;
    }

    protected void initFields() {
        setOrientation(VERTICAL);

        SerialNumberViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.serial_number_view, this, true);
        digitFields = new EditText[]{(EditText) binding.digit1, (EditText) binding.digit2, (EditText) binding.digit3,
                                     (EditText) binding.digit4, (EditText) binding.digit5, (EditText) binding.digit6,
                                     (EditText) binding.digit7, (EditText) binding.digit8, (EditText) binding.digit9,
                                     (EditText) binding.digit10, (EditText) binding.digit11, (EditText) binding.digit12,
                                     (EditText) binding.digit13, (EditText) binding.digit14};

        // Field 3 accepts text and turns on capital letters; the other fields keep the input type
        // from the layout.
        digitFields[3].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // Only the last field shows a Done key on the soft keyboard.
        digitFields[digitFields.length - 1].setImeOptions(EditorInfo.IME_ACTION_DONE);
        for (EditText field : digitFields) {
            field.addTextChangedListener(new DigitTextWatcher(field));
            field.setOnKeyListener(new BackspaceKeyListener());
        }
    }

    /**
     * Returns false as soon as any field is empty.
     */
    public boolean isComplete() {
        for (EditText field : digitFields) {
            if (TextUtils.isEmpty(field.getText())) return false;
        }
        return true;
    }

    public String getSerialNumber() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++)
            sb.append(digitFields[i].getText());

        sb.append("-");

        for (int i = 6; i < digitFields.length; i++)
            sb.append(digitFields[i].getText());

        // Locale.ROOT makes the uppercasing the same regardless of the device's language.
        return sb.toString().toUpperCase(Locale.ROOT);
    }
}
