/*
 * Binds one face in a selectable grid. The face's selected state picks a checked or unchecked
 * icon, and clicks and long clicks on the inner layout go to the presenter together with the
 * current face. Each setter stores its variable, sets a dirty bit, notifies the property and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and applies
 * only the parts they cover. The listeners are created once and call back into this object, so a
 * later presenter change needs no rebinding.
 */
package app.databinding;

import com.elmera.android.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import actions.ActionHandler;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import com.elmera.android.R;
import com.elmera.commons.database.model.Face;
import com.google.android.material.card.MaterialCardView;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds a face card: a selection check icon and click and long-click listeners on the inner
 * layout. Dirty bits are 1 for presenter, 2 for face and 4 for a full rebind.
 */
public class ItemFaceBindingImpl extends ItemFaceBinding implements listeners.LongClickListener.LongClickHandler, listeners.ClickHandler.ClickCallback
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnLongClickListener mLongClickListener;
    private final ImageView mImageView;
    private final MaterialCardView mCardView;
    private final ConstraintLayout mLayout;
    private final View.OnClickListener mClickListener;
    // Bit flags of the bindings that still have to be applied
    private long mDirtyFlags;

    public ItemFaceBindingImpl(DataBindingComponent dataBindingComponent, View view)
    {
        // The layout has four views. Slot 3 is the only view with an id that has no binding
        // expression.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ItemFaceBindingImpl(DataBindingComponent dataBindingComponent, View view, Object bindings[])
    {
        // The card root, the inner layout and the check icon fill slots 0 to 2 through their
        // binding tags, and faceImage is slot 3.
        super(dataBindingComponent, view, 0, (ImageView) bindings[3]);
        // Every bit starts set until invalidateAll runs at the end of the constructor.
        mDirtyFlags = -1L;
        // Slot 0 is the root view passed in, so that root must be a MaterialCardView or this cast
        // throws.
        mCardView = (MaterialCardView) bindings[0];
        mCardView.setTag(null);
        mLayout = (ConstraintLayout)bindings[1];
        mLayout.setTag(null);
        mImageView = (ImageView)bindings[2];
        mImageView.setTag(null);
        setRootTag(view);
        // The ids 1 and 2 come back as the first argument of onClick and onLongClick. Both
        // callbacks ignore them, since each has only one source.
        mLongClickListener = new listeners.LongClickListener(this, 2);
        mClickListener = new listeners.ClickHandler(this, 1);
        // Runs after both listeners exist, because the full rebind it requests attaches them to
        // the layout.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // The local field count passed up is 0, so no observable is registered and nothing here
        // can mark the binding dirty.
        return false;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Sets only the full-rebind bit, which makes executeBindings redo the icon and the
            // listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onPositionLongClick(int i, View view)
    {
        ActionHandler handler;
        Face currentFace;
        boolean result;
        boolean hasHandler;
        // The fields are read into locals once, so the handler is called with a consistent
        // presenter and face. If there is no presenter, the long click is not consumed.
        handler = presenter;
        currentFace = face;
        hasHandler = false;
        if(handler != null)
            hasHandler = true;
        result = false;
        if(hasHandler)
            result = handler.onItemLongClick(currentFace);
        return result;
    }

    @Override
    public final void onPositionClick(int i, View view)
    {
        ActionHandler handler;
        Face currentFace;
        boolean hasHandler;
        // As in the long-click path, the fields are read once. A null presenter drops the click,
        // but a null face is passed on unchanged.
        handler = presenter;
        currentFace = face;
        hasHandler = false;
        if(handler != null)
            hasHandler = true;
        if(hasHandler)
            handler.onItemClick(currentFace);
    }

    @Override
    public void setPresenter(ActionHandler handler)
    {
        presenter = handler;
        synchronized (this) {
            // Bit 1 lies outside every mask that executeBindings tests, so a presenter change
            // alone updates no view. It still keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 1L;
        }
        // 18 and 31 are the generated property ids for presenter and face. They must match the ids
        // used by the base class.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setFace(Face newFace)
    {
        face = newFace;
        synchronized (this) {
            // Bit 2 lies within mask 6, so the next pass recomputes the check icon from the new
            // face.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this) {
            // The bits are copied and cleared under the lock. A setter that runs during the pass
            // therefore sets fresh bits and requests another pass, so its change is not lost.
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Drawable drawable;
        Face currentFace;
        drawable = null;
        currentFace = face;
        // Mask 6 is face or full rebind. A presenter change alone leaves the icon untouched.
        if((l & 6L) != 0L)
        {
            boolean selected;
            // A null face shows the unchecked icon.
            if(currentFace != null)
                selected = currentFace.isSelected();
            else
                selected = false;
            // Bits 8 and 16 record which branch was taken. Nothing later reads them.
            if((l & 6L) != 0L)
                if(selected)
                    l |= 16L;
                else
                    l |= 8L;
            int drawableId;
            if(selected)
                drawableId = R.drawable.ic_check_circle_checked;
            else
                drawableId = R.drawable.ic_check_circle_unchecked_white;
            // The drawable is resolved with the image view's own context.
            drawable = AppCompatResources.getDrawable(mImageView.getContext(), drawableId);
        }
        // For example, after only setFace with a selected face, l is 2. Mask 6 matches, so the
        // checked drawable is loaded and set. Mask 4 does not match, so the listeners are left as
        // they are.
        if((l & 6L) != 0L)
            ImageViewBindingAdapter.setImageDrawable(mImageView, drawable);
        if((l & 4L) != 0L)
        {
            // The listeners only call through to whatever presenter is current at click time, so
            // they are set only on a full rebind and never again when the presenter changes.
            mLayout.setOnClickListener(mClickListener);
            mLayout.setOnLongClickListener(mLongClickListener);
        }
    }

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.image goes to slot 3, which the constructor passes up as faceImage.
        sViewsWithIds.put(R.id.image, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewModel carries the presenter and BR.item carries the face. Any other id returns
        // false and changes nothing, and a value of the wrong type makes the cast throw.
        if (BR.viewModel == variableId) {
            setPresenter((ActionHandler) variable);
        } else if (BR.item == variableId) {
            setFace((Face) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
