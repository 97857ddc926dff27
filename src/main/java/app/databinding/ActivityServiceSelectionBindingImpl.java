/*
 * Binds a card whose content layout forwards clicks to the card view model. The constructor maps
 * six views, creates one ClickHandler with id 1 and calls invalidateAll, which sets bit 2. The
 * next executeBindings then attaches that handler to contentLayout. setViewModel only stores the
 * model and sets bit 1, and a later click reads that stored model and calls onCardClick with
 * "device".
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.google.android.material.card.MaterialCardView;

import cards.CardViewModel;

/**
 * This class is its own click callback, so the ClickHandler created in the constructor calls back
 * into onPositionClick.
 */
public class ActivityServiceSelectionBindingImpl extends ActivityServiceSelectionBinding implements ClickHandler.ClickCallback {
    /**
     * No included layouts here; only the four ids below are mapped into the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is a view model change and bit 2 a full rebind; all reads and writes happen under this
     * binding's lock.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    /**
     * Created once with source id 1; onPositionClick ignores the id, so every click leads to the
     * same model call.
     */
    private final View.OnClickListener mCallback1;

    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.monument_1_container, 3);
        sViewsWithIds.put(R.id.textView5, 4);
        sViewsWithIds.put(R.id.imageView10, 5);
    }

    public ActivityServiceSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Six slots: the root and the card layout carry binding tags (0 and 1), the other four
        // come from the id map (2 to 5).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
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
            // Bit 2 marks the one-time listener setup; bit 1 marks a view model change, which
            // binds nothing visible here.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // ClickListener.ClickHandler
    public final void onPositionClick(int sourceId, View view) {
        // A click before a view model is set is ignored, not treated as an error.
        CardViewModel cardViewModel = this.viewModel;
        if (cardViewModel != null) {
            cardViewModel.onCardClick("device");
        }
    }

    @Override // app.databinding.ActivityServiceSelectionBinding
    public void setViewModel(CardViewModel cardViewModel) {
        this.viewModel = cardViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Property id 18 is announced before the rebind, and that rebind only clears the flags
        // because executeBindings tests just bit 2.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The click listener is attached only on a full invalidation, not on every view model
        // change, since the listener reads the view model at click time.
        long listenerFlags = 2 & dirtyFlags;
        if (listenerFlags != 0) {
            this.contentLayout.setOnClickListener(this.mCallback1);
        }
    }

    private ActivityServiceSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base receives icon, imageView10, contentLayout, monument_1_container and textView5,
        // taken from slots 2, 5, 1, 3 and 4.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (ImageView) bindings[5], (ConstraintLayout) bindings[1], (MaterialCardView) bindings[3], (TextView) bindings[4]);
        // All bits set so nothing counts as clean until the first invalidateAll below resets the
        // flags.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Tag clearing on the root and on contentLayout removes the layout markers once they have
        // been mapped.
        constraintLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(view);
        // The listener must exist before invalidateAll, because the next executeBindings attaches
        // it.
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and leaves the model
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((CardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
