/*
 * Binds a tag list layout that has no data variables: the superclass receives its seven views, and
 * the only work a binding pass does is to add item spacing to the list. Five views are found by id
 * into slots 2 to 6, while the root layout in slot 0 and the list in slot 1 have no entry in the
 * id table.
 */
package app.databinding;

import android.view.View;

import com.elmera.android.R;

public class TagListBinding extends LayoutContentInfoBinding {

        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        private static final android.util.SparseIntArray sViewsWithIds;

        static {
            sIncludes = null;
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.item_icon, 2);
            sViewsWithIds.put(R.id.title, 3);
            sViewsWithIds.put(R.id.subtitle, 4);
            sViewsWithIds.put(R.id.edit, 5);
            sViewsWithIds.put(R.id.loader, 6);
        }
        public TagListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
        }
        private TagListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The argument order is fixed by the superclass constructor: edit, icon, root, list,
            // loader, subtitle, title; each index must match the id table above.
            super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                );
            // Only the two views that have no id entry get their tags cleared; the other five are
            // reached by id.
            this.infoLayout.setTag(null);
            this.list.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Flag 0x1 is the only flag, so each invalidation makes the next pass apply
                    // the spacing.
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
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            if ((dirtyFlags & 0x1L) != 0) {

                // This runs on each pass that follows invalidateAll, so calling invalidateAll
                // again calls addItemSpacing again. The tag_decoration_spacing dimension is read
                // in pixels from the list's resources.
                app.util.ViewBindings.addItemSpacing(this.list, this.list.getResources().getDimension(R.dimen.tag_decoration_spacing));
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
        // No variables exist, so every id is rejected with false.
        variableSet = false;
        return variableSet;
    }
}
