/*
 * Implements the person-row binding. Setters store the presenter, person or checked flag, set
 * their dirty bit and request a rebind, and executeBindings applies whichever masks the pending
 * bits match. A person change picks a checked or unchecked circle drawable from the person's own
 * selected state and loads the person's photo. The checked flag drives one image view's
 * visibility, and the click listener on the inner layout, attached on full rebinds, hands the
 * current person to the presenter. Which image view receives which content follows the slot order
 * noted in the constructor.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import actions.ActionHandler;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.util.ViewBindings;
import com.elmera.android.R;
import com.elmera.commons.database.model.Person;
import com.google.android.material.card.MaterialCardView;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds a person row. Dirty bits are 1 for presenter, 2 for person, 4 for checked and 8 for a full
 * rebind.
 */
public class ItemSuggestedPersonBindingImpl extends ItemSuggestedPersonBinding implements ClickHandler.ClickCallback
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final MaterialCardView mCardView;
    private final ConstraintLayout mLayout;
    private final View.OnClickListener mClickListener;
    // Bit flags of the bindings that still have to be applied
    private long mDirtyFlags;

    public ItemSuggestedPersonBindingImpl(DataBindingComponent dataBindingComponent, View view)
    {
        // Four slots are used: 0 the card, 1 the inner layout, and 2 and 3 the two image views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ItemSuggestedPersonBindingImpl(DataBindingComponent dataBindingComponent, View view, Object bindings[])
    {
        // Note the slot order: bindings[3] becomes avatarImage and bindings[2] becomes checkImage.
        // Below, the check drawable goes to avatarImage and the person photo goes to checkImage.
        super(dataBindingComponent, view, 0, (ImageView) bindings[3], (ImageView) bindings[2]);
        // -1 marks every bit until invalidateAll narrows it to the full-rebind bit 8.
        mDirtyFlags = -1L;
        avatarImage.setTag(null);
        checkImage.setTag(null);
        mCardView = (MaterialCardView) bindings[0];
        mCardView.setTag(null);
        mLayout = (ConstraintLayout)bindings[1];
        mLayout.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the first pass can attach it. The id 1 comes back as the
        // first argument of onPositionClick, which does not read it.
        mClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are tracked, so a field change never triggers a rebind.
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
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int i, View view)
    {
        ActionHandler handler;
        Person person;
        boolean hasHandler;
        // Both values are copied when the click happens. A null presenter makes the click do
        // nothing, while a null person is still passed on.
        handler = presenter;
        person = this.person;
        hasHandler = false;
        if(handler != null)
            hasHandler = true;
        if(hasHandler)
            handler.onItemClick(person);
    }

    @Override
    public void setPresenter(ActionHandler handler)
    {
        presenter = handler;
        synchronized (this) {
            // Bit 1 is in none of the masks 0xa, 0xc or 8. A new presenter therefore takes effect
            // only through the listener reading it at click time.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setPerson(Person person)
    {
        this.person = person;
        synchronized (this) {
            // Bit 2 falls in 0xa, which refreshes both the drawable and the photo.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean value)
    {
        checked = value;
        synchronized (this) {
            // Bit 4 falls only in 0xc, the visibility update.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long l;
        boolean bindListener;
        boolean checkedValue;
        Drawable drawable;
        Person person;
        boolean selected;
        boolean checkedChanged;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        person = this.person;
        checkedValue = checked;
        drawable = null;
        selected = false;
        // 0xa is person or full rebind. A null person counts as not selected.
        if((l & 0xaL) != 0L)
            if(person != null)
                selected = person.isSelected();
        // Bits 16 and 32 only record the branch. Nothing reads them afterwards.
        if((l & 0xaL) != 0L)
            if(selected)
                l |= 32L;
            else
                l |= 16L;
        int drawableId;
        // The drawable id is picked every time, but it is loaded only under the 0xa mask below.
        if(selected)
            drawableId = R.drawable.ic_check_circle_checked;
        else
            drawableId = R.drawable.ic_check_circle_unchecked_white;
        // Example: after setPerson with a person whose isSelected is true, l is 2. 2 & 0xa
        // matches, so the checked drawable is loaded with avatarImage's context. With l = 4 from
        // setChecked alone, nothing is loaded, and the null drawable is never written.
        if((0xaL & l) != 0L)
        {
            drawable = AppCompatResources.getDrawable(avatarImage.getContext(), drawableId);
        }
        if((l & 0xcL) != 0L)
            checkedChanged = true;
        else
            checkedChanged = false;
        // 0xc is checked or full rebind. When checked is true, avatarImage, which holds the check
        // icon, is shown.
        if(checkedChanged)
            ViewBindings.setVisibilityFromBoolean(avatarImage, checkedValue);
        if((l & 8L) != 0L)
            bindListener = true;
        else
            bindListener = false;
        if((0xaL & l) != 0L)
        {
            // The check icon and the person photo are refreshed together, so a person change
            // always updates both.
            ImageViewBindingAdapter.setImageDrawable(avatarImage, drawable);
            ViewBindings.loadPersonPhoto(checkImage, person);
        }
        // The listener reads presenter and person at click time, so it is set only on a full
        // rebind.
        if(bindListener)
            mLayout.setOnClickListener(mClickListener);
    }

    static
    {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setPresenter((ActionHandler) variable);
        } else if (BR.item == variableId) {
            setPerson((Person) variable);
        } else if (BR.checked == variableId) {
            // A null value throws NullPointerException on unboxing, since setChecked takes a
            // primitive.
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
