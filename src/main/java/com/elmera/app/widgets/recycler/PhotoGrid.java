/*
 * Shows a photo collection in one of three layouts on the same fast-scroll RecyclerView: a
 * three-column daily grid with full-width headers, a monthly list, and a three-column generic
 * grid. Each layout has its own adapter, created in initAttributes when its XML flag allows. The
 * show methods swap the layout manager, adapter and header binder and record currentViewType,
 * which getSelectedContentIds and scrollToDay later read. Selection calls fan out to the daily and
 * generic adapters. Saved layout state is held across a state restore and applied by the daily and
 * generic adapters' data observers on their next full change.
 */
package com.elmera.app.widgets.recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.app.ui.main.photos.holder.DailyDataHolder;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import actions.ActionHandler;
import app.ui.attrs.AttrIds;
import app.gallery.list.ContentDateWrapper;
import app.gallery.list.GalleryItem;
import app.gallery.list.MonthlyAdapter;
import app.gallery.list.PhotoGridAdapter;
import app.gallery.list.PhotoGroup;
import app.gallery.list.SelectableContentAdapter;
import app.widgets.grid.GridItemDecoration;
import app.widgets.grid.PhotoGridListener;
import app.widgets.grid.PhotoGridHost;
import app.widgets.grid.SelectionListener;
import app.base.items.ContentItem;
import app.base.items.ContentsState;

/**
 * The class-wide suppression covers the notifyDataSetChanged calls used when selection is cleared
 * or set across a whole adapter.
 */
@SuppressLint("NotifyDataSetChanged")
public class PhotoGrid extends FastScrollRecyclerView
{

    /**
     * An adapter stays null when its XML flag is false, so most methods test it for null before
     * using it.
     */
    private MonthlyAdapter monthlyAdapter;
    private PhotoGridAdapter dailyAdapter;
    private SelectableContentAdapter genericAdapter;
    /**
     * Replaced on each switch to the monthly list or the daily grid. The generic grid's manager is
     * not stored, so gridLayoutManager always refers to the last daily grid and is null until that
     * grid has been shown.
     */
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Layout manager state read back in onRestoreInstanceState and applied by restoreScrollState;
     * it is not cleared after use.
     */
    private Parcelable savedLayoutState;
    private PhotoGridHost viewStateListener;
    /**
     * Kept so the header binders can be bound again in onAttachedToWindow after
     * onDetachedFromWindow clears them.
     */
    private ActionHandler<ContentItem> handler;
    // 0 = daily grid, 1 = monthly list, 2 = generic grid
    private int currentViewType = 0;
    /**
     * Mirrors the last applySelectionMode value, even when the adapters were not updated.
     */
    private boolean selectionMode = false;
    /**
     * Set on state restore and cleared only after each enabled daily or generic adapter has applied
     * the saved layout state once.
     */
    private boolean restorePending = false;
    /**
     * Set by markRestored and never reset, so after a second restore the first full change from
     * either grid adapter ends the pending restore.
     */
    private boolean genericRestored = false;
    private boolean dailyRestored = false;
    public PhotoGrid(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PhotoGrid(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // Runs after super, so the adapters and the starting layout are in place once construction
        // returns.
        initAttributes(attrs, defStyle);
    }

    /**
     * Builds a fresh three-column manager on each switch, so the scroll position is not carried
     * over from the previous layout. Without an adapter the call does nothing and currentViewType
     * keeps its old value.
     */
    private void showGenericGrid()
    {
        if (genericAdapter == null) return;

        setLayoutManager(new GridLayoutManager(getContext(), 3));
        setAdapter(genericAdapter);
        genericAdapter.setHeaderBinder(handler);
        currentViewType = 2;
    }

    private void showDailyGrid()
    {
        if (dailyAdapter == null) return;

        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // With 3 columns, a header row (view type 2) takes span 3 and fills its own row, while
        // each photo takes span 1, so three photos share a row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                // header rows span the full width
                return dailyAdapter.getItemViewType(position) == 2 ? 3 : 1;
            }
        });

        setLayoutManager(gridLayoutManager);
        setAdapter(dailyAdapter);
        // Binds the current handler, which is null until setHandler has run.
        dailyAdapter.setHeaderBinder(handler);
        currentViewType = 0;
    }

    private void showMonthlyList()
    {
        if (monthlyAdapter == null) return;

        linearLayoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(linearLayoutManager);
        setAdapter(monthlyAdapter);
        monthlyAdapter.setHeaderBinder(new PhotoGridListener(PhotoGrid.this));
        currentViewType = 1;
    }

    @SuppressWarnings("SameParameterValue")
    private void scrollToDate(PhotoGroup month)
    {
        // Switching first makes scrollToPosition use the daily adapter's positions; indexOfItem
        // gives -1 for a month the adapter does not hold, which falls back to the top.
        showDailyGrid();
        if (dailyAdapter != null)
        {
            int position = dailyAdapter.indexOfItem(month.getYear(), month.getMonth());
            if (position == -1)
            {
                scrollToPosition(0);
                return;
            }
            else
            {
                scrollToPosition(position);
            }
        }

        if (viewStateListener != null) viewStateListener.onViewTypeChanged(0);
    }

    /**
     * Called from the daily and generic data observers with that adapter's view type. It applies
     * the saved state to whichever layout manager is current, not necessarily the one for
     * viewType, and repeats on each full change until the pending flag is cleared.
     */
    private void restoreScrollState(int viewType)
    {
        RecyclerView.LayoutManager layout = getLayoutManager();

        if (layout != null && restorePending && savedLayoutState != null)
        {
            layout.onRestoreInstanceState(savedLayoutState);
            markRestored(viewType);

            // The monthly list is never marked, so restore stays pending until every enabled grid
            // has been restored.
            if ((genericRestored || genericAdapter == null) && (dailyRestored || dailyAdapter == null))
            {
                // With only the daily adapter enabled, genericAdapter is null, so the first daily
                // change clears the flag; with both enabled, one change from each is needed.
                restorePending = false;
            }
        }
    }

    private void configurePopup()
    {
        setPopupPosition(0);
        setPopupBgColor(ContextCompat.getColor(getContext(), R.color.white));
        setPopupTextColor(ContextCompat.getColor(getContext(), R.color.black87));
        setPopupTextSize(getResources().getDimensionPixelSize(R.dimen.recycler_date_popup_text_size));
        // recyclerview-fastscroll (2.0.1, the served one) has no setter for the popup's corner radius, spacing or size.
    }

    private void markRestored(int viewType)
    {
        // Any other value, including the monthly list's 1, changes no flag.
        if (viewType == 0)
        {
            dailyRestored = true;
        }
        else if (viewType == 2)
        {
            genericRestored = true;
        }
    }

    /**
     * Listeners are told the requested type for 0, 1 and 2; any other value changes nothing but
     * still stops scrolling. Because currentViewType starts at 0, a request for 0 is ignored until
     * another type has been shown.
     */
    public void setViewType(int viewType)
    {
        if (currentViewType == viewType) return;

        switch (viewType)
        {
            case 1:
                showMonthlyList();
                // update UI state
                if (viewStateListener != null) viewStateListener.onViewTypeChanged(viewType);
                break;

            case 2:
                showGenericGrid();
                // update UI state
                if (viewStateListener != null) viewStateListener.onViewTypeChanged(viewType);
                break;

            case 0:
                showDailyGrid();
                // update UI state
                if (viewStateListener != null) viewStateListener.onViewTypeChanged(viewType);
                break;
        }

        stopScroll();
    }

    /**
     * Each grid adapter is redrawn in full so the selection marks disappear; the monthly adapter
     * is not touched.
     */
    public void clearSelection()
    {
        if (genericAdapter != null)
        {
            genericAdapter.clearSelection();
            genericAdapter.notifyDataSetChanged();
        }

        if (dailyAdapter != null)
        {
            dailyAdapter.clearSelection();
            dailyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the generic adapter is affected; the value goes to its setSingleSelection.
     */
    public void setAllSelected(boolean value)
    {
        if (genericAdapter != null)
        {
            genericAdapter.setSingleSelection(value);
        }
    }

    /**
     * Reads the first visible row of the monthly list for viewType 1 and of the daily grid for any
     * other value, using position 0 when findFirstVisibleItemPosition gives -1 for an empty list.
     * Returns null when the adapter has no item at that position. It reads the stored managers, so
     * the matching layout must have been shown at least once.
     */
    public ContentDateWrapper getFirstVisibleDate(int viewType)
    {
        ContentDateWrapper contentDate = null;

        int firstVisible;
        int position;

        if (viewType == 1)
        {
            firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
            position = firstVisible != -1 ? firstVisible : 0;
            PhotoGroup month = monthlyAdapter.getItemAt(position);
            if (month != null)
            {
                // ContentDateWrapper takes the month first and the year second, and the daily
                // branch passes them in the same order through kind and index.
                contentDate = new ContentDateWrapper(month.getMonth(), month.getYear());
            }
        }
        else
        {
            firstVisible = gridLayoutManager.findFirstVisibleItemPosition();
            position = firstVisible != -1 ? firstVisible : 0;

            GalleryItem galleryItem = dailyAdapter.getItem(position);
            if (galleryItem != null)
            {
                int kind;
                int index;

                // Items without content carry their own month and year.
                if (galleryItem.isContentMissing())
                {
                    kind = galleryItem.getMonth();
                    index = galleryItem.getYear();
                }
                else
                {
                    kind = galleryItem.getContent().getTakenMonth();
                    index = galleryItem.getContent().getTakenYear();
                }

                contentDate = new ContentDateWrapper(kind, index);
            }
        }

        return contentDate;
    }

    /**
     * Reads indexes 0, 1 and 2 of AttrIds.photoGridAttrs as the daily, generic and monthly enable
     * flags and index 3 as the starting layout. Without attrs, all three are enabled and the
     * generic grid is shown.
     */
    public void initAttributes(AttributeSet attrs, int defStyle)
    {
        boolean showDaily = true;
        boolean showMonthly = true;
        boolean showGeneric = true;
        int layoutType = -1;

        if (attrs != null)
        {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, AttrIds.photoGridAttrs, defStyle, 0);
            showDaily = ta.getBoolean(0, true);
            showMonthly = ta.getBoolean(2, true);
            showGeneric = ta.getBoolean(1, true);
            layoutType = ta.getInt(3, -1);
            ta.recycle();
        }

        int spacing = getResources().getDimensionPixelSize(R.dimen.gallery_spacing);
        // The same decoration stays attached across layout switches, since they replace only the
        // manager and adapter.
        GridItemDecoration spacingDecoration = new GridItemDecoration(spacing, false);

        // Lazy-create adapters if not injected
        if (monthlyAdapter == null && showMonthly)
        {
            monthlyAdapter = new MonthlyAdapter(getContext());
        }
        if (dailyAdapter == null && showDaily)
        {
            dailyAdapter = new PhotoGridAdapter(getContext());

            // onChanged fires only for full data-set changes, not for item or range notifications,
            // so only those can apply a pending restore.
            dailyAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
            {
                @Override
                public void onChanged()
                {
                    super.onChanged();
                    restoreScrollState(0);
                }
            });
        }

        if (genericAdapter == null && showGeneric)
        {
            genericAdapter = new SelectableContentAdapter();

            genericAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
            {
                @Override
                public void onChanged()
                {
                    super.onChanged();
                    restoreScrollState(2);
                }
            });
        }

        addItemDecoration(spacingDecoration);
        // A layoutType of -1 means none was given, and the generic grid becomes the starting
        // layout. A given type whose adapter is disabled, or any other value, leaves no adapter
        // set and currentViewType at 0.
        if (layoutType != -1)
        {
            switch (layoutType)
            {
                case 0:
                    if (showDaily) showDailyGrid();
                    break;

                case 1:
                    if (showMonthly) showMonthlyList();
                    break;

                case 2:
                    if (showGeneric) showGenericGrid();
                    break;
            }
        }
        else
        {
            if (showGeneric)
            {
                showGenericGrid();
            }
        }

        // attach popup bubble
        configurePopup();

        // Tells RecyclerView that its own size does not depend on adapter content, so content
        // changes do not force a re-measure of the view.
        setHasFixedSize(true);
    }

    public void updateDailyItem(DailyDataHolder.DailyUpdateChange pair)
    {
        if (dailyAdapter == null) return;
        // The bundle goes in as a change payload, so the adapter can rebind just part of that one
        // row.
        dailyAdapter.notifyItemChanged(pair.getPosition(), pair.getBundle());
    }

    public void notifyItemChangedAt(int position)
    {
        if (genericAdapter == null) return;
        genericAdapter.notifyItemChanged(position);
    }

    /**
     * Re-applies the stored selection to the daily adapter's current items; syncSelection also
     * goes through the generic adapter.
     */
    public void refreshSelection()
    {
        if (dailyAdapter == null) return;
        syncSelection(dailyAdapter.getItems());
    }

    /**
     * Marks each daily item whose content id is in the selected set and tells the adapter, stops
     * once every id has been found, then replaces the set with the ids found. For example,
     * selected {1,2,5} against items holding 1 and 5 leaves {1,5}. Items without content are
     * skipped.
     */
    public void syncSelection(List<GalleryItem> items)
    {
        if (dailyAdapter !=null) {
            Set<Integer> selectedIds = dailyAdapter.getSelectedIds();
            Set<Integer> neededIds = new HashSet<>(selectedIds.size());

            if (!selectedIds.isEmpty())
            {
                for (GalleryItem item : items)
                {
                    ContentItem content = item.getContent();
                    if (content == null) continue;

                    int id = content.getId();
                    if (!selectedIds.contains(id)) continue;

                    content.setSelected(true);
                    // notify adapter to refresh selection state of item
                    dailyAdapter.notifySelectionChanged(content, items);

                    // Add to selectedIds list
                    neededIds.add(id);

                    //found all items
                    if (neededIds.size() == selectedIds.size()) break;
                }

                // Clear state to restore exactly to available items
                selectedIds.clear();
                selectedIds.addAll(neededIds);
            }
        }

        // Same trimming as above, but over the generic adapter's own items rather than the given
        // list, and without notifying the adapter.
        if (genericAdapter!=null) {

            List<ContentItem> collection = genericAdapter.getItems();
            Set<Integer> selectedIds = genericAdapter.getSelectedIds();
            Set<Integer> neededIds = new HashSet<>(selectedIds.size());

            if (!selectedIds.isEmpty())
            {
                for (ContentItem item : collection) {
                    int id = item.getId();
                    if (selectedIds.contains(id)) {
                        item.setSelected(true);

                        // Add to selectedIds list
                        neededIds.add(id);

                        //found all items
                        if (neededIds.size() == selectedIds.size()) return;
                    }
                }

                // Clear state to restore exactly to available items
                selectedIds.clear();
                selectedIds.addAll(neededIds);
            }
        }

    }

    /**
     * The daily set is used when the daily grid is current, and the generic set for the monthly
     * list or the generic grid.
     */
    public Set<Integer> getSelectedContentIds()
    {
        if (currentViewType == 0)
        {
            // Either adapter may be null if it was disabled.
            return dailyAdapter.getSelectedIds();
        }

        return genericAdapter.getSelectedIds();
    }

    /**
     * Switches to the daily grid if another layout is current, then puts the matched position at
     * the top edge with offset 0. Nothing scrolls when the day is not found, and the view-state
     * listener is not notified here. The cast holds because GridLayoutManager extends
     * LinearLayoutManager.
     */
    public void scrollToDay(int kind, int index, int day)
    {
        int viewType = getCurrentViewType();
        if (viewType != 0)
        {
            // change viewtype
            showDailyGrid();
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (dailyAdapter != null)
        {
            int position = dailyAdapter.indexOfPhoto(kind, index, day);
            if (position != -1 && layoutManager != null)
            {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /**
     * Offset 0 aligns row 0's top with the list's top edge, whereas scrollToPosition only scrolls
     * until the row is visible.
     */
    public void scrollToTop()
    {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager != null)
        {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Calls selectAll on the generic and daily adapters and redraws each in full; the monthly list
     * is not touched.
     */
    public void refreshAdapters()
    {
        if (genericAdapter != null)
        {
            genericAdapter.selectAll();
            genericAdapter.notifyDataSetChanged();
        }

        if (dailyAdapter != null)
        {
            dailyAdapter.selectAll();
            dailyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks each present adapter to skip the diff on its next update; setDailyAdapterData calls
     * this while content is loading.
     */
    public void clearAdapters()
    {
        if (dailyAdapter != null) dailyAdapter.suppressNextDiff();
        if (monthlyAdapter != null) monthlyAdapter.suppressNextDiff();
        if (genericAdapter != null) genericAdapter.suppressNextDiff();
    }

    /**
     * With withAnimation false, only the field changes and the adapters keep their mode;
     * setSelectionMode always passes true.
     */
    public void applySelectionMode(boolean selectionMode, boolean withAnimation)
    {
        this.selectionMode = selectionMode;

        if (dailyAdapter != null && withAnimation)
        {
            dailyAdapter.setSelectionMode(selectionMode);
        }

        if (genericAdapter != null && withAnimation)
        {
            genericAdapter.setSelectionMode(selectionMode);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Binds the stored handler again after detach cleared it, and gives the monthly list a new
        // PhotoGridListener.
        setHandler(handler);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // Releases the handler references on detach; they are bound again on attach.
        if (genericAdapter != null) genericAdapter.setHeaderBinder(null);
        if (dailyAdapter != null) dailyAdapter.setHeaderBinder(null);
        if (monthlyAdapter != null) monthlyAdapter.setHeaderBinder(null);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        // A state that is not a Bundle goes to super unchanged and leaves savedLayoutState as it
        // was, but a restore is still marked pending.
        if (state instanceof Bundle bundle)
        {

            savedLayoutState = bundle.getParcelable("grid_saved_state");
            Parcelable superState = bundle.getParcelable("super_state");
            // Let the super class restore its own state
            state = superState;
        }

        // Now that we have the Grid layout state, mark that restore is pending
        restorePending = true;
        // the adapter data observers apply it on the next data change
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        // Wraps the RecyclerView state together with the current layout manager's state under the
        // keys that onRestoreInstanceState reads. The saved state belongs to whichever layout is
        // current at save time.
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("super_state", superState);

        RecyclerView.LayoutManager layout = getLayoutManager();
        if (layout != null)
        {
            Parcelable gridState = layout.onSaveInstanceState();
            bundle.putParcelable("grid_saved_state", gridState);
        }

        return bundle;
    }

    public void setDailyAdapterData(ContentsState contents)
    {
        // While loading, clearAdapters runs first so that each adapter's next submit skips its
        // diff.
        if (contents.isLoading()) clearAdapters();
        setDailyAdapterData(contents.getMarkers());
        // restore the selection state on the new items
        syncSelection(contents.getMarkers());
    }

    public void setDailyAdapterData(List<GalleryItem> data)
    {
        if (dailyAdapter == null) return;
        // Does nothing when the daily grid is disabled.
        dailyAdapter.submitList(data);
    }

    public void setGenericAdapterData(List<ContentItem> data)
    {
        if (genericAdapter == null) return;
        genericAdapter.submitList(data);
    }

    @SuppressWarnings("unused")
    public PhotoGridAdapter getDailyAdapter()
    {
        return dailyAdapter;
    }

    @SuppressWarnings("unused")
    public SelectableContentAdapter getGenericAdapter()
    {
        return genericAdapter;
    }

    @SuppressWarnings("unused")
    public MonthlyAdapter getMonthlyAdapter()
    {
        return monthlyAdapter;
    }

    @SuppressWarnings("unused")
    public int getCurrentViewType()
    {
        return currentViewType;
    }

    /**
     * Static entry point to the private scrollToDate.
     */
    public static void scrollToDateOf(PhotoGrid photoGrid, PhotoGroup month)
    {
        photoGrid.scrollToDate(month);
    }

    public void setHandler(ActionHandler<ContentItem> handler)
    {
        this.handler = handler;

        if (dailyAdapter != null) dailyAdapter.setHeaderBinder(handler);
        // The monthly list always gets a PhotoGridListener bound to this grid, not the supplied handler.
        if (monthlyAdapter != null) monthlyAdapter.setHeaderBinder(new PhotoGridListener(PhotoGrid.this));
        if (genericAdapter != null) genericAdapter.setHeaderBinder(handler);
    }

    @SuppressWarnings("unused")
    public void setOnSelectionStateChangedListener(SelectionListener listener)
    {
        if (dailyAdapter != null) dailyAdapter.setSelectionListener(listener);
        if (genericAdapter != null) genericAdapter.setSelectionListener(listener);
    }

    @SuppressWarnings("unused")
    public boolean isSelectionMode()
    {
        return selectionMode;
    }

    public void setSelectionMode(boolean selectionMode)
    {
        applySelectionMode(selectionMode, true);
    }

    public void setViewStateChangeListener(PhotoGridHost host)
    {
        this.viewStateListener = host;
    }

    /**
     * Passes the flag to each present adapter's setSkipDiff, the monthly one included.
     */
    public void setSkipAdapterDiffCalculation(boolean value)
    {
        if (dailyAdapter != null) dailyAdapter.setSkipDiff(value);
        if (monthlyAdapter != null) monthlyAdapter.setSkipDiff(value);
        if (genericAdapter != null) genericAdapter.setSkipDiff(value);
    }
}
