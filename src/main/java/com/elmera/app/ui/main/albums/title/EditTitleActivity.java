/*
 * Takes a title from the user to create or rename an album or a folder. onCreate reads the target
 * from the intent extras and enables the save view only while the trimmed input is non-blank. A
 * click on the save view sends exactly one of four QueueManager calls, chosen by isAlbum and the
 * sign of the id. The onTitleSaved and onAlbumCreated callbacks set RESULT_OK and finish, which is
 * what SelectContentActivity waits for under its request code.
 */
package com.elmera.app.ui.main.albums.title;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.elmera.android.R;

import app.base.view.BaseSyncActivity;
import app.base.view.BasePresenter;
import app.databinding.ActivityEditTitleBinding;
import dagger.android.AndroidInjection;
import queue.QueueManager;
import queue.QueueView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import app.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class EditTitleActivity extends BaseSyncActivity<ActivityEditTitleBinding> implements QueueView {

    /**
     * Package-private so EditTitleActivityFields can assign it.
     */
    QueueManager presenter;

    /**
     * The album or folder id from the intent; -1 when none was given, which means create.
     */
    private int albumId;
    private List<Integer> contentIds;
    private int parentFolderKey;

    /**
     * The contents list may be null, as in startForFolder, and a null name leaves the input empty.
     */
    public static Intent createIntent(Context context, int id, ArrayList<Integer> contentIds, String name, int parentFolderKey, boolean isAlbum) {
        Intent intent = new Intent(context, EditTitleActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("contents", contentIds);
        intent.putExtra("name", name);
        intent.putExtra("parent_folder_key", parentFolderKey);
        intent.putExtra("is_album", isAlbum);
        return intent;
    }

    /**
     * Starts folder creation: id -1, no contents, and isAlbum false.
     */
    public static void startForFolder(Context context, int parentFolderKey){
        context.startActivity(createIntent(context, -1, null, null, parentFolderKey, false));
    }

    /**
     * Starts album creation from the given content ids with an empty input.
     */
    public static void startForContents(Context context, ArrayList<Integer> selectedIds, int parentFolderKey){
        context.startActivity(createIntent(context, -1, selectedIds, null, parentFolderKey, true));
    }

    /**
     * Uses -1 as the folder key.
     */
    public static Intent createIntentForAlbum(Context context, int id, ArrayList<Integer> contentIds, String name, boolean isAlbum) {
        return createIntent(context, id, contentIds, name, -1, isAlbum);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        albumId = getIntent().getIntExtra("id", -1);
        contentIds = getIntent().getIntegerArrayListExtra("contents");
        // Unlike SelectContentActivity, a missing folder key falls back to 0 here.
        parentFolderKey = getIntent().getIntExtra("parent_folder_key", 0);

        String name = getIntent().getStringExtra("name");
        // A missing flag counts as an album.
        final boolean isAlbum = getIntent().getBooleanExtra("is_album", true);

        // a new album needs the contents to put in it
        if (albumId < 1 && isAlbum && contentIds == null) {
            finish();
            return;
        }

        binding.searchInput.requestFocus();

        // Each text change maps to whether the trimmed text is empty and switches the save view
        // accordingly; for example, "  " trims to "", so save is disabled.
        RxTextView.textChanges(binding.searchInput)
                .map(EditTitleActivity::isBlank)
                .subscribe(this::setSaveEnabled);

        KeyboardUtils.showKeyboardDelayed(binding.searchInput);

        // Any id below 1 gets the create title; otherwise the edit title is used.
        int title = (albumId < 1) ? R.string.album_create_new_album_add_title : R.string.album_edit_album_title;
        setTitle(getString(title));

        if (!TextUtils.isEmpty(name)) {
            binding.searchInput.setText(name);
            // Places the cursor after the prefilled name.
            binding.searchInput.setSelection(name.length());
        }

        binding.titleView.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboardDelayed(binding.searchInput);
            // Surrounding spaces are dropped before the title is sent.
            String enteredTitle = binding.searchInput.getText().toString().trim();

            if (isAlbum) {
                // Only negative ids create; every other id renames the existing album or folder
                // with that id.
                if (albumId < 0)
                    presenter.createAlbum(enteredTitle, contentIds, parentFolderKey);
                else
                    presenter.renameAlbum(enteredTitle, albumId);
            } else if (albumId < 0)
                presenter.createFolder(enteredTitle, parentFolderKey);
            else
                presenter.renameFolder(enteredTitle, albumId);
        });
    }

    /**
     * Returns true for null-free text that is empty after trimming.
     */
    private static Boolean isBlank(CharSequence charSequence) {
        return charSequence.toString().trim().isEmpty();
    }

    /**
     * The parameter is true for blank input, so the save view is enabled only when it is false.
     */
    private void setSaveEnabled(Boolean empty) {
        binding.titleView.setEnabled(!empty);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_title;
    }

    @Override
    public void onTitleSaved(String name) {
        Intent intent = new Intent();
        // The saved name is returned to the caller under the same "name" key the intent uses.
        intent.putExtra("name", name);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return presenter;
    }

    @Override
    protected boolean shouldHideToolbar() {
        return true;
    }

    @Override
    public void onAlbumCreated() {
        Toast.makeText(this, R.string.creating_album, Toast.LENGTH_SHORT).show();

        // Returns OK with an empty intent so callers can tell success apart from a cancel.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
