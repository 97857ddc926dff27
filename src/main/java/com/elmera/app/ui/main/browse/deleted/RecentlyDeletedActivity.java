/*
 * Shows deleted contents in a grid that is put in selection mode at creation, with buttons that
 * recover or permanently delete the picked items. Loading and emptiness flags live on O, which the
 * layout binds as the grid model; showItems lowers loading and sets emptiness from the list it
 * receives. The grid reports selection changes, which switch O.isSelectionMode. Both buttons check
 * the grid's selected ids before calling M. After removal only the selection is cleared. A tap
 * fills N with the shown items and index, then starts the gallery.
 */
package com.elmera.app.ui.main.browse.deleted;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elmera.android.R;
import com.elmera.app.ui.gallery.GalleryActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import app.base.items.ContentItem;
import app.base.items.ContentObservables;
import app.base.view.BaseSyncActivity;
import app.base.view.BasePresenter;
import app.contents2.ContentListPresenter;
import app.contents2.RecentlyDeletedView;
import app.databinding.ActivityRecentlyDeletedBinding;
import app.editor.GalleryViewModel;
import app.widgets.grid.SelectionListener;
import dagger.android.AndroidInjection;

/**
 * The user's deleted contents, newest deletion first: picked ones can be recovered or deleted for
 * good; a tap opens one in the viewer.
 */
public class RecentlyDeletedActivity extends BaseSyncActivity<ActivityRecentlyDeletedBinding> implements RecentlyDeletedView {

    public ContentListPresenter M;

    public GalleryViewModel N;

    public ContentObservables O;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecentlyDeletedActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The activity itself is the layout's view model, so the layout can reach this class's
        // methods.
        binding.setViewModel(this);
        binding.setGridViewModel(O);
        // Loading is raised before any data arrives; showItems is where it is lowered.
        O.isLoading.set(true);
        binding.photoGrid.setHandler(M);
        binding.photoGrid.setOnSelectionStateChangedListener(new SelectionListener() {
            @Override
            public void onEditModeChanged(boolean enabled) {
            }

            @Override
            public void onSelectionChanged(Collection<Integer> items) {
                // isSelectionMode follows whether anything is picked: an empty collection turns it
                // off.
                O.isSelectionMode.set(!items.isEmpty());
            }
        });
        // Selection mode is on from the start; nothing in this class turns it off.
        binding.photoGrid.setSelectionMode(true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_recently_deleted;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return M;
    }

    @Override
    protected boolean hasUpNavigation() {
        return true;
    }

    /**
     * The second button: the picked contents are deleted for good.
     */
    @Override
    public void deleteSelected() {
        // With nothing picked the call is dropped, so M.deleteSelected only runs on a non-empty
        // selection; restoreSelected below uses the same guard.
        if (!getSelectedIds().isEmpty()) M.deleteSelected();
    }

    /**
     * The first button: the picked contents are recovered.
     */
    @Override
    public void restoreSelected() {
        if (!getSelectedIds().isEmpty()) M.restoreSelected();
    }

    @Override
    public void setEmpty(boolean empty) {
        O.isEmpty.set(empty);
    }

    @Override
    public void showItems(List<? extends ContentItem> items) {
        O.isLoading.set(false);
        O.isEmpty.set(items.isEmpty());
        // A fresh ArrayList is passed, so the grid does not share the caller's list; an empty list
        // clears the grid and sets isEmpty to true.
        binding.photoGrid.setGenericAdapterData(new ArrayList<>(items));
    }

    @Override
    public Set<Integer> getSelectedIds() {
        return binding.photoGrid.getSelectedContentIds();
    }

    @Override
    public void onItemsRemoved(Set<Integer> removedIds) {
        // removedIds is not read; the only effect here is clearing the grid's selection.
        binding.photoGrid.clearSelection();
    }

    /**
     * Opens the viewer on the deleted contents at the given position.
     */
    @Override
    public void openGallery(List<? extends ContentItem> items, int position) {
        // The items are copied before N takes them, and position indexes that copy, so it must lie
        // within items.
        N.setSelectedItems(new ArrayList<>(items));
        N.setSelectedIndex(position);
        // N is filled with the items and the index before the gallery starts, with the deleted
        // flag set to true.
        GalleryActivity.startWithDeleted(this, true);
    }

    @Override
    public void refreshItem(int position) {
        binding.photoGrid.notifyItemChangedAt(position);
    }
}
