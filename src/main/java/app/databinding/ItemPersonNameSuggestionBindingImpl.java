/*
 * Binds one Person to a suggestion row: the name goes to the text view, and the person itself goes
 * to ViewBindings.loadPersonPhotoNoBackground for the avatar. setPerson sets bit 0x1 and
 * invalidateAll sets bit 0x2 in mDirtyFlags, each then requesting a rebind. executeBindings takes
 * and clears the flags, and when either bit is set it updates both views together. The constructor
 * ends with invalidateAll, so the first pass binds whatever person has been set by then, or null.
 */
package app.databinding;

import com.elmera.android.BR;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a person suggestion row: a photo and a name from the bound Person.
 */
public class ItemPersonNameSuggestionBindingImpl extends ItemPersonNameSuggestionBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 person, 0x2 full invalidate.
     */
    private long mDirtyFlags = -1L;
    /**
     * Kept as a field because the base class holds no reference to the root layout.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemPersonNameSuggestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: the root ConstraintLayout in 0, the avatar in 1 and the name in
        // 2. With no ids or includes, all three are found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPersonNameSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elmera.app.widgets.SquareImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.avatarView.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nameView.setTag(null);
        this.setRootTag(root);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so edits inside a Person show only after setPerson or
        // invalidateAll is called.
        return false;
    }
    @Override
    public void setPerson(com.elmera.commons.database.model.Person Person) {
        this.person = Person;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock lets a setPerson made during this pass set
        // a new bit and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personName = null;

        com.elmera.commons.database.model.Person person = this.person;
        // A null person leaves the name null, and the null person is still passed to the photo
        // loader.
        if ((dirtyFlags & 0x3L) != 0) {
                if(person != null) {
                    // read person.name
                    personName = person.getName();
                }
        }
        // The photo and the name update together; both depend on the same person or
        // full-invalidate bits.
        if ((dirtyFlags & 0x3L) != 0) {
            app.util.ViewBindings.loadPersonPhotoNoBackground(this.avatarView, person);
            TextViewBindingAdapter.setText(this.nameView, personName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item selects setPerson; other ids return false, and a value that is not a Person
        // fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setPerson((com.elmera.commons.database.model.Person) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
