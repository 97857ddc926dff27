/*
 * Screen that finds media already stored elsewhere and offers to remove it from the device. On
 * create it resets the injected state and binds it and the presenter to the layout. It then scans
 * at once, or first asks for storage permission and, where needed, folder access for external
 * storage. The results of those requests come back through onActivityResult under request codes
 * 100, 101 and 102, and each leads to a scan or closes the screen. The presenter drives the view
 * through the FreeSpaceView callbacks, which rebuild the title, description and buttons from the
 * state's selected files.
 */
package com.elmera.app.ui.main.settings.freespace;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.elmera.android.R;
import com.elmera.app.ui.setup.permission.StoragePermissionRequestActivity;
import com.elmera.commons.model.storage.local.GalleryMedia;

import app.base.view.BaseSyncActivity;
import app.base.view.BasePresenter;
import app.databinding.ActivityFreeUpSpaceBinding;
import app.util.FileSizeFormatter;
import app.util.StorageUtils;

import app.permission.PermissionChecker;

import logging.Logger;

import app.reminders.FreeSpaceView;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class FreeUpSpaceActivity extends BaseSyncActivity<ActivityFreeUpSpaceBinding>
        implements FreeSpaceView, RequestWritePermissionDialog.Callback {

    @Inject
    FreeSpacePresenterImpl presenter;

    @Inject
    FreeUpSpaceState state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        // Turns off the opening animation; finish does the same on close.
        overridePendingTransition(0, 0);

        // Clears files, size and progress left from an earlier visit before the layout binds to
        // the state.
        state.reset();
        binding.setViewModel(state);
        binding.setStorageInfo(presenter);
        binding.executePendingBindings();

        final boolean hasPermission = PermissionChecker.hasStoragePermissions(this);

        if (hasPermission) {
            continueAfterPermission();
        } else {
            // Handled as request 100 in onActivityResult: OK continues, and any other result
            // closes the screen.
            startActivityForResult(new Intent(this, StoragePermissionRequestActivity.class), 100);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it only cancels through the presenter.
        presenter.cancel();
    }

    @Override
    public void finish() {
        super.finish();
        // Must come after super.finish so that it replaces the closing animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                continueAfterPermission();
            } else {
                finish();
            }
        } else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                // data is read only on RESULT_OK, and a null tree URI skips the grant.
                Uri treeUri = data.getData();

                if (treeUri != null) {
                    ContentResolver resolver = getContentResolver();
                    // Persisting read and write access keeps the picked folder usable after the
                    // app restarts.
                    resolver.takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION |
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            }

            // Runs whether or not a folder was picked, so a declined picker still leads to a scan.
            presenter.attachView(this);

            presenter.scanFiles();
        } else if (requestCode == 102) {
            // Whatever the result of the intent started from showAlarm, the screen closes.
            finish();
        }
    }

    private void continueAfterPermission() {
        final boolean hasExternalStorage = StorageUtils.hasExternalStorage(this);
        final boolean hasManagePermission = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R;

        // The folder dialog appears only when external storage is present, there is no SD card
        // permission yet, and the SDK is below R. For example, on SDK R with an SD card the scan
        // starts at once.
        if (hasExternalStorage && !StorageUtils.hasSdCardPermission(this) && !hasManagePermission) {
            RequestWritePermissionDialog dialog = RequestWritePermissionDialog.newInstance();
            dialog.show(getSupportFragmentManager(), "RequestWritePermissionDialog");
        } else {
            presenter.scanFiles();
        }
    }

    @Override
    public void showLoading() {
        binding.okButton.setVisibility(View.GONE);
        binding.buttonBar.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Reads the live list the state holds, so the count shown matches what a delete would use.
        final List<GalleryMedia> selectedFiles = state.getFilesToDelete();
        final boolean noFiles = selectedFiles.size() == 0;

        // Zero files selects the "no items" texts and a lone OK button. Otherwise the count and
        // the formatted total size fill the question and description, and the button bar is shown.
        String title = noFiles ? getString(R.string.settings_free_up_space_no_items_to_remove_title)
                : getString(R.string.settings_free_up_space_remove_items_question, selectedFiles.size());

        binding.titleText.setText(title);

        String description = noFiles ? getString(R.string.settings_free_up_space_no_items_to_remove_description)
                : getString(R.string.settings_free_up_space_remove_items_description,
                FileSizeFormatter.formatFileSize(this, state.totalSize.get()));

        binding.descriptionText.setText(description);

        if (noFiles) {
            binding.okButton.setText(R.string.generic_ok);
            binding.okButton.setVisibility(View.VISIBLE);
        }

        binding.buttonBar.setVisibility(noFiles ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showAlarm(PendingIntent intentSender) {
        try {
            // Uses request 102; if sending fails, the error is only logged and the screen stays
            // open.
            startIntentSenderForResult(intentSender.getIntentSender(), 102, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            Logger.error(e);
        }
    }

    @Override
    public void onConfirmed() {
        // Confirming the write-permission dialog opens the folder picker, while cancelling it
        // scans without folder access.
        launchFolderPicker();
    }

    private void launchFolderPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // Limits the picker to local storage; the chosen folder comes back as request 101.
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        startActivityForResult(intent, 101);
    }

    @Override
    public void onCancelled() {
        presenter.scanFiles();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_free_up_space;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return presenter;
    }

    @Override
    public void showEmpty() {
        // An empty result closes the screen instead of showing a message.
        finish();
    }

    @Override
    public void showError() {
        // Errors are handled like back: a cancel through the presenter.
        presenter.cancel();
    }
}
