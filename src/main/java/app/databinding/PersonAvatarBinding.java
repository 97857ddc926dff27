/*
 * Shows a Person passed in through the item variable. setPerson stores the object, sets a dirty
 * bit and requests a rebind, and the later executeBindings pass loads the photo and writes the
 * name into the frame's preview text view. Bit 0x1 marks a new person and 0x2 a full rebind; both
 * lead to the same refresh.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewBindings;
import com.elmera.commons.database.model.Person;

/**
 * Binds one person's photo into the avatar view and their name under it.
 */
public class PersonAvatarBinding extends PersonAvatarBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 with all bits set, until the constructor's invalidateAll sets just 0x2.
     */
    private long mDirtyFlags = -1L;

    public PersonAvatarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public void setPerson(Person Person) {
        // Views are not touched here: bit 0x1 and the rebind request defer the update to
        // executeBindings.
        this.person = Person;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Person currentPerson;
        currentPerson = person;

        // 0x3 covers a new person (0x1) or a full rebind (0x2), so the photo and the name are
        // always refreshed together. The name view is looked up by id under avatarFrame on each
        // pass rather than held in a field.
        if ((flags & 0x3L) != 0L) {
            ViewBindings.loadPersonPhotoNoBackground(avatarImage, currentPerson);
            ((android.widget.TextView) avatarFrame.findViewById(com.elmera.android.R.id.person_preview_name)).setText(currentPerson.getName());
        }
    }

    private PersonAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; the avatarFrame is the root view and the avatar is the second
        // mapped view.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (ImageView) bindings[1]);
        avatarFrame.setTag(null);
        avatarImage.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted, and its value is cast to Person; any other id returns
        // false and changes nothing.
        if (BR.item == variableId) {
            setPerson((Person) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
