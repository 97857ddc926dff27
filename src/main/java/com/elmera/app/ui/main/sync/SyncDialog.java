/*
 * Non-cancelable dialog that shows sync progress from a ProgressTracker built on the injected
 * preference store. onStart either starts a repeating updater on a handler or dismisses the dialog
 * at once when the store reports no transaction in progress. onStop removes the pending updater,
 * so polling runs only while the dialog is started. The updater posts itself again every 500 ms
 * and only ever raises the bar.
 */
package com.elmera.app.ui.main.sync;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import app.databinding.SyncProgressBindingBase;
import app.preferences.PreferenceStore;
import progress.ProgressTracker;

import dagger.android.support.DaggerDialogFragment;

public class SyncDialog extends DaggerDialogFragment {
    public static final String TAG = SyncDialog.class.getSimpleName();

    PreferenceStore preferenceStore;

    private Handler handler;
    private ProgressUpdater progressUpdater;

    private ProgressTracker progressTracker;
    private SyncProgressBindingBase binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tracker, handler and updater are created on each view creation, after injection has
        // set preferenceStore.
        progressTracker = new ProgressTracker(preferenceStore);
        handler = new Handler();
        progressUpdater = new ProgressUpdater();

        binding = SyncProgressBindingBase.inflate(inflater, container, false);

        setCancelable(false);
        // Starts the bar at zero, and the updater raises it from there.
        setProgress(0);

        return binding.getRoot();
    }

    private void setProgress(int progress) {
        // The animated setProgress overload exists only from API 24 (N), so older versions set the
        // value without animation.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(progress, true);
        } else {
            binding.progressBar.setProgress(progress);
        }
    }

    /**
     * Adds the dialog under TAG with a plain fragment transaction.
     */
    public void show(FragmentManager fm) {
        fm.beginTransaction()
                .add(this, TAG)
                .commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (preferenceStore.isGettingTransaction()) {
            handler.post(progressUpdater);
        } else {
            dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the repeating updater; without this it would keep posting itself after the dialog
        // has stopped.
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    public static SyncDialog newInstance() {
        return new SyncDialog();
    }

    // Checks the sync progress every 500 ms and only moves the bar forward
    private final class ProgressUpdater implements Runnable {

        @Override
        public void run() {
            int lastProgress = binding.progressBar.getProgress();

            int progress = progressTracker.getSyncProgress();
            // For example, with the bar at 40 and the tracker reporting 35, the bar stays at 40,
            // so a lower reading never moves it backward.
            if (progress > lastProgress) {
                setProgress(progress);
            }

            // Posting itself again forms the 500 ms loop that onStop breaks.
            handler.postDelayed(progressUpdater, 500L);
        }
    }
}
