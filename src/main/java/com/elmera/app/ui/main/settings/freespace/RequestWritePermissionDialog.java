/*
 * Shows a dialog that back and outside taps cannot dismiss, and reports to the host which of its
 * two buttons was pressed.
 */
package com.elmera.app.ui.main.settings.freespace;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.elmera.android.R;

/**
 * Asks for access to the SD card's folder before space is freed there (below Android 11); the
 * host goes on with or without it.
 */
public class RequestWritePermissionDialog extends DialogFragment {

    public interface Callback {
        void onConfirmed();

        void onCancelled();
    }

    private Callback callback;

    public static RequestWritePermissionDialog newInstance() {
        return new RequestWritePermissionDialog();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement Callback; any other host makes this cast throw
        // ClassCastException on attach.
        callback = (Callback) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Because it is not cancelable, the dialog closes only through a button, so the host
        // always receives one of the two calls.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.settings_free_up_space_sd_card_access)
                .setPositiveButton(R.string.generic_ok, (dialog, which) -> callback.onConfirmed())
                .setNegativeButton(R.string.generic_cancel, (dialog, which) -> callback.onCancelled())
                .create();
    }
}
