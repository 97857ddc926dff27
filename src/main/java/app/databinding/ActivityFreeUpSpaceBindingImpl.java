/*
 * Drives the free-space screen from a FreeUpSpaceState model and routes two buttons to a
 * FreeSpacePresenter. setViewModel registers the model in observable slot 0, and each binding pass
 * registers the model's loading and fileCount fields in slots 1 and 2. Any change in those slots
 * sets a dirty bit through onFieldChange. executeBindings then uses masks over those bits to redo
 * only the affected work. That work is the icon drawable, chosen from loading, and the progress
 * bar's indeterminate state, value and visibility, taken from fileCount. Click listeners and
 * progress colors are set once, on the full-invalidation pass after construction.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binding for the free-space screen. It observes viewModel, viewModel.loading and
 * viewModel.fileCount, and routes the cancel and retry clicks to the presenter.
 */
public class ActivityFreeUpSpaceBindingImpl extends ActivityFreeUpSpaceBinding implements ClickHandler.ClickCallback {

        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final android.util.SparseIntArray sViewsWithIds;
        // views
        private final android.widget.FrameLayout mboundView0;
        // listeners
        private final android.view.View.OnClickListener mCallback2;
        private final android.view.View.OnClickListener mCallback1;

        static {
            sViewsWithIds = new android.util.SparseIntArray();
            // Title and description are found by id, and the remaining slots come from the
            // layout's binding tags.
            sViewsWithIds.put(R.id.title, 5);
            sViewsWithIds.put(R.id.description, 6);
        }
        public ActivityFreeUpSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            // Resulting slots are 0 root, 1 icon, 2 progress bar, 3 okButton, 4 buttonBar, 5 title
            // and 6 description, as the casts in the next constructor show.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
        }
        private ActivityFreeUpSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 3 is the number of observable slots: 0 for viewModel, 1 for loading, 2 for
            // fileCount. These match the cases in onFieldChange.
            super(bindingComponent, root, 3
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.TextView) bindings[5]
                );
            // Only the tag-mapped views have their tags cleared; title and description, found by
            // id, are left as they are.
            this.okButton.setTag(null);
            this.buttonBar.setTag(null);
            this.iconView.setTag(null);
            this.mboundView0 = (android.widget.FrameLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.progressBar.setTag(null);
            setRootTag(root);
            // listeners
            mCallback2 = new ClickHandler(this, 2);
            mCallback1 = new ClickHandler(this, 1);
            // The pass scheduled here is the first to attach the listeners and colors. Until it
            // runs, the buttons have no click listener.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Only the "null" flag 0x10 is set. Each check in executeBindings includes
                    // 0x10, so every expression is still rebound.
                    mDirtyFlags = 0x10L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any bit counts, including 0x8 from setStorageInfo, so the binding reports
                // pending work until the next pass clears the flags.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void setStorageInfo(app.reminders.FreeSpacePresenter StorageInfo) {
            this.storageInfo = StorageInfo;
            synchronized(this) {
                // Flag 0x8 appears in no check in executeBindings. storageInfo is read only when a
                // click happens.
                mDirtyFlags |= 0x8L;
            }
            // The presenter is stored before the notify, so observers reacting to it see the new
            // value.
            notifyPropertyChanged(40);
            super.requestRebind();
        }
        @Override
        public void setViewModel(com.elmera.app.ui.main.settings.freespace.FreeUpSpaceState ViewModel) {
            // Registers viewModel in slot 0 so that its property changes call onViewModelChanged.
            // Passing null clears the old registration.
            updateRegistration(0, ViewModel);
            this.viewModel = ViewModel;
            synchronized(this) {
                // Bit 0x1 is in both the 0x13 and 0x15 masks, so a new model, or null, recomputes
                // both the icon and the progress bar.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(63);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Slots follow the updateRegistration calls: 0 from setViewModel, and 1 and 2 from
            // executeBindings. A true result asks the framework for a rebind, while false leaves
            // the views as they are.
            switch (localFieldId) {
                case 0 :
                    return onViewModelChanged((com.elmera.app.ui.main.settings.freespace.FreeUpSpaceState) object, fieldId);
                case 1 :
                    return onViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
                case 2 :
                    return onViewModelFileCount((androidx.databinding.ObservableInt) object, fieldId);
            }
            return false;
        }
        private boolean onViewModelChanged(com.elmera.app.ui.main.settings.freespace.FreeUpSpaceState ViewModel, int fieldId) {
            // Only fieldId 0, the whole-object change, marks the model dirty. A notification for
            // any single property id returns false and triggers no rebind.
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
        private boolean onViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
            // ObservableBoolean.set notifies with fieldId 0, so each change of loading sets bit
            // 0x2.
            switch (fieldId) {
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            }
            return false;
        }
        private boolean onViewModelFileCount(androidx.databinding.ObservableInt ViewModelFileCount, int fieldId) {
            // ObservableInt.set notifies the same way, so each change of fileCount sets bit 0x4.
            switch (fieldId) {
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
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
                // Copying and clearing under the lock keeps any bit set during this pass for the
                // next one.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // viewModel
            com.elmera.app.ui.main.settings.freespace.FreeUpSpaceState viewModel = this.viewModel;
            // viewModel.loading.get()
            boolean viewModelLoadingK = false;
            // viewModel.fileCount != null ? viewModel.fileCount.get() : 0
            int viewModelFileCountJavaLangObjectNullViewModelFileCountK = 0;
            // viewModel.fileCount
            androidx.databinding.ObservableInt viewModelFileCount = null;
            // viewModel.fileCount.get() != 100
            boolean viewModelFileCountKJavaLangObjectInt100 = false;
            // AppCompatResources.getDrawable(iconView.getContext(), viewModelLoadingK ? @drawable/free_space_remove : @drawable/free_space_scan)
            android.graphics.drawable.Drawable viewModelLoadingKAndroidDrawableFreeSpaceRemoveAndroidDrawableFreeSpaceScanImageviewStatusIconGetContextAndroidDrawableFreeSpaceRemoveAndroidDrawableFreeSpaceScan = null;
            // viewModel.loading
            androidx.databinding.ObservableBoolean viewModelLoading = null;
            // viewModelFileCountJavaLangObjectNullViewModelFileCountK == 0
            boolean viewModelFileCountJavaLangObjectNullViewModelFileCountKJavaLangObjectInt0 = false;

            // 0x17 combines viewModel, loading, fileCount and full invalidation. The two inner
            // masks split that set into the loading-driven work and the fileCount-driven work.
            if ((dirtyFlags & 0x17L) != 0) {

                // Example: a loading change alone sets 0x2, which matches 0x13 but not 0x15. So
                // the icon is reloaded and the progress bar is left untouched.
                if ((dirtyFlags & 0x13L) != 0) {

                        // read viewModel != null ? viewModel.loading : null
                        viewModelLoading = ((viewModel) != (null)) ? (viewModel.loading) : (null);
                        // Registers the current loading field again every time, so a viewModel
                        // that has been swapped stops updating this binding through its old field.
                        updateRegistration(1, viewModelLoading);

                        // read viewModel.loading != null ? viewModel.loading.get() : false
                        viewModelLoadingK = ((viewModelLoading) != null) ? (viewModelLoading.get()) : (false);
                    // Records which drawable branch was taken (0x40 or 0x20). These flags live
                    // only in the local copy and are never read afterwards.
                    if((dirtyFlags & 0x13L) != 0) {
                        if(viewModelLoadingK) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read AppCompatResources.getDrawable(iconView.getContext(), viewModelLoadingK ? @drawable/free_space_remove : @drawable/free_space_scan)
                        viewModelLoadingKAndroidDrawableFreeSpaceRemoveAndroidDrawableFreeSpaceScanImageviewStatusIconGetContextAndroidDrawableFreeSpaceRemoveAndroidDrawableFreeSpaceScan = AppCompatResources.getDrawable(iconView.getContext(), ((viewModelLoadingK) ? (R.drawable.free_space_remove) : (R.drawable.free_space_scan)));
                }
                // Example: setting fileCount to 40 sets 0x4, which matches 0x15 but not 0x13. The
                // pass computes a count of 40, with not-100 true and zero false, and the icon is
                // not touched.
                if ((dirtyFlags & 0x15L) != 0) {

                        // read viewModel.fileCount
                        if ((viewModel) != (null)) {
                            viewModelFileCount = viewModel.fileCount;
                        }
                        // A null viewModel or a null fileCount both give a count of 0. That makes
                        // the progress bar indeterminate and keeps it visible, because 0 is not
                        // 100.
                        updateRegistration(2, viewModelFileCount);

                        // read viewModel.fileCount != null ? viewModel.fileCount.get() : 0
                        viewModelFileCountJavaLangObjectNullViewModelFileCountK = ((viewModelFileCount) != (null)) ? (viewModelFileCount.get()) : (0);

                        // read viewModel.fileCount.get() != 100
                        viewModelFileCountKJavaLangObjectInt100 = (viewModelFileCountJavaLangObjectNullViewModelFileCountK) != (100);

                        // read viewModel.fileCount.get() == 0
                        viewModelFileCountJavaLangObjectNullViewModelFileCountKJavaLangObjectInt0 = (viewModelFileCountJavaLangObjectNullViewModelFileCountK) == (0);
                }
            }
            // The listeners and progress colors do not change after setup, so they are set only on
            // a full invalidation.
            if ((dirtyFlags & 0x10L) != 0) {

                // okButton is wired to id 1, which calls cancel, and buttonBar to id 2,
                // which calls retry.
                this.okButton.setOnClickListener(mCallback1);
                this.buttonBar.setOnClickListener(mCallback2);
                    // Both colors are resolved from color resources through the progress bar's
                    // context and handed to ViewBindings.setProgressColors.
                    app.util.ViewBindings.setProgressColors(this.progressBar, ViewDataBinding.getColorFromResource(progressBar, R.color.monumentBlue), ViewDataBinding.getColorFromResource(progressBar, R.color.paleGreyThree));
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    // This runs under the same 0x13 mask that resolved the drawable, so the local
                    // is never used without being computed.
                    androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, viewModelLoadingKAndroidDrawableFreeSpaceRemoveAndroidDrawableFreeSpaceScanImageviewStatusIconGetContextAndroidDrawableFreeSpaceRemoveAndroidDrawableFreeSpaceScan);
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    // Worked values: a count of 0 gives indeterminate true, progress 0 and true
                    // for visibility. A count of 100 gives indeterminate false, progress 100 and
                    // false for visibility.
                    this.progressBar.setIndeterminate(viewModelFileCountJavaLangObjectNullViewModelFileCountKJavaLangObjectInt0);
                    this.progressBar.setProgress(viewModelFileCountJavaLangObjectNullViewModelFileCountK);
                app.util.ViewBindings.setVisibilityFromBoolean(this.progressBar, viewModelFileCountKJavaLangObjectInt100);
            }
        }
        // callback impls
        @Override
        public final void onPositionClick(int sourceId , View callbackArg_0) {
            // storageInfo != null
            boolean storageInfoJavaLangObjectNull = false;
            // storageInfo
            app.reminders.FreeSpacePresenter storageInfo = this.storageInfo;

            // The presenter is read once before the switch. A null presenter makes both buttons do
            // nothing, an id other than 1 or 2 does nothing, and the clicked view is never read.
            switch(sourceId) {
                case 2: {
                    storageInfoJavaLangObjectNull = (storageInfo) != (null);
                    if (storageInfoJavaLangObjectNull) {

                            // read storageInfo.onStart()
                            storageInfo.onStart();
                    }
                    break;
                }
                case 1: {
                    // storageInfo
                    app.reminders.FreeSpacePresenter storageInfo1 = storageInfo;
                    // storageInfo != null
                    boolean storageInfo1JavaLangObjectNull = false;
                    storageInfo1JavaLangObjectNull = (storageInfo1) != (null);
                    if (storageInfo1JavaLangObjectNull) {

                            // read storageInfo.cancel()
                            storageInfo1.cancel();
                    }
                    break;
                }
            }
        }
        // dirty flag
        private   long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): viewModel
            flag 1 (0x2L): viewModel.loading
            flag 2 (0x4L): viewModel.fileCount
            flag 3 (0x8L): storageInfo
            flag 4 (0x10L): null
            flag 5 (0x20L): viewModel.loading.get() ? @drawable/free_space_remove : @drawable/free_space_scan == false
            flag 6 (0x40L): viewModel.loading.get() ? @drawable/free_space_remove : @drawable/free_space_scan == true
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.option routes to setStorageInfo and BR.model to setViewModel. An unmatched id returns
        // false and stores nothing, and a value of the wrong type fails at the cast.
        if (BR.option == variableId) {
            setStorageInfo((app.reminders.FreeSpacePresenter) variable);
        } else if (BR.model == variableId) {
            setViewModel((com.elmera.app.ui.main.settings.freespace.FreeUpSpaceState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
