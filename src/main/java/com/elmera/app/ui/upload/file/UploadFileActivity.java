/*
 * Shows one album's media as a selectable grid for upload and leaves selection, filtering and
 * uploading to the gallery presenter. onCreate builds the adapter, binds the toolbar to the view
 * state, refreshes the presenter and subscribes to an integer event bus, so that every media
 * update resets the presenter. The presenter then calls back through the screen methods.
 * updateSelectionCount rewrites the toolbar title, setAutoUploadChecked swaps the shown list and
 * attaches drag selection again, and uploadSelection either uploads or first asks the user to
 * allow cellular upload. Once an upload starts, the upload service runs and the main activity is
 * brought to the front.
 */
package com.elmera.app.ui.upload.file;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.base.view.BaseSyncActivity;
import app.base.view.BasePresenter;

import com.elmera.android.R;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.upload.UploadService;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;
import com.elmera.commons.model.storage.local.GalleryMedia;

import kotlin.Unit;

import app.databinding.ActivityUploadFilesBinding;
import app.databinding.LayoutHideUploadedBinding;

import app.events.IntEventBus;

import app.gallery.GalleryPresenter;
import app.gallery.GalleryScreen;
import app.gallery.GalleryViewState;

import dagger.android.AndroidInjection;

import java.util.List;

import logging.Logger;

import app.preferences.PreferenceStore;

import com.afollestad.dragselectrecyclerview.DragSelectTouchListener;

import app.util.NetworkUtils;
import app.util.NumberFormatter;
import app.util.ValueObserver;

public class UploadFileActivity extends BaseSyncActivity<ActivityUploadFilesBinding> implements GalleryScreen {
 /**
   * Injected dependencies
   */
  GalleryPresenter presenter;
  PreferenceStore settings;
  GalleryViewState viewModel;

  /**
   * Created in onCreate, then disposed and cleared in onDestroy.
   */
  private ValueObserver<Integer> mediaObserver;

  private UploadFileAdapter adapter;

  /**
   * Holds the popup from showHideUploadedPopup so that notifyAutoUploadChanged can dismiss it, and
   * is set back to null once dismissed there.
   */
  private PopupWindow popupWindow;

  @Override public BasePresenter<?> getPresenter() {
    return presenter;
  }

  @Override public UploadFileAdapter getAdapter() {
    return adapter;
  }

  private static Unit mapSelection(DragSelectTouchListener it) {
    return null;
  }

  /**
   * Create a drag selection listener and attach it to the adapter and the list
   */
  private void observeSelection() {
    // Each call creates a new listener and adds it to the list as one more item touch listener,
    // and setAutoUploadChecked calls this every time it runs.
    DragSelectTouchListener selectionState = DragSelectTouchListener.Companion.create(this, presenter,
        selection -> mapSelection(selection));
    adapter.setSelectionListener(selectionState);
    binding.recyclerView.addOnItemTouchListener(selectionState);
  }
  /**
   * Called when the user confirms the cellular upload dialog
   */
  private void onEnableCellularConfirm(DialogFragment fragment) {
    // Opens the upload screen and then uploads the selection, without the Wi-Fi check that
    // uploadSelection makes.
    presenter.openUploadScreen();
    presenter.uploadSelected();
  }
  @Override public int getLayoutResId() {
    return R.layout.activity_upload_files;
  }
  private void showMedia(List<GalleryMedia> mediaList) {
    // Runs from setAutoUploadChecked, and the presenter restores the selection only after the new
    // list has been submitted.
    adapter.suppressNextDiff();
    adapter.submitList(mediaList);
    presenter.restoreSelection();
  }
  /**
   * Display popup window for the hide uploaded setting
   */
  @Override public void showHideUploadedPopup() {
    // Both margins are negated below, so the popup moves left and up from the toolbar anchor by
    // these sizes.
    int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.popup_end_padding);
    int verticalMargin = getResources().getDimensionPixelSize(R.dimen.popup_top_margin);

    // Inflated with no parent because the PopupWindow hosts the view, and the presenter becomes
    // the binding's state variable.
    LayoutHideUploadedBinding switchBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_hide_uploaded, null, false);
    switchBinding.setState(presenter);

    // The final true makes the popup focusable, so it takes touches and the back key until it is
    // dismissed.
    popupWindow = new PopupWindow(switchBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    popupWindow.showAsDropDown(binding.toolbar.anchorView, -horizontalMargin, -verticalMargin, Gravity.END);
  }
  /**
   * Upload the selection, or ask to enable cellular upload first
   */
  @Override public void uploadSelection() {
    // For example, with cellular upload off and no Wi-Fi, canUpload is false and the dialog is
    // shown, but if either is true the upload starts at once.
    boolean canUpload = settings.isCellularUpload() || NetworkUtils.isWifiConnected(this);
    if (canUpload) {
      presenter.uploadSelected();
    } else {
      // Only the dialog's positive button leads on, through onEnableCellularConfirm, and the
      // dialog is tagged enable_cellular.
      new MonumentAlertDialog.Builder(this, "enable_cellular").setTitle(
          R.string.upload_on_cellular_disabled_dialog_message)
          .setMessage(R.string.generic_cancel)
          .setPositiveText(R.string.generic_enable)
          .setPositiveListener(this::onEnableCellularConfirm)
          .build()
          .showIn(this);
    }
  }
  /**
   * See {GalleryScreen#updateSelectionCount()}
   */
  @Override public void updateSelectionCount(int selectedItems) {
    // For example, 3 selected sets loading to true and builds the title from the formatted 3,
    // while 0 sets loading to false and shows the album name again.
    boolean hasSelection = selectedItems > 0;
    viewModel.loading.set(hasSelection);
    if (hasSelection) {
      String selected = NumberFormatter.formatNumber(this, selectedItems);
      viewModel.title.set(getString(R.string.selected_content, selected));
    } else {
      viewModel.title.set(presenter.getAlbumName());
    }
  }
  /**
   * See {GalleryScreen#setAutoUploadChecked()}
   */
  @Override public void setAutoUploadChecked(boolean isHideUploaded) {
    // The empty flag follows the hide-uploaded state, and the list shown is the presenter's
    // available media while hiding and its full media list otherwise.
    viewModel.empty.set(isHideUploaded);
    showMedia(isHideUploaded ? presenter.getAvailableMedia() : presenter.getMediaList());
    observeSelection();
  }
  /**
   * See {GalleryScreen#notifyAutoUploadChanged()}
   */
  @Override public void notifyAutoUploadChanged() {
    // The isShowing check skips dismissing a popup that is already closed.
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
      // The reference is cleared so the next showHideUploadedPopup builds a fresh popup.
      popupWindow = null;
    }
  }
  /**
   * See {GalleryScreen#updateMediaItem()}
   */
  @Override public void updateMediaItem(GalleryMedia media) {
    // The position comes from an equality search over the adapter's current items.
    int position = adapter.getItems().indexOf(media);
    adapter.notifyItemChanged(position);
  }
  @Override protected void onCreate(Bundle savedInstanceState) {
    // Injection has to run before super.onCreate and before any injected field below is used.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);

    // The presenter serves as the adapter's click handler.
    adapter = new UploadFileAdapter(presenter);
    binding.recyclerView.setAdapter(adapter);

    // The stored hide-uploaded setting gives the first empty flag, and setAutoUploadChecked
    // updates it later.
    viewModel.empty.set(settings.isHideUploaded());
    binding.toolbar.setViewModel(viewModel);
    binding.toolbar.setListener(this);

    presenter.refresh();

    viewModel.title.set(presenter.getAlbumName());
    // Each event resets the presenter whatever album id it carries and whatever the lifecycle
    // state.
    mediaObserver = new ValueObserver<Integer>() {
      @Override public void onValue(Integer albumId) {
        presenter.reset();
        Logger.debug("Album media has been updated");
      }
    };
    IntEventBus.bindSource(mediaObserver);
  }
  /**
   * Dispose the media observer when the activity is destroyed.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (mediaObserver != null) {
      mediaObserver.dispose();
      mediaObserver = null;
    }
  }
  @Override public void onBackPressed() {
    // Selection is cleared after the default back handling has run.
    super.onBackPressed();
    presenter.deselectAll();
  }
  @Override public void showUploadStarted() {
    UploadService.startUpload(this);
    binding.notifyPropertyChanged(31);
    Intent viewIntent = new Intent(this, MainActivity.class);
    // CLEAR_TOP goes back to a MainActivity already in the task and finishes the activities above
    // it, this one included.
    viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(viewIntent);
  }
  @Override protected boolean hasUpNavigation() {
    return true;
  }
}
