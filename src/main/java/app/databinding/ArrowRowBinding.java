/*
 * Binds a country entry and an action handler to a clickable row layout: the badge gets the
 * country icon, the title gets the entry's count as formatted by ContentCountFormatter, and the
 * label gets the country name. Setters store the value, set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose inputs changed. A click on the root layout goes through a ClickHandler back to
 * onPositionClick, which passes the current item to the handler's onItemClick.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import app.country.CountryEntry;
import actions.ActionHandler;
import app.util.ContentCountFormatter;
import app.util.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ArrowRowBinding extends CountryItemBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the arrow view's id to slot 4, so mapBindings finds that view by id; the other slots
     * are found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new handler, bit 2 a new item and bit 4 a full invalidation; every read and
     * write happens inside a synchronized block on this binding.
     */
    private long mDirtyFlags;
    private final View.OnClickListener mCallback1;
    private final RelativeLayout mboundView0;
    private final TextView title;

    static {
        sViewsWithIds.put(R.id.arrow, 4);
    }

    public ArrowRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings returns a five-element array indexed by slot, which the private constructor
        // casts into typed views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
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
            // Assigning instead of OR-ing drops other pending bits, which is enough because 4
            // alone passes both checks in executeBindings: the item mask 6 and the listener mask
            // 4.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is built with a local field count of 0, so no observable field ever
        // reports a change.
        return false;
    }

    @Override // ClickListener.ClickHandler
    public final void onPositionClick(int sourceId, View view) {
        // Only one ClickHandler exists, so sourceId is not checked; a null handler makes the click
        // a no-op.
        ActionHandler actionHandler = this.viewModel;
        // The item is read at click time, so the handler gets the current entry, possibly
        // null.
        CountryEntry countryEntry = this.item;
        if (actionHandler != null) {
            actionHandler.onItemClick(countryEntry);
        }
    }

    @Override // app.databinding.CountryItemBinding
    public void setViewModel(ActionHandler actionHandler) {
        this.viewModel = actionHandler;
        synchronized (this) {
            // Bit 1 alone updates no view, because executeBindings tests only masks 6 and 4; the
            // new handler is used at the next click.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override // app.databinding.CountryItemBinding
    public void setItem(CountryEntry countryEntry) {
        this.item = countryEntry;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the same lock means a setter that runs during this pass sets fresh
            // bits and schedules another pass, so its change is not lost.
            this.mDirtyFlags = 0L;
        }
        int count = 0;
        String countryName = null;
        String countText = null;
        CountryEntry countryEntry = this.item;
        // Mask 6 covers a new item (2) or full invalidation (4); for example, flags 1 from
        // setViewModel give 6 & 1 = 0, so no text or icon is reset.
        long changedFlags = 6 & dirtyFlags;
        if (changedFlags != 0) {
            if (countryEntry != null) {
                countryName = countryEntry.getCountryName();
                count = countryEntry.getCount();
            }
            // With a null item the count stays 0 and the formatter still runs, so the title gets
            // the text for zero while the label gets null.
            countText = ContentCountFormatter.getContentsCountText(getRoot().getContext(), count);
        }
        if (changedFlags != 0) {
            ViewBindings.setCountryIcon(this.badge, countryEntry);
            TextViewBindingAdapter.setText(this.title, countText);
            TextViewBindingAdapter.setText(this.label, countryName);
        }
        if ((dirtyFlags & 4) != 0) {
            // Attached only on full invalidation, which the constructor triggers, because
            // mCallback1 never changes.
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }

    private ArrowRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are 0 root layout, 1 badge, 2 label, 3 title and 4 arrow; the superclass receives
        // the arrow, badge and label.
        super(bindingComponent, view, 0, (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2]);
        // All bits are set here, but invalidateAll at the end replaces them with 4.
        this.mDirtyFlags = -1L;
        this.badge.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        TextView textView = (TextView) bindings[3];
        this.title = textView;
        textView.setTag(null);
        this.label.setTag(null);
        setRootTag(view);
        // Source id 1 is passed back to onPositionClick, which ignores it.
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for the viewModel and item ids; a variable of the wrong type makes the
        // cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ActionHandler) variable);
        } else if (BR.item == variableId) {
            setItem((CountryEntry) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
