/*
 * Turns a TimeMachineItem and a loading flag into text, colours, a drawable and visibility for a
 * paged screen with an included toolbar. setItem and setLoading store the value, set dirty bit 1
 * or 2, notify a property change and request a rebind. invalidateAll sets bit 4 and also
 * invalidates the toolbar. executeBindings snapshots and clears the flags under the lock, derives
 * its values from the current item and loading, writes only the views whose dependency bits were
 * dirty, and always ends by executing the toolbar.
 */
package app.databinding;

import com.elmera.android.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.ViewBindings;

import com.elmera.android.R;
import com.elmera.commons.database.model.TimeMachineItem;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binds the time machine screen, which shows a year count, a place and an empty state, with an
 * included toolbar.
 */
public class ActivityTimeMachineBindingImpl extends ActivityTimeMachineBinding {

    /**
     * Filled in the static block at the bottom of the class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long mDirtyFlags = -1L;
    @Nullable
    private final ToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * mapBindings walks the view tree once and returns the slot array that the private constructor
     * casts.
     */
    public ActivityTimeMachineBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        // Fourteen slots, with slot 9 for the toolbar include and slots 10 to 13 filled through
        // VIEW_IDS.
        this(component, view, mapBindings(component, view, 14, INCLUDES, VIEW_IDS));
    }

    private ActivityTimeMachineBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Local field count is 0, so nothing is observed here and onFieldChange always returns
        // false.
        super(component, view, 0, (LinearLayout) objects[7], (LinearLayout) objects[6], (ImageView) objects[1], (ImageView) objects[2], (CircleIndicator) objects[12], (RecyclerView) objects[10], (TextView) objects[5], (ProgressBar) objects[13], (TextView) objects[8], (TextView) objects[3], (TextView) objects[4], (ViewPager) objects[11]);
        // Tags on the bound views are cleared once mapping has read them.
        this.headerLayout.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.leftArrow.setTag((Object) null);
        this.rightArrow.setTag((Object) null);
        this.toolbarBinding = (ToolbarBinding) objects[9];
        // Registering the toolbar makes its lifecycle and its pending work follow this binding.
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.dayText.setTag((Object) null);
        this.yearText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.dateText.setTag((Object) null);
        this.setRootTag(view);
        // Runs last because it touches toolbarBinding, which is only assigned above.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }

        // Pending work in the toolbar keeps this binding reported as pending even when its own
        // flags are zero.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means everything; item and loading use bits 1 and 2.
            this.mDirtyFlags = 4L;
        }

        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        // The value is stored before the dirty bit is set and the rebind requested, so the next
        // pass reads it.
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable TimeMachineItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 is ORed in rather than assigned, so bits already pending, such as a full
            // rebind, are kept.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    // Dirty bits: 1 item, 2 loading, 4 everything; higher bits select the branch values.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so setter calls during the pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TimeMachineItem item = this.item;
        Boolean loading = this.loading;
        String yearsText = null;
        String place;
        int yearAgo;
        int hasItem;
        String quantityString;
        int countColor;
        int labelColor;
        int infoVisibility;
        Drawable calendarDrawable;
        int noItem;
        long flags = dirtyFlags;
        // 7 covers item, loading and everything; the branch runs if any of them is dirty.
        if ((flags & 7L) != 0L) {
            // The mask 5 is item | everything, which is the set of bits that item-derived values
            // depend on.
            long itemMask = flags & 5L;
            // Example: after only setLoading, flags is 2, so itemMask is 0 and the item-derived
            // values take the defaults below and are never written.
            if (itemMask != 0L) {
                // A null item gives a null place and yearAgo 0.
                if (item != null) {
                    place = item.getPlace();
                    yearAgo = item.getYearAgo();
                } else {
                    place = null;
                    yearAgo = 0;
                }

                if (item != null) {
                    hasItem = 1;
                } else {
                    hasItem = 0;
                }

                if (itemMask != 0L) {
                    long branchFlags;
                    long textFlag;
                    if (hasItem != 0) {
                        // These higher bits only record which branch of the ternaries below is
                        // taken; the has-item side sets 0x100, which makes yearNumber get
                        // computed.
                        branchFlags = flags | 0x40L | 0x100L | 0x400L | 0x1000L;
                        textFlag = 16384L;
                    } else {
                        branchFlags = flags | 0x20L | 0x80L | 0x200L | 0x800L;
                        textFlag = 8192L;
                    }
                    flags = branchFlags | textFlag;
                }

                // This result is thrown away; the same string is worked out again on the next
                // line.
                this.dateText.getResources().getQuantityString(R.plurals.quantity_years, yearAgo, Integer.valueOf(yearAgo));
                // The plural is chosen by yearAgo, so with no item it is built for 0.
                quantityString = this.dateText.getResources().getQuantityString(R.plurals.quantity_years, yearAgo, Integer.valueOf(yearAgo));

                // With an item the count is coral and the label dark grey; without one both use
                // silver shades.
                countColor = ViewDataBinding.getColorFromResource(this.titleText, hasItem != 0 ? R.color.coral : R.color.silverThree);
                labelColor = hasItem != 0 ? ViewDataBinding.getColorFromResource(this.dateText, R.color.darkGrey) : ViewDataBinding.getColorFromResource(this.dateText, R.color.silverFour);

                if (hasItem != 0) {
                    infoVisibility = 0;
                } else {
                    // 4 is View.INVISIBLE, so the info row keeps its space when there is no item.
                    infoVisibility = 4;
                }

                // The calendar drawable is loaded on every item pass, whether or not there is an
                // item.
                calendarDrawable = AppCompatResources.getDrawable(this.rightArrow.getContext(), R.drawable.ic_calendar);
            } else {
                // These defaults never reach the views, because the view writes below are gated on
                // the same mask.
                calendarDrawable = null;
                place = null;
                quantityString = null;
                yearAgo = 0;
                labelColor = 0;
                countColor = 0;
                infoVisibility = 0;
                hasItem = 0;
            }

            // noItem is worked out on every dirty pass, including loading-only ones, because the
            // empty state needs it.
            if (item == null) {
                noItem = 1;
            } else {
                noItem = 0;
            }

            // Bit 0x10 marks the no-item path, where the empty state depends on the loading state.
            if ((flags & 7L) != 0L) {
                if (noItem != 0) {
                    flags |= 0x10L;
                } else {
                    flags |= 8L;
                }
            }
        } else {
            calendarDrawable = null;
            place = null;
            quantityString = null;
            noItem = 0;
            yearAgo = 0;
            labelColor = 0;
            countColor = 0;
            infoVisibility = 0;
            hasItem = 0;
        }

        // Mask 6 is loading or everything, the bits the loading-driven views depend on.
        long loadingMask = flags & 6L;
        boolean notLoading;
        if (loadingMask != 0L) {
            // safeUnbox turns a null Boolean into false, so a null loading value counts as not
            // loading.
            notLoading = !ViewDataBinding.safeUnbox(loading);
        } else {
            notLoading = false;
        }

        // On a loading-only pass 0x100 is never set and yearNumber stays null, and the count text
        // is not written then.
        String yearNumber = (flags & 0x100L) != 0L ? String.valueOf(yearAgo) : null;

        // Needed when only the item bit is dirty: flags 1 gives loadingMask 0 and notLoading
        // false, so without this recompute a cleared item would not show the empty state.
        if ((flags & 0x10L) != 0L) {
            notLoading = !ViewDataBinding.safeUnbox(loading);
        }

        long emptyMask = flags & 7L;
        // The empty view shows only when there is no item and loading is not under way.
        boolean showEmpty = emptyMask != 0L ? noItem != 0 ? notLoading : false : false;

        long itemTextMask = flags & 5L;
        // Without an item the count reads "1"; with an item it reads the yearAgo number, for
        // example 3 gives "3".
        String countText = itemTextMask != 0L ? hasItem != 0 ? yearNumber : String.valueOf(1) : yearsText;

        if (emptyMask != 0L) {
            // headerLayout follows showEmpty on every item, loading or full pass.
            ViewBindings.setVisibilityFromBoolean(this.headerLayout, showEmpty);
        }

        // Only item or full passes rewrite these, so a loading-only pass leaves the item views as
        // they were.
        if (itemTextMask != 0L) {
            this.contentLayout.setVisibility(infoVisibility);
            this.leftArrow.setVisibility(infoVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.rightArrow, calendarDrawable);
            TextViewBindingAdapter.setText(this.dayText, place);
            TextViewBindingAdapter.setText(this.titleText, countText);
            this.titleText.setTextColor(countColor);
            TextViewBindingAdapter.setText(this.dateText, quantityString);
            this.dateText.setTextColor(labelColor);
        }

        // Only loading or full passes touch these four views; an item-only pass leaves their
        // visibility unchanged.
        if (loadingMask != 0L) {
            // These views are hidden while loading and shown otherwise.
            ViewBindings.setVisibilityFromBoolean(this.rightArrow, notLoading);
            ViewBindings.setVisibilityFromBoolean(this.yearText, notLoading);
            ViewBindings.setVisibilityFromBoolean(this.titleText, notLoading);
            ViewBindings.setVisibilityFromBoolean(this.dateText, notLoading);
        }

        // Runs on every pass, even when none of this binding's bits were dirty.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    static {
        // Fourteen slots; the toolbar include sits under root index 0 and its binding lands in
        // slot 9.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{9}, new int[]{R.layout.toolbar});
        // Slots 10 to 13 are found by id and match the constructor's casts to the list, pager,
        // indicator and progress bar.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.persons, 10);
        VIEW_IDS.put(R.id.view_pager, 11);
        VIEW_IDS.put(R.id.indicator, 12);
        VIEW_IDS.put(R.id.progressBar, 13);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and leave both variables unchanged.
        if (BR.loading == variableId) {
            // The cast throws ClassCastException if a value that is not a Boolean is passed for
            // this id.
            setLoading((Boolean) variable);
        } else if (BR.item == variableId) {
            setItem((TimeMachineItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
