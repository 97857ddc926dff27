/*
 * Implements the header binding. The two setters store their value, set a dirty bit and request a
 * rebind, and executeBindings later turns the pending bits into view updates. The snapshot's
 * timestamps become the title text and its revision and count become the count text, through
 * formatters that take the root view's Context. The expanded flag drives the action button's
 * visibility. Dirty bits accumulate under the binding's lock, so several setter calls before a
 * pass are applied together.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.contents.ContentSnapshot;
import app.util.ContentCountFormatter;
import app.util.RecentsHeaderFormatter;
import app.util.ViewBindings;

/**
 * Binds a ContentSnapshot to header and summary text, and a expanded flag to the action button's
 * visibility.
 */
public class ItemRecentHeaderBindingImpl extends ItemRecentHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 so every bit is set, until the constructor's invalidateAll replaces it with the
     * full-rebind bit 4.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public ItemRecentHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots are used: 0 is the root ConstraintLayout, 1 the count text, 2 the title text
        // and 3 the action button, as the private constructor casts them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means "rebind all"; bit 1 is headerModel and bit 2 is expanded. Mask 0x5 covers the
            // headerModel texts and 0x6 covers the button.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setHeaderModel(@Nullable ContentSnapshot headerModel) {
        this.headerModel = headerModel;
        synchronized (this) {
            // Bit 1 marks only the header texts dirty and leaves the button's visibility alone.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            // Bit 2 limits the next pass to the button's visibility.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ContentSnapshot headerModel = null;
        String contentCount = null;
        String dateText = null;
        long updatedAt = 0L;
        long createdAt = 0;
        int revision = 0;
        int count = 0;
        boolean expanded = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot is taken under the lock, so a setter that runs during the binding
            // leaves its bit for the next pass.
            this.dirtyFlags = 0;
        }
        headerModel = this.headerModel;
        expanded = this.expanded;

        // Example: after only setExpanded, dirtyFlags is 2, so 2 & 0x5 is 0 and both formatters
        // are skipped. After invalidateAll it is 4, which passes this mask and 0x6.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null headerModel leaves every value at 0, and both formatters are still called with those
            // zeros.
            if (headerModel != null) {
                // read headerModel.updatedAt
                updatedAt = headerModel.getUpdatedAt();
                // read headerModel.createdAt
                createdAt = headerModel.getCreatedAt();
                // read headerModel.revision
                revision = headerModel.getRevision();
                // read headerModel.count
                count = headerModel.getCount();
            }

            // The formatters need a Context, which comes from the root view because the binding
            // holds none of its own.
            dateText = RecentsHeaderFormatter.getRecentsHeader(getRoot().getContext(), createdAt, updatedAt);
            contentCount = ContentCountFormatter.getItemsSummary(getRoot().getContext(), revision, count);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // This runs only when expanded changed or on a full rebind, so a change to headerModel alone
            // does not touch visibility.
            ViewBindings.setVisibilityFromBoolean(this.actionButton, expanded);
        }
        // The texts are written after the visibility update, from the values computed in the first
        // 0x5 block.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.countText, contentCount);
            TextViewBindingAdapter.setText(this.titleText, dateText);
        }
    }

    private ItemRecentHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view,
                             @NonNull Object[] views) {

        // views[3] is the button, views[2] the title and views[1] the count, in the superclass
        // parameter order.
        super(bindingComponent, view, 0, (Button) views[3], (TextView) views[2], (TextView) views[1]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // The constructor ends with a full invalidation. The first pass therefore formats the
        // texts from zero values and applies visibility for false before any setter runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item and BR.checked are recognised. Any other id returns false and changes
        // nothing.
        if (BR.item == variableId) {
            setHeaderModel((ContentSnapshot) variable);
        } else if (BR.checked == variableId) {
            // A null value throws NullPointerException on unboxing, since setExpanded takes a
            // primitive.
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
