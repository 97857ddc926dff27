package face2

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher with empty callbacks, so subclasses override only the ones they need.
 */
abstract class SimpleTextWatcher : TextWatcher {
    /**
     * This callback is empty, so a subclass that does not override it does nothing here.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {

    }
}
