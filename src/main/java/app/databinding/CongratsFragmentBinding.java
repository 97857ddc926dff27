/*
 * Binds the congratulations layout to the view fields of ActionRowBinding and holds no data
 * variables, so a binding pass only clears the dirty flag. The static table maps four view ids to
 * slots 1 to 4 of the array that mapBindings fills, and slot 0 is the root layout. The private
 * constructor hands slots 1 to 4 to the superclass and keeps slot 0 itself.
 */
package app.databinding;

import android.view.View;

import com.elmera.android.R;

public class CongratsFragmentBinding extends ActionRowBinding {

        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final android.util.SparseIntArray sViewsWithIds;
        // views
        private final android.widget.LinearLayout mboundView0;

        static {
            sViewsWithIds = new android.util.SparseIntArray();
            // Each slot number here must match the index cast in the private constructor: 1
            // becomes the ImageView, 2 and 3 the TextViews, and 4 the Button.
            sViewsWithIds.put(R.id.fragment_congrats_image_view_monument_ready, 1);
            sViewsWithIds.put(R.id.fragment_congrats_text_view_title, 2);
            sViewsWithIds.put(R.id.fragment_congrats_text_view_subtitle, 3);
            sViewsWithIds.put(R.id.fragment_congrats_button_finish, 4);
        }
        public CongratsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            // The array size of 5 counts the root at index 0 plus the four views mapped by id.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }
        private CongratsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Only flag 0x1 exists, so invalidating means setting it; this call replaces
                    // the all-ones start value of the field.
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            synchronized(this) {
                    // No expression reads the flag, so the pass only marks the binding clean, and
                    // hasPendingBindings then returns false.
                    mDirtyFlags = 0x0L;
            }
        }
        // dirty flag
        private   long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable id is accepted, so every call returns false.
        variableSet = false;
        return variableSet;
    }
}
