/*
 * Lists local albums as a grid and reloads them when the integer event bus reports a media change.
 * A change that arrives while the screen is not resumed only sets pendingRefresh. onResume then
 * reloads once and clears the flag, so several background changes lead to a single reload. The
 * presenter sends albums through showAlbums to the adapter.
 */
package com.elmera.app.ui.upload.folder;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.view.BaseSyncActivity;
import app.base.view.BasePresenter;

import com.elmera.android.R;
import com.elmera.commons.model.storage.local.GalleryAlbum;

import app.databinding.ActivityUploadFoldersBinding;

import app.events.IntEventBus;

import app.media.UploadFolderPresenter;
import folders.UploadFolderView;

import dagger.android.AndroidInjection;

import java.util.List;

import logging.Logger;

import app.util.ValueObserver;

public class UploadFolderActivity extends BaseSyncActivity<ActivityUploadFoldersBinding> implements UploadFolderView {
 /**
   * Injected dependency
   */
  UploadFolderPresenter presenter;
  private ValueObserver<Integer> mediaListener;
  private UploadFolderAdapter adapter;
  /**
   * Set by the observer when the activity is not resumed, then read and cleared in onResume.
   */
  private boolean pendingRefresh = false;
  /**
   * The albums show as a grid of cards.
   */
  private void initList() {
    // The column count comes from an integer resource, so it can differ by configuration.
    binding.recyclerView.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.albums_span_count)));
  }
  @Override protected void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    initList();
    adapter = new UploadFolderAdapter(presenter);
    binding.recyclerView.setAdapter(adapter);
    presenter.loadAlbums();
    mediaListener = new ValueObserver<Integer>() {
      @Override public void onValue(Integer albumId) {
        // RESUMED or later means the activity is in the foreground, and any earlier state puts the
        // reload off until onResume.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
          presenter.loadAlbums();
          Logger.debug("Local albums list has been updated");
        } else {
          pendingRefresh = true;
        }
      }
    };
    IntEventBus.bindSource(mediaListener);
  }
 /**
   * Dispose the media listener when the activity is destroyed.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (mediaListener != null) {
      mediaListener.dispose();
      mediaListener = null;
    }
  }
  @Override protected void onResume() {
    super.onResume();
    if (pendingRefresh) {
      presenter.loadAlbums();
      // Clearing the flag after the reload makes the next resume skip the reload unless a new
      // event comes in.
      pendingRefresh = false;
      Logger.debug("Local albums list has been updated");
    }
  }
  /**
   * See {UploadFolderView#showAlbums()}
   */
  @Override public void showAlbums(List<GalleryAlbum> albums) {
    adapter.submitList(albums);
  }
  @Override public int getLayoutResId() {
    return R.layout.activity_upload_folders;
  }
  @Override public BasePresenter getPresenter() {
    return presenter;
  }
  @Override protected boolean hasUpNavigation() {
    return true;
  }
}
