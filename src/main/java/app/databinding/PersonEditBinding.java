package app.databinding;

import com.elmera.android.BR;
import android.view.View;

import com.elmera.android.R;

/**
 * Binding for the person edit screen. It includes a toolbarBinding layout and binds the name EditText
 * both ways to person.name.
 */
public class PersonEditBinding extends PersonListBinding {

        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        private static final android.util.SparseIntArray sViewsWithIds;
        // views
        private final android.widget.LinearLayout mboundView0;
        // Inverse Binding Event Handlers
            private androidx.databinding.InverseBindingListener edittextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                    // Inverse of person.name
                    //         is person.setName((java.lang.String) newValue)
                    java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
                    // person
                    com.elmera.commons.database.model.Person person = PersonEditBinding.this.person;
                    // person != null
                        boolean personJavaLangObjectNull = (person) != (null);
                        if (personJavaLangObjectNull) {

                            person.setName(newValue);
                        }
                }
            };

        static {
            // 7 is the total count of bound views. The toolbarBinding include sits at index 4 of root
            // view 0.
            sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
            sIncludes.setIncludes(
                0
                , new String[] {"toolbar"}
                , new int[] {4}
                , new int[] {com.elmera.android.R.layout.toolbar});
            sViewsWithIds = new android.util.SparseIntArray();
            // Indices 5 and 6 are views with ids but no expressions. They are passed to the parent
            // constructor only so its fields get filled.
            sViewsWithIds.put(R.id.focusView, 5);
            sViewsWithIds.put(R.id.hint, 6);
        }
        public PersonEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
        }
        private PersonEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 1 reserves one observable slot, localFieldId 0, which onFieldChange uses for the
            // included toolbarBinding.
            super(bindingComponent, root, 1
                , (ToolbarBinding) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView) bindings[3]
                , (android.widget.EditText) bindings[2]
                );
            // Links the toolbarBinding binding to this one so it follows this binding's lifecycle and
            // rebinds.
            setContainedBinding(this.toolbarBinding);
            this.avatarImage.setTag(null);
            this.recyclerView.setTag(null);
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.nameInput.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // The included toolbarBinding binding must be invalidated as well, or its own
                    // expressions would stay stale.
                    mDirtyFlags = 0x4L;
            }
            toolbarBinding.invalidateAll();
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Pending work in the toolbarBinding counts as pending here, because executeBindings also
            // drives the toolbarBinding's rebinding.
            if (toolbarBinding.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        public void setPerson(com.elmera.commons.database.model.Person Person) {
            this.person = Person;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(31);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onToolbarChanged((ToolbarBinding) object, fieldId);
            }
            return false;
        }
        /**
         * Any change to the toolbarBinding binding sets flag 0x1. No expression here reads that flag, so
         * it only forces a rebind pass.
         */
        private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
            switch (fieldId) {
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // person
            com.elmera.commons.database.model.Person person = this.person;
            // person != null
            boolean personJavaLangObjectNull = false;
            // person != null ? person.getName() : null;
            java.lang.String personJavaLangObjectNullPersonGetName = null;

            // A null person leaves the name text null. The photo loader still receives the null
            // person.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read person != null
                    personJavaLangObjectNull = (person) != (null);
                    // read person != null ? person.getName() : null
                    personJavaLangObjectNullPersonGetName = ((personJavaLangObjectNull) ? (person.getName()) : (null));
            }
            if ((dirtyFlags & 0x6L) != 0) {

                app.util.ViewBindings.loadPersonPhotoNoBackground(this.avatarImage, person);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, personJavaLangObjectNullPersonGetName);
            }
            // The text watcher and item spacing are attached only on a full invalidation.
            // Attaching them again on every person change would stack decorations.
            if ((dirtyFlags & 0x4L) != 0) {

                app.util.ViewBindings.addItemSpacing(this.recyclerView, this.recyclerView.getResources().getDimension(com.elmera.android.R.dimen.person_item_spacing));
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, edittextandroidTextAttrChanged);
            }
            // Runs after this binding's own views so the toolbarBinding rebinds in the same pass.
            executeBindingsOn(toolbarBinding);
        }
        // dirty flag
        private   long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): toolbarBinding
            flag 1 (0x2L): person
            flag 2 (0x4L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setPerson((com.elmera.commons.database.model.Person) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
