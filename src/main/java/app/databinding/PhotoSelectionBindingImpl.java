/*
 * Concrete binding that keeps a photo header in step with two observable inputs: an
 * ObservableCounter set as filter and an ObservableHeaderState set as sort. Setters and
 * field-change callbacks only OR a bit into mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits, re-registers listeners on whichever observable fields it
 * re-reads, and updates only the views whose bits are set. Listener slot 0 is for filter, slot 2
 * for sort, slot 5 for filter.count, and slots 1, 3, 4, 6 and 7 for sort's subtitle, visible,
 * title, empty and loading fields.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.photos.ObservableCounter;
import app.photos.ObservableHeaderState;
import app.util.ViewBindings;

/**
 * Binds the photo toolbar layout: the processing indicator shown while items are left to process,
 * plus select all's label, subtitle, and the selection row and select all shown in selection mode
 * (empty), taken from the bound header-state object.
 */
public class PhotoSelectionBindingImpl extends FilterPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 6 to 12 in the bindings array that mapBindings fills. The
     * private constructor reads those slots by index, so an entry moved here must move there too.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.elmera.android.R.id.title_wrapper, 6);
        sViewsWithIds.put(com.elmera.android.R.id.title, 7);
        sViewsWithIds.put(com.elmera.android.R.id.photos_options, 8);
        sViewsWithIds.put(com.elmera.android.R.id.upload_button, 9);
        sViewsWithIds.put(com.elmera.android.R.id.menu_button, 10);
        sViewsWithIds.put(com.elmera.android.R.id.cancel_selection_button, 11);
        sViewsWithIds.put(com.elmera.android.R.id.selection_title, 12);
    }
    @NonNull
    private final AppBarLayout mAppBar;
    @NonNull
    private final android.widget.LinearLayout mSelectionRow;
    /**
     * Bits of pending work: 0x1 filter, 0x2 sort.subtitle, 0x4 sort, 0x8 sort.visible, 0x10
     * sort.title, 0x20 filter.count, 0x40 sort.empty, 0x80 sort.loading and 0x100 everything. The
     * initial value of -1 has every bit set until the constructor's invalidateAll narrows it to
     * 0x100.
     */
    private long mDirtyFlags = -1L;

    public PhotoSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, slots 0 to 13; it must cover the highest slot
        // index read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PhotoSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 local field slots cover the ids 0 to 7 used by updateRegistration and
        // onFieldChange. The twelve views go to the base class in constructor order, so each
        // bindings index must line up with the parameter it fills.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            );
        // Each bound view's tag is reset to null before setRootTag marks the root for this
        // binding.
        this.filterLayout.setTag(null);
        this.countText.setTag(null);
        this.resetButton.setTag(null);
        this.mAppBar = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.mAppBar.setTag(null);
        // Slot 13, like slot 0 for the app bar, is kept only in this class's private fields.
        this.mSelectionRow = (android.widget.LinearLayout) bindings[13];
        this.mSelectionRow.setTag(null);
        this.titleText.setTag(null);
        this.sortLabel.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views show the state for
        // null filter and sort until the setters run.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so the next pass refreshes all
                // views and re-registers every listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result tells the base class
        // to schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectionState((ObservableCounter) object, fieldId);
            case 1 :
                return onChangeSelectionText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangePhotosModel((ObservableHeaderState) object, fieldId);
            case 3 :
                return onChangeUploadEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeSelectedCount((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeMenuVisible((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeCancelVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectionState(ObservableCounter ObservableCounter, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField and ObservableBoolean report
        // from set; any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedCount(ObservableField<Integer> selectedCount, int fieldId) {
        // A filter.count change marks 0x20, which only the 0x121 mask includes, so only the
        // processing indicator's visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhotosModel(ObservableHeaderState ObservableHeaderState, int fieldId) {
        // A change on the sort object itself marks 0x4, which every sort mask includes, so all
        // five sort fields are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUploadEnabled(ObservableBoolean uploadEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuVisible(ObservableBoolean menuVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCancelVisible(ObservableBoolean cancelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(ObservableField<String> titleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectionText(ObservableField<String> selectionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFilter(@Nullable ObservableCounter Filter) {
        // Moves the slot-0 listener from the old counter to the new one (null removes it) before
        // storing the field, so a change on the previous counter no longer marks this binding
        // dirty.
        updateRegistration(0, Filter);
        this.filter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own property, then schedules executeBindings
        // instead of running it immediately.
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setSort(@Nullable ObservableHeaderState Sort) {
        // Same steps as setFilter, using slot 2 and bit 0x4; the listeners on sort's nested fields
        // are refreshed only in executeBindings.
        updateRegistration(2, Sort);
        this.sort = Sort;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means any bit set after this point is kept for
            // the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // filter
        ObservableCounter filter = this.filter;
        // sort
        ObservableHeaderState sort = this.sort;
        // filter.count.get() != 0
        boolean filterSelectedCountNotZero = false;
        // filter.count
        ObservableField<Integer> filterSelectedCount = null;
        // sort.subtitle
        ObservableField<String> sortSubtitle = null;
        // sort.subtitle.get()
        String sortSubtitleGet = null;
        // sort.visible
        ObservableBoolean sortVisible = null;
        // sort.visible.get()
        boolean sortVisibleGet = false;
        // sort.title
        ObservableField<String> sortTitle = null;
        // sort.title.get()
        String sortTitleGet = null;
        // sort.empty
        ObservableBoolean sortEmpty = null;
        // sort.empty.get()
        boolean sortEmptyGet = false;
        // sort.loading
        ObservableBoolean sortLoading = null;
        // sort.loading.get()
        boolean sortLoadingGet = false;

        // Runs when filter, filter.count or everything is dirty; the count field is re-read from
        // the current filter so the slot-5 listener follows a newly set counter.
        if ((dirtyFlags & 0x121L) != 0) {


                if (filter != null) {
                    // read filter.count
                    filterSelectedCount = filter.count;
                }
                updateRegistration(5, filterSelectedCount);


                // read filter.count.get() != 0
                filterSelectedCountNotZero = ViewDataBinding.safeUnbox(filterSelectedCount != null ? filterSelectedCount.get() : null) != 0;
        }
        // 0x1de is the union of all sort-related bits, so this single test skips every sort read
        // when only filter bits are set.
        if ((dirtyFlags & 0x1deL) != 0) {
            // Each inner mask pairs one field's bit with 0x4 and 0x100. For example, with only
            // 0x10 set, only the title mask 0x114 matches, so the subtitle, visible, empty and
            // loading reads are skipped and their views are left alone.
            if((dirtyFlags & 0x106L) != 0) {

                    if (sort != null) {
                        // read sort.subtitle
                        sortSubtitle = sort.subtitle;
                    }
                    // Called even when sortSubtitle is null, which drops the slot-1 listener left
                    // over from a previous sort.
                    updateRegistration(1, sortSubtitle);


                    if (sortSubtitle != null) {
                        // read sort.subtitle.get()
                        sortSubtitleGet = sortSubtitle.get();
                    }
            }
            if((dirtyFlags & 0x10cL) != 0) {

                    if (sort != null) {
                        // read sort.visible
                        sortVisible = sort.visible;
                    }
                    updateRegistration(3, sortVisible);


                    if (sortVisible != null) {
                        // read sort.visible.get()
                        sortVisibleGet = sortVisible.get();
                    }
            }
            if((dirtyFlags & 0x114L) != 0) {

                    if (sort != null) {
                        // read sort.title
                        sortTitle = sort.title;
                    }
                    updateRegistration(4, sortTitle);


                    if (sortTitle != null) {
                        // read sort.title.get()
                        sortTitleGet = sortTitle.get();
                    }
            }
            if((dirtyFlags & 0x144L) != 0) {

                    if (sort != null) {
                        // read sort.empty
                        sortEmpty = sort.empty;
                    }
                    updateRegistration(6, sortEmpty);


                    if (sortEmpty != null) {
                        // read sort.empty.get()
                        sortEmptyGet = sortEmpty.get();
                    }
            }
            if((dirtyFlags & 0x184L) != 0) {

                    if (sort != null) {
                        // read sort.loading
                        sortLoading = sort.loading;
                    }
                    updateRegistration(7, sortLoading);


                    if (sortLoading != null) {
                        // read sort.loading.get()
                        sortLoadingGet = sortLoading.get();
                    }
            }
        }

        // A null filter or null count unboxes to 0, hiding the processing indicator.
        if ((dirtyFlags & 0x121L) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.filterLayout, filterSelectedCountNotZero);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // sort.empty drives both countText and the selection row, so the two show or hide
            // together; a null sort leaves sortEmptyGet false.
            ViewBindings.setVisibilityFromBoolean(this.countText, sortEmptyGet);
            ViewBindings.setVisibilityFromBoolean(this.mSelectionRow, sortEmptyGet);
        }
        if ((dirtyFlags & 0x10cL) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.resetButton, sortVisibleGet);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            // countText shows sort.title, and a null sort or title passes null here.
            TextViewBindingAdapter.setText(this.countText, sortTitleGet);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            TextViewBindingAdapter.setText(this.sortLabel, sortSubtitleGet);
        }
        // This runs after the subtitle text is set; both touch sortLabel, visibility here
        // follows sort.loading, so a null sort hides it.
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.sortLabel, sortLoadingGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Known ids go to the typed setter, so a value of the wrong type throws ClassCastException
        // there; any other id leaves state untouched and returns false.
        if (BR.filter == variableId) {
            setFilter((ObservableCounter) variable);
        } else if (BR.model == variableId) {
            // The model variable id is routed to setSort, so the header state is bound under the
            // name model.
            setSort((ObservableHeaderState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
