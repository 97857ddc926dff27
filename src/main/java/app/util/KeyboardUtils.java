/*
 * Hides or shows the soft keyboard for a View through the system InputMethodManager. The delayed
 * variants post the call to a Handler instead of running it at once.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    public static void hideKeyboard(View view) {
        InputMethodManager imm = getInputMethodManager(view.getContext());
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static void showKeyboard(View view) {
        InputMethodManager imm = getInputMethodManager(view.getContext());
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the call runs on that thread's next
     * message pass. The delay is not a fixed time.
     */
    public static void hideKeyboardDelayed(final View view) {
        Handler handler = new Handler();
        handler.post(() -> hideKeyboard(view));
    }

    public static void showKeyboardDelayed(final View view) {
        Handler handler = new Handler();
        handler.post(() -> showKeyboard(view));
    }
}
