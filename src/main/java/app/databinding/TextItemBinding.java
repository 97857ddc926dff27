/*
 * Binds a single TextView chip to two variables: a DisplayItem whose name becomes the label, and
 * an ActionHandler that receives that item on a tap or a long press. The setters mark dirty flags
 * and request a rebind. executeBindings snapshots the flags, updates the label and, on full
 * invalidation, attaches the two listeners. Both listeners report back to this object, and the
 * callbacks read chip and filter at the moment of the touch.
 */
package app.databinding;

import com.elmera.android.BR;
import android.view.View;

public class TextItemBinding extends SearchChipBinding implements listeners.LongClickListener.LongClickHandler, listeners.ClickHandler.ClickCallback {

        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final android.util.SparseIntArray sViewsWithIds = null;
        // listeners
        private final android.view.View.OnLongClickListener mCallback5;
        private final android.view.View.OnClickListener mCallback4;

        public TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            // There is one view, the label at slot 0, so the array size is 1.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
        }
        private TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
                );
            this.labelText.setTag(null);
            setRootTag(root);
            // listeners
            mCallback5 = new listeners.LongClickListener(this, 2);
            mCallback4 = new listeners.ClickHandler(this, 1);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Flag 0x4 marks a full refresh: it falls inside the 0x6 mask, so the pass
                    // sets the label and also attaches both listeners.
                    mDirtyFlags = 0x4L;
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
        public void setChip(actions.ActionHandler Chip) {
            this.chip = Chip;
            synchronized(this) {
                // Flag 0x1 lies outside both masks in executeBindings, so a chip change schedules
                // a pass that updates no view; the new handler still takes effect because the
                // callbacks read chip directly.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(18);
            super.requestRebind();
        }
        @Override
        public void setFilter(app.search.processor.DisplayItem Filter) {
            this.filter = Filter;
            synchronized(this) {
                // Flag 0x2 only meets the 0x6 mask, so the label text is refreshed and the
                // listeners stay as they were attached.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(31);
            super.requestRebind();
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
            // filter != null
            boolean filterJavaLangObjectNull = false;
            // filter
            app.search.processor.DisplayItem filter = this.filter;
            // filter != null ? filter.getText() : null
            java.lang.String filterJavaLangObjectNullFilterC = null;

            // Example: setFilter alone gives 0x2 & 0x6 = 0x2, so the name is read; a null filter
            // leads to null label text.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read filter != null
                    filterJavaLangObjectNull = (filter) != (null);

                    // read filter != null ? filter.getText() : null
                    filterJavaLangObjectNullFilterC = ((filterJavaLangObjectNull) ? (filter.getName()) : (null));
            }
            if ((dirtyFlags & 0x4L) != 0) {

                this.labelText.setOnClickListener(mCallback4);
                this.labelText.setOnLongClickListener(mCallback5);
            }
            if ((dirtyFlags & 0x6L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, filterJavaLangObjectNullFilterC);
            }
        }
        // callback impls
        @Override
        public final boolean onPositionLongClick(int sourceId, android.view.View callbackArg_0) {
            // chip and filter are read at click time, so the click reports the current filter
            // even if that filter is null.
            actions.ActionHandler actionHandler = chip;
            app.search.processor.DisplayItem androidDatabindingFilterconstprivatecallbackFv5_filter = filter;
            // actionHandler != null
            boolean actionHandler1JavaLangObjectNull = false;
            // A null chip makes the long press return false without calling a handler; otherwise
            // the result of onItemLongClick is returned unchanged.
            actionHandler1JavaLangObjectNull = (actionHandler) != (null);
            // actionHandler != null ? actionHandler.onItemLongClick(filter) : false
            return actionHandler1JavaLangObjectNull ? actionHandler.onItemLongClick(androidDatabindingFilterconstprivatecallbackFv5_filter) : false;
        }
        @Override
        public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
            actions.ActionHandler actionHandler = chip;
            app.search.processor.DisplayItem androidDatabindingFilterconstprivatecallbackFv5_filter = filter;
            // actionHandler != null
            boolean actionHandler1JavaLangObjectNull = false;
            actionHandler1JavaLangObjectNull = (actionHandler) != (null);
            // A tap with no chip set is dropped; when a chip is set, the filter is passed to it
            // even if the filter is null.
            if (actionHandler1JavaLangObjectNull) {
                actionHandler.onItemClick(androidDatabindingFilterconstprivatecallbackFv5_filter);
            }
        }
        // dirty flag
        private   long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): chip
            flag 1 (0x2L): filter
            flag 2 (0x4L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewModel selects the handler and BR.item the displayed filter; any other id returns
        // false.
        if (BR.viewModel == variableId) {
            setChip((actions.ActionHandler) variable);
        } else if (BR.item == variableId) {
            setFilter((app.search.processor.DisplayItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
