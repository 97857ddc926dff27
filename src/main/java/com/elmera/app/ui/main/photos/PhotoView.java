/*
 * A frame view for the photo grid screen. It serves as the grid view for
 * ContentSelectionPresenter, which is attached when the view joins a window and detached when it
 * leaves. Its collaborators are injected during initViews, and the grid's selection listener keeps
 * the header count, the select-all label and the action flags in step with the selection. The
 * backToMonthly flag records a switch from stored grid state 1 to view type 0, so that a back
 * press can return to layout mode 1 at the month being viewed. That flag is kept through saved
 * instance state.
 */
package com.elmera.app.ui.main.photos;

import app.upload.UploadManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.elmera.android.R;
import com.elmera.app.ui.MonumentApplication;
import com.elmera.app.ui.contents.edit.ContentsEditActivity;
import com.elmera.app.ui.download.ContentDownloadActivity;
import com.elmera.app.ui.gallery.GalleryActivity;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.main.albums.addtoalbum.AlbumPickerActivity;
import com.elmera.app.ui.main.photos.users.UsersToDisplayDialog;
import com.elmera.app.ui.share.ContentShareState;
import com.elmera.app.ui.share.v2.ContentShareBottomDialog;
import com.elmera.app.ui.slideshow.SlideshowActivity;
import com.elmera.app.ui.upload.folder.UploadFolderActivity;
import com.elmera.app.ui.upload.progress.UploadStatusActivity;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;
import com.elmera.app.widgets.recycler.PhotoGrid;

import app.base.view.BaseFrameView;

import app.config.UserStatus;

import app.databinding.PhotoGridLayoutBinding;

import app.binding.SelectionViewModel;

import app.gallery.list.ContentDateWrapper;

import app.base.items.ContentItem;
import app.base.items.ContentObservables;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import app.photos.ContentGridView;
import app.photos.ContentSelectionPresenter;
import app.photos.ObservableCounter;
import app.photos.ObservableHeaderState;

import app.preferences.PreferenceStore;

import app.widgets.grid.PhotoGridHost;
import app.widgets.grid.SelectionListener;

import app.settings.SettingsSection;

import app.slideshow.SlideshowParams;

import app.upload2.UploadStatusViewModel;

import app.util.CurrentUser;
import app.util.FeatureFlags;
import app.util.NumberFormatter;
import app.util.PullDownTouchListener;
import app.util.UiUtils;

public class PhotoView extends BaseFrameView<PhotoGridLayoutBinding> implements ContentGridView,
        PhotoGridHost {
    /**
     * These fields are package-private so that PhotoViewInjector, in the same package, can assign
     * them. They stay null until initViews runs injection, which is why the window attach and
     * detach hooks null-check the presenter.
     */
    ContentObservables actionState;
    ContentShareState shareState;
    SelectionViewModel selectionViewModel;
    ObservableHeaderState headerState;
    ContentSelectionPresenter presenter;
    PreferenceStore gridSettings;
    UploadManager uploadManager;
    ObservableCounter processCounter;
    UploadStatusViewModel uploadStatusViewModel;
    UserStatus storageChecker;

    /**
     * Set by onViewTypeChanged, consumed by handleBackPressed, cleared by setPhotoGridLayoutMode,
     * and carried through onSaveInstanceState.
     */
    private boolean backToMonthly = false;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the all-selected state once and uses it for both branches. When everything is
     * selected, the grid selection is cleared; otherwise the adapters are refreshed. The
     * selectable flag receives the inverse of the old value, and then the count and the label are
     * recomputed from the grid.
     */
    private void toggleSelectAll(View view) {
        final boolean allSelected = presenter.allSelected();
        if (allSelected) {
            binding.photoGrid.clearSelection();
        } else {
            binding.photoGrid.refreshAdapters();
        }
        setSelectable(!allSelected);
        updateSelectedCount(binding.photoGrid.getSelectedContentIds().size());
        updateSelectAllLabel();
    }

    /**
     * Callback for UsersToDisplayDialog. It updates the header subtitle first and then asks the
     * host, which must be MainActivity or the cast fails, to reload content.
     */
    private void onUsersSelected(Integer[] users) {
        updateDisplayedUsers(users);
        ((MainActivity) getActivity()).refreshContent();
    }

    private void onCancelUploadClicked(View view) {
        showCancelUploadDialog();
    }

    /**
     * The positive button routes to onCancelUploadConfirmed, which cancels the uploads. dumpState
     * runs as soon as the dialog is shown, whatever the user answers.
     */
    private void showCancelUploadDialog() {
        new MonumentAlertDialog.Builder(getContext(), "cancel_uploading")
                .setTitle(R.string.upload_cancel_confirmation)
                .setPositiveText(R.string.generic_ok)
                .setMessage(R.string.generic_cancel)
                .setPositiveListener(this::onCancelUploadConfirmed)
                .show(getActivity());

        uploadManager.dumpState();
    }

    private void showProcessDialog() {
        final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        final ContentProcessDialog fragment = (ContentProcessDialog) fragmentManager.findFragmentByTag(ContentProcessDialog.TAG);
        // A new dialog is created only when none is registered under the tag, so repeated taps do
        // not stack several copies.
        if (fragment == null) {
            ContentProcessDialog.create().showDialog(fragmentManager);
        }
    }

    private void showPhotoOptions() {
        PhotoOptionsDialog dialog = PhotoOptionsDialog.newInstance();
        dialog.show(getActivity().getSupportFragmentManager(), PhotoOptionsDialog.TAG);
        // show only schedules a fragment transaction, so these setters run before the dialog's
        // view is created. setViewType therefore just stores the value, and onViewCreated binds
        // it.
        dialog.setPresenter(presenter);
        dialog.setViewType(binding.photoGrid.getCurrentViewType());
    }

    private void showUsbRequiredError() {
        new MonumentAlertDialog.Builder(getContext(), "usb_device_required_error")
                .setTitle(R.string.generic_usb_drive_required_description)
                .setPositiveText(R.string.generic_ok)
                .build()
                .showIn(getActivity());
    }

    private void showUsersToDisplay() {
        final UsersToDisplayDialog dialog = UsersToDisplayDialog.newInstance();
        dialog.setSelectionCallback(this::onUsersSelected);
        dialog.show(getActivity().getSupportFragmentManager(), UsersToDisplayDialog.TAG);
    }

    /**
     * The title is always reset. With more than one, the user subtitle is refreshed and the sort
     * label becomes clickable. Otherwise the loading flag is cleared and the click handler is
     * removed.
     */
    @Override
    public void setSelectedCount(int count) {
        binding.headerView.titleText.setText(R.string.photos);
        if (count > 1) {
            updateDisplayedUsers(CurrentUser.getUsersToDisplay());
            binding.headerView.sortLabel.setOnClickListener(this::onSelectedUsersClicked);
        } else {
            headerState.loading.set(false);
            binding.headerView.sortLabel.setOnClickListener(null);
        }
    }

    /**
     * With fewer than two users, the header shows a single user's name, and a blank name leaves
     * the header untouched. With two or more, it shows a count instead, so three users yield the
     * count string formatted with 3. In both cases the loading flag is set together with the
     * subtitle.
     */
    private void updateDisplayedUsers(Integer[] users) {
        final int length = users.length;
        if (length < 2) {
            final String name = presenter.findUserName(users);
            if (!TextUtils.isEmpty(name)) {
                headerState.loading.set(true);
                headerState.subtitle.set(getContext().getString(R.string.current_user_to_display, name));
            }
        } else {
            headerState.loading.set(true);
            headerState.subtitle.set(getContext().getString(R.string.generic_number_of_person_with_arrow,
                    length));
        }
    }

    private void dismissPhotoOptions() {
        PhotoOptionsDialog dialog = (PhotoOptionsDialog) getActivity().getSupportFragmentManager().findFragmentByTag(PhotoOptionsDialog.TAG);
        // The isAdded check skips a dialog that is registered but not attached.
        // dismissAllowingStateLoss lets dismissal succeed even after the activity has saved its
        // state.
        if (dialog != null && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    public void onUploadClicked(View view) {
        // The USB error appears only when upload is unavailable, the storage checker is inactive
        // and test mode is off. Otherwise, a logged-in user gets the folder picker and anyone else
        // gets the no-connection notice.
        if (!gridSettings.isUploadAvailable() &&
                !storageChecker.isActive() && !FeatureFlags.isTestMode()) {
            showUsbRequiredError();
        } else if (presenter.isLoggedIn()) {
            launchActivity(UploadFolderActivity.class);
        } else {
            showNoConnection();
        }
    }

    /**
     * Returns -1 when the grid has no first visible date or no monthly adapter. Otherwise it
     * returns the monthly adapter's index for that date's year and month.
     */
    private int getProperMonthlyPosition() {
        final ContentDateWrapper date = binding.photoGrid.getFirstVisibleDate(0);
        if (date == null) {
            return -1;
        }
        return binding.photoGrid.getMonthlyAdapter() != null ? binding.photoGrid.getMonthlyAdapter().indexOfDate(date.getYear(), date.getMonth()) : -1;
    }

    private void setupClickListeners() {
        binding.headerView.applyIcon.setOnClickListener(this::onUploadClicked);
        // The debounced helper takes a function returning Unit, hence the Unit signature of
        // onPhotoOptionsRequested.
        UiUtils.setDebouncedClickListener(binding.headerView.arrowIcon, this::onPhotoOptionsRequested);
        binding.headerView.countText.setOnClickListener(this::toggleSelectAll);
        binding.headerView.closeButton.setOnClickListener(this::onCancelSelectionClicked);
        binding.headerView.resetButton.setOnClickListener(this::onProcessClicked);
    }

    @Override
    public void onViewTypeChanged(int viewType) {
        // The stored state is read before it is overwritten below. Otherwise the switch from state
        // 1 to view type 0 could not be detected.
        if (gridSettings.getPhotoGridState() == 1 &&
                viewType == 0) {
            backToMonthly = true;
        }
        // The current selection is handed to the presenter before the new view type is saved.
        presenter.setSelectedIds(binding.photoGrid.getSelectedContentIds());
        gridSettings.setPhotoGridState(viewType);
    }

    @Override
    public void onSelectionCleared() {
        dismissPhotoOptions();
        // The slideshow receives every item in the grid's generic adapter, the users currently
        // displayed and an empty list, under the key "all".
        final List<ContentItem> items = getPhotoGrid().getGenericAdapter().getItems();
        final SlideshowParams params = new SlideshowParams("all",
                Arrays.asList(CurrentUser.getUsersToDisplay()), items,
                Collections.emptyList());
        SlideshowActivity.launch(getActivity(), params);
    }

    /**
     * The debounced listener expects a Unit result; null is returned because none is needed.
     */
    private Unit onPhotoOptionsRequested() {
        showPhotoOptions();
        return null;
    }

    private void onCancelSelectionClicked(View view) {
        refreshSelection();
    }

    private void onProcessClicked(View view) {
        showProcessDialog();
    }

    private void onCancelUploadConfirmed(DialogFragment d) {
        uploadManager.cancel();
    }

    private void onDeleteConfirmed(DialogFragment fragment) {
        presenter.deleteSelected();
    }

    private void onSelectedUsersClicked(View view) {
        showUsersToDisplay();
    }

    public void setProcessingIndicatorVisible(boolean loading) {
        // The reset button's drawable must implement Animatable, or this cast fails.
        final Animatable drawable = (Animatable) binding.headerView.resetButton.getDrawable();
        if (loading) {
            drawable.start();
        } else {
            drawable.stop();
        }
    }

    public void onVolumeAvailable() {
        final View fab = binding.emptyState.actionButton;
        // The action button is shown only if it is currently gone, test mode is off and the
        // presenter reports no content. onVolumeUnavailable hides it again unless test mode is on.
        if (fab.getVisibility() == GONE && !FeatureFlags.isTestMode() && presenter.hasNoContent()) {
            fab.setVisibility(VISIBLE);
        }
    }

    public void onVolumeUnavailable() {
        final View fab = binding.emptyState.actionButton;
        if (fab.getVisibility() == VISIBLE && !FeatureFlags.isTestMode()) {
            fab.setVisibility(GONE);
        }
    }

    /**
     * The argument goes to isLoading, the presenter's delete permission to isSelectionMode and its
     * share permission to canShare.
     */
    @Override
    public void setSelectable(boolean selectable) {
        final boolean canShare = presenter.canShare();
        final boolean canDelete = presenter.canDelete();
        actionState.isLoading.set(selectable);
        actionState.isSelectionMode.set(canDelete);
        actionState.canShare.set(canShare);
    }

    public void updateSelectAllLabel() {
        headerState.title.set(presenter.allSelected()
                ? getContext().getString(R.string.generic_deselect_all)
                : getContext().getString(R.string.generic_select_all));
    }

    public void refreshPhotos() {
        // The adapters are cleared before the processor is reset.
        binding.photoGrid.clearAdapters();
        presenter.resetProcessor();
    }

    public void updateSelectedCount(int count) {
        // The count is formatted by NumberFormatter before it is placed into the selected_content
        // string.
        final String countText = getContext().getString(R.string.selected_content, NumberFormatter.formatNumber(getContext(),
                count));
        binding.headerView.filterLabel.setText(countText);
    }

    public void clearProcessingState() {
        final DialogFragment fragment= (ContentProcessDialog) getActivity().getSupportFragmentManager().findFragmentByTag(ContentProcessDialog.TAG);
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    @Override
    public void showSelectedIds(Integer[] ids) {
        selectionViewModel.setSelectedIds(ids);
        ContentsEditActivity.start(getContext());
    }

    @Override
    public void showNoConnection() {
        ((MainActivity) getActivity()).showNoConnection();
    }

    @Override
    public void showSelectionCount(int count) {
        // This confirmation is tagged "delete_content". presenter.deleteSelected runs only from
        // its positive button.
        new MonumentAlertDialog.Builder(getContext(), "delete_content")
                .setTitle(R.string.photos_delete_content)
                .setMessage(R.string.generic_cancel)
                .setPositiveText(R.string.generic_delete)
                .setPositiveListener(this::onDeleteConfirmed)
                .build()
                .showIn(getActivity());
    }

    /**
     * Returns true when the back press is handled here. In selection mode, it leaves selection and
     * reloads users. If backToMonthly is set, it clears the flag, switches to layout mode 1 and
     * scrolls to the month that was visible. Otherwise it returns false.
     */
    public boolean handleBackPressed() {
        final boolean selectionMode = isSelectionMode();
        if (selectionMode) {
            refreshSelection();
            presenter.loadUsers();
        } else if (backToMonthly) {
            backToMonthly = false;
            // The position is read while the grid still shows the current view type, before
            // setLayoutMode changes it. A result of -1 means no scroll.
            final int position = getProperMonthlyPosition();
            presenter.setLayoutMode(1);
            if (position != -1) {
                binding.photoGrid.scrollToPosition(position);
            }
            return true;
        }

        return selectionMode;
    }

    @Override
    public void deselectItems(Collection<Integer> selectedIds) {
        // The ids are stored in the shared share state before the share sheet opens.
        shareState.setSelectedIds(selectedIds);
        final FragmentManager manager =getActivity().getSupportFragmentManager();
        ContentShareBottomDialog.show(manager);
    }

    private boolean isSelectionMode() {
        return binding.photoGrid.isSelectionMode();
    }

    private void onSheetSlide(float slideOffset) {
        // Receives offsets from the pull-down listener, which initViews caps at the
        // photo_count_dimen size.
        binding.container.setTranslationY(slideOffset);
    }

    private void onUploadStatusClicked(View view) {
        launchActivity(UploadStatusActivity.class);
    }

    public void scrollToDate(int year, int month, int day) {
        binding.photoGrid.scrollToDay(year, month, day);
    }

    public void onSyncFinished() {
        binding.photoGrid.scrollToTop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter != null) {
            presenter.attachView(this);
            // Users are reloaded only outside selection mode. handleBackPressed reloads them once
            // selection ends.
            if (!isSelectionMode()) {
                presenter.loadUsers();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle written by onSaveInstanceState is unwrapped. Any other state goes to the
        // superclass unchanged.
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            backToMonthly = bundle.getBoolean("back_to_monthly");
            state = bundle.getParcelable("super_state");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        // The superclass state is wrapped together with the flag, so a recreated view both
        // restores the base state and remembers a pending return to the monthly layout.
        bundle.putParcelable("super_state", super.onSaveInstanceState());
        bundle.putBoolean("back_to_monthly", backToMonthly);
        return bundle;
    }

    @Override
    public void setPhotoGridLayoutMode(int layoutMode) {
        dismissPhotoOptions();
        binding.photoGrid.setViewType(layoutMode);
        // An explicit layout change cancels any pending return to the monthly layout on back.
        backToMonthly = false;
    }

    public void handleLink(SettingsSection section) {
        getActivity().handleLink(section);
    }

    @Override
    public void notifyDataChanged() {
        GalleryActivity.start(getContext());
    }

    @Override
    public int getLayout() {
        return R.layout.view_photos;
    }

    @Override
    public PhotoGrid getPhotoGrid() {
        return binding.photoGrid;
    }

    @Override
    public void markSelected() {
        AlbumPickerActivity.start(getActivity(), binding.photoGrid.getSelectedContentIds());
    }

    @Override
    public void selectItems(Collection<Integer> contentIds) {
        ContentDownloadActivity.start(getContext(), contentIds);
    }

    @Override
    public void refreshSelection() {
        binding.photoGrid.setSelectionMode(false);
    }

    @Override
    public void setHeader(String header) {
        // The grid is made INVISIBLE rather than GONE, so it keeps its layout space.
        binding.headerText.setText(header);
        // The count and the notice lie behind the grid: it gives way to them while there is no content.
        binding.photoGrid.setVisibility(presenter.hasNoContent() ? INVISIBLE : VISIBLE);
    }

    public void setProcessRemainingItemCount(int count) {
        // The header filter is bound to processCounter in initViews, so setting this count updates
        // the header.
        processCounter.count.set(count);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        // Injection must come first, because every step below reads the injected fields.
        MonumentApplication.getInstance().getAppComponent().viewInjector().injectPhotoView(this);
        binding.photoGrid.setHandler(presenter);
        final PullDownTouchListener touchListener = PullDownTouchListener.createDefault(binding.photoGrid, this::onSheetSlide);
        touchListener.setMaxOffset((int) getResources().getDimension(R.dimen.photo_count_dimen));
        binding.photoGrid.setOnTouchListener(touchListener);
        binding.photoGrid.setViewStateChangeListener(this);
        binding.photoGridContent.getRoot().setOnClickListener(this::onUploadStatusClicked);
        binding.photoGridContent.button.setOnClickListener(this::onCancelUploadClicked);
        binding.photoGridContent.setViewModel(uploadStatusViewModel);
        binding.emptyState.setPhotoView(this);
        binding.setViewModel(actionState);
        binding.headerView.setSort(headerState);
        binding.headerView.setFilter(processCounter);
        binding.contentHeader.setViewModel(actionState);
        binding.contentHeader.setMainNavigator(presenter);

        setupClickListeners();

        // The last saved view type is restored before the current selection is pushed to the
        // presenter and before the selection listener is installed.
        binding.photoGrid.setViewType(gridSettings.getPhotoGridState());
        presenter.setSelectedIds(binding.photoGrid.getSelectedContentIds());
        binding.photoGrid.setOnSelectionStateChangedListener(new SelectionListener() {
            @Override
            public void onSelectionChanged(Collection<Integer> selectedIds) {
                updateSelectedCount(selectedIds.size());
                setSelectable(!selectedIds.isEmpty());
                updateSelectAllLabel();
            }

            @Override
            public void onEditModeChanged(boolean selectable) {
                binding.photoGrid.applySelectionMode(selectable, false);
                actionState.isEmpty.set(selectable);
                ((MainActivity) getActivity()).setTabBarVisible(!selectable);
                if (selectable) {
                    dismissPhotoOptions();
                    updateSelectedCount(binding.photoGrid.getSelectedContentIds().size());
                } else {
                    updateSelectedCount(0);
                    binding.photoGrid.clearSelection();
                }

                updateSelectAllLabel();

                headerState.empty.set(selectable);
                headerState.visible.set(!selectable);

                binding.headerView.sortLabel.setOnClickListener(!selectable && presenter.countUsers() > 1
                        ? this::onUsersClicked : null);
            }

            private void onUsersClicked(View view) {
                showUsersToDisplay();
            }
        });
    }
}
