/*
 * The default methods give these messages to any ActivityView that implements this interface. They
 * rely only on getActivity, launchActivity and finish, which the implementing view supplies.
 */
package app.setup;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.elmera.android.R;
import com.elmera.app.ui.setup.options.SetupOptionsActivity;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;

import app.base.view.ActivityView;

/**
 * The messages the setup presenters show on any of their screens: an error or a short note, and
 * the lost Bluetooth link, after which a new device setup starts over from the setup options and a
 * Wi-Fi change (mode 2) just closes.
 */
public interface MessageView extends ActivityView {
    default void showError(String message) {
        // A null message falls back to the generic_error string, so callers can pass an exception
        // message that may be null.
        Toast.makeText(getActivity(), message == null ? getActivity().getString(R.string.generic_error) : message, Toast.LENGTH_LONG).show();
    }

    default void showToast(String message) {
        // The same fallback applies, but the toast is shown briefly instead of long.
        Toast.makeText(getActivity(), message == null ? getActivity().getString(R.string.generic_error) : message, Toast.LENGTH_SHORT).show();
    }

    default void showBleError(int mode) {
        // The dialog cannot be cancelled, so its OK button is the only way out and always finishes
        // the screen; showIn casts the activity, which therefore must be a FragmentActivity.
        new MonumentAlertDialog.Builder(getActivity(), "ble_error")
                .setTitle(R.string.setup_searching_monument_error_title)
                .setPositiveText(R.string.generic_ok)
                .setCancelable(false)
                .setPositiveListener(dialog -> {
                    if (mode != 2) {
                        launchActivity(SetupOptionsActivity.class);
                    }
                    finish();
                })
                .build()
                .showIn((FragmentActivity) getActivity());
    }
}
