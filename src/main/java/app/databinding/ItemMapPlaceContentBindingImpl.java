/*
 * Binds the item's ContentItem to its single image view. setPlace and invalidateAll set bits in
 * mDirtyFlags under the object lock and then ask for a rebind. executeBindings later takes and
 * clears those bits, and if bit 0x1 or 0x2 is set it passes the current place to
 * ViewBindings.loadPhotoDefault. The constructor's invalidateAll replaces the all-ones initial
 * flag value with 0x2, so hasPendingBindings stays true until the first pass runs.
 */
package app.databinding;

import com.elmera.android.BR;
import android.view.View;

/**
 * Binding for a single ContentImageView whose photo is loaded from the content variable.
 */
public class ItemMapPlaceContentBindingImpl extends ItemMapPlaceContentBinding {

        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final android.util.SparseIntArray sViewsWithIds;

        static {
            sViewsWithIds = null;
        }
        public ItemMapPlaceContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            // mapBindings collects exactly one view into bindings[0]; with no ids and no includes
            // that view is the root, which is also the image view.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
        }
        private ItemMapPlaceContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (com.elmera.app.widgets.ContentImageView) bindings[0]
                );
            // Clearing the tag removes the layout marker that mapBindings used to find the view,
            // so the view can carry ordinary tags afterwards.
            this.imageView.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // The full-invalidation flag 0x2 is covered by the 0x3 mask below, so the
                    // first bind also loads the photo.
                    mDirtyFlags = 0x2L;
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
        public void setPlace(app.base.items.ContentItem Content) {
            this.place = Content;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // 31 is the generated BR id for content.
            notifyPropertyChanged(31);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The local field count is 0, so no observable fields are registered and no field
            // change ever triggers a rebind here.
            switch (localFieldId) {
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // Because the flags are taken and zeroed under the same lock that setPlace uses, a
                // setPlace racing with this pass sets a fresh bit and schedules another pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // content
            app.base.items.ContentItem content = place;

            // The loader is called even when content is null, so handling an empty item is left to
            // loadPhotoDefault.
            if ((dirtyFlags & 0x3L) != 0) {

                app.util.ViewBindings.loadPhotoDefault(this.imageView, content, false);
            }
        }
        // dirty flag
        private   long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): content
            flag 1 (0x2L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item maps to setPlace; any other id returns false so the caller knows the
        // variable does not belong to this layout, and a value that is not a ContentItem fails the
        // cast with ClassCastException.
        if (BR.item == variableId) {
            setPlace((app.base.items.ContentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
