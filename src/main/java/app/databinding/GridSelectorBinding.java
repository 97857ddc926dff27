/*
 * Binds a ContentProcessView and an integer position to a selector with daily, monthly and general
 * entries. The position chooses which entry is checked and shows a blue icon, and the model's
 * isSelectionEnabled decides whether monthlyRow is visible. Five clickable layouts each get a
 * ClickHandler with its own source id. onPositionClick turns that id into a call on the current
 * model: showSelection, hideSelection, or setLayoutMode with 0, 1 or 2. Setters record dirty bits
 * and request a rebind; executeBindings snapshots the bits and refreshes only the views whose
 * inputs changed.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.photos.ContentProcessView;
import app.util.ViewBindings;

public class GridSelectorBinding extends IntValueBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings locates all twelve slots through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    /**
     * Each of these listeners is a ClickHandler that carries a source id from 1 to 5, set in the
     * constructor; the id, not the field, selects the action in onPositionClick.
     */
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback19;
    private final LinearLayout dailyRow;
    private final LinearLayout monthlyRow;
    private final CheckedTextView mboundView10;
    private final ImageView mboundView11;
    private final CheckedTextView mboundView5;
    private final ImageView mboundView7;
    private final ImageView dailyIcon;
    private final CheckedTextView mboundView8;
    private final LinearLayout mboundView9;
    private final LinearLayout monthlyRowContainer;
    private final LinearLayout generalRow;
    private final LinearLayout rootLayout;

    public GridSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a twelve-element array, and the private constructor reads slots 0 to
        // 11.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is full invalidation; bit 1 is a new model, bit 2 a new position.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is built with a local field count of 0, so no observable field ever
        // reports a change here.
        return false;
    }

    @Override // ClickListener.ClickHandler
    public final void onPositionClick(int sourceId, View view) {
        ContentProcessView contentProcessView;
        ContentProcessView contentProcessView2;
        ContentProcessView contentProcessView3;
        ContentProcessView contentProcessView4;
        ContentProcessView contentProcessView5;
        // Source 1 comes from mCallback16 on dailyRow and calls showSelection on the model read at
        // click time; with a null model the click is ignored.
        if (sourceId == 1) {
            contentProcessView = this.model;
            if (contentProcessView != null) {
                contentProcessView.showSelection();
                return;
            }
            return;
        }
        // Source 2 comes from mCallback19 on monthlyRow.
        if (sourceId == 2) {
            contentProcessView2 = this.model;
            if (contentProcessView2 != null) {
                contentProcessView2.hideSelection();
                return;
            }
            return;
        }
        // Source 3 comes from mCallback15 on generalRow.
        if (sourceId == 3) {
            contentProcessView3 = this.model;
            if (contentProcessView3 != null) {
                // Layout position values match the position checks in executeBindings: 0 daily, 1 monthly,
                // 2 general.
                contentProcessView3.setLayoutMode(2);
                return;
            }
            return;
        }
        // Source 4 comes from mCallback18 on monthlyRowContainer and selects mode 0.
        if (sourceId == 4) {
            contentProcessView4 = this.model;
            if (contentProcessView4 != null) {
                contentProcessView4.setLayoutMode(0);
                return;
            }
            return;
        }
        // Source 5 comes from mCallback17 on the layout in slot 9 and selects mode 1; any other id
        // does nothing.
        if (sourceId != 5) {
            return;
        }
        contentProcessView5 = this.model;
        if (contentProcessView5 != null) {
            contentProcessView5.setLayoutMode(1);
        }
    }

    @Override // app.databinding.IntValueBinding
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            // Bit 2 passes mask 6 but not mask 5, so a new position redraws icons and checks
            // without touching monthlyRow's visibility.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override // app.databinding.IntValueBinding
    public void setModel(ContentProcessView contentProcessView) {
        this.model = contentProcessView;
        synchronized (this) {
            // Bit 1 passes mask 5 but not mask 6, so a new model re-reads only isSelectionEnabled.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The snapshot is taken and cleared under one lock; a setter that runs after this
            // marks new bits, and the next pass picks up its value.
            this.mDirtyFlags = 0L;
        }
        ContentProcessView contentProcessView = this.model;
        int position = this.position;
        // Selection is only queried when the model or a full invalidation is dirty; a null
        // model means disabled, hiding the monthly row.
        boolean isSelectionEnabled = (dirtyFlags & 5) != 0 && contentProcessView != null ? contentProcessView.isSelectionEnabled() : false;
        Drawable monthlyDrawable = null;
        // Mask 6 is a position change or full invalidation; icons and check marks are then recomputed.
        long modeFlags = 6 & dirtyFlags;
        boolean isDaily;
        Drawable generalDrawable;
        Drawable dailyDrawable;
        boolean isGeneral;
        boolean isMonthly;
        if (modeFlags != 0) {
            // Any position other than 0, 1 or 2 leaves all three rows unchecked with plain icons.
            isDaily = position == 0;
            isMonthly = position == 1;
            isGeneral = position == 2;
            if (modeFlags != 0) {
                dirtyFlags |= isDaily ? 256L : 128L;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= isMonthly ? 64L : 32L;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= isGeneral ? 16L : 8L;
            }
            // Each row gets the blue icon when selected, e.g. position 1 gives the blue monthly icon
            // and plain daily and general icons.
            dailyDrawable = AppCompatResources.getDrawable(this.dailyIcon.getContext(), isDaily ? R.drawable.ic_grid_daily_blue : R.drawable.ic_grid_daily);
            monthlyDrawable = AppCompatResources.getDrawable(this.mboundView11.getContext(), isMonthly ? R.drawable.ic_grid_monthly_blue : R.drawable.ic_grid_monthly);
            generalDrawable = isGeneral ? AppCompatResources.getDrawable(this.mboundView7.getContext(), R.drawable.ic_grid_general_blue)
                    : AppCompatResources.getDrawable(this.mboundView7.getContext(), R.drawable.ic_grid_general);
        } else {
            // These defaults are never applied to views, because the block that uses them checks
            // the same mask 6.
            generalDrawable = null;
            dailyDrawable = null;
            isGeneral = false;
            isMonthly = false;
            isDaily = false;
        }
        // dailyRow gets source 1, monthlyRow 2, generalRow 3, monthlyRowContainer 4 and the layout
        // in slot 9 gets 5.
        if ((4 & dirtyFlags) != 0) {
            // Listeners are attached once on full invalidation; clicks read the current model.
            this.dailyRow.setOnClickListener(this.mCallback16);
            this.monthlyRow.setOnClickListener(this.mCallback19);
            this.generalRow.setOnClickListener(this.mCallback15);
            this.monthlyRowContainer.setOnClickListener(this.mCallback18);
            this.mboundView9.setOnClickListener(this.mCallback17);
        }
        if ((dirtyFlags & 6) != 0) {
            // Each icon and its CheckedTextView follow the same boolean; for example, position 2
            // checks mboundView5, gives mboundView7 the blue general icon, and unchecks the other
            // two.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, monthlyDrawable);
            this.mboundView10.setChecked(isMonthly);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, generalDrawable);
            this.mboundView5.setChecked(isGeneral);
            ImageViewBindingAdapter.setImageDrawable(this.dailyIcon, dailyDrawable);
            this.mboundView8.setChecked(isDaily);
        }
        // Mask 5 is a new model (1) or full invalidation (4); for example, flags 2 from
        // setPosition give 5 & 2 = 0, so the false computed above is not applied and visibility
        // stays as it was.
        if ((dirtyFlags & 5) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.monthlyRow, isSelectionEnabled);
        }
    }

    private GridSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass receives no views, so every bound view is held in a field of this class.
        super(bindingComponent, view, 0);
        // All bits are set here, but invalidateAll at the end replaces them with 4.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[1];
        this.dailyRow = linearLayout2;
        linearLayout2.setTag(null);
        // Slot 10 is the view that gets the monthly icon and slot 11 the CheckedTextView checked
        // for position 1.
        ImageView imageView = (ImageView) bindings[10];
        this.mboundView11 = imageView;
        imageView.setTag(null);
        CheckedTextView checkedTextView = (CheckedTextView) bindings[11];
        this.mboundView10 = checkedTextView;
        checkedTextView.setTag(null);
        LinearLayout linearLayout3 = (LinearLayout) bindings[2];
        this.monthlyRow = linearLayout3;
        linearLayout3.setTag(null);
        LinearLayout linearLayout4 = (LinearLayout) bindings[3];
        this.generalRow = linearLayout4;
        linearLayout4.setTag(null);
        ImageView imageView2 = (ImageView) bindings[4];
        this.mboundView7 = imageView2;
        imageView2.setTag(null);
        CheckedTextView checkedTextView2 = (CheckedTextView) bindings[5];
        this.mboundView5 = checkedTextView2;
        checkedTextView2.setTag(null);
        LinearLayout linearLayout5 = (LinearLayout) bindings[6];
        this.monthlyRowContainer = linearLayout5;
        linearLayout5.setTag(null);
        ImageView imageView3 = (ImageView) bindings[7];
        this.dailyIcon = imageView3;
        imageView3.setTag(null);
        CheckedTextView checkedTextView3 = (CheckedTextView) bindings[8];
        this.mboundView8 = checkedTextView3;
        checkedTextView3.setTag(null);
        LinearLayout linearLayout6 = (LinearLayout) bindings[9];
        this.mboundView9 = linearLayout6;
        linearLayout6.setTag(null);
        setRootTag(view);
        // The action for each layout depends only on these ids through onPositionClick, so each
        // layout must keep its id when listeners are reassigned.
        this.mCallback15 = new ClickHandler(this, 3);
        this.mCallback16 = new ClickHandler(this, 1);
        this.mCallback17 = new ClickHandler(this, 5);
        this.mCallback18 = new ClickHandler(this, 4);
        this.mCallback19 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.position == variableId) {
            // The value is cast to Integer and unboxed, so it must be a non-null Integer.
            setPosition((Integer) variable);
        } else if (BR.viewModel == variableId) {
            setModel((ContentProcessView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
