/*
 * Binds a folder options layout to a FolderPresenterContract held in viewState. The contract's
 * permission queries show or hide six option rows, one text view shows a sharing title and another
 * shows folder names, and a tap on a row calls the matching contract action. Setting viewState or
 * invalidating marks dirty flags under the object lock. executeBindings takes and clears those
 * flags, queries the contract once per pass and applies the results. The click listeners are
 * ClickHandler instances tagged 1 to 6 that report back to onPositionClick, which reads viewState
 * at the moment of the tap.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.view.View;

import com.elmera.android.R;

public class FolderShareOptionsBinding extends DataSourceBinding implements ClickHandler.ClickCallback {

        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * No view is found by id here; slots 0 to 8, nine views in all, come from mapBindings
         * alone, which is why the public constructor passes 9.
         */
        private static final android.util.SparseIntArray sViewsWithIds = null;
        // views
        private final android.widget.LinearLayout mboundView0;
        /**
         * Slots 1, 2 and 5 to 8 are the tappable option rows; slot 3 holds the title text and slot
         * 4 the folder names.
         */
        private final android.widget.LinearLayout mboundView1;
        private final android.widget.LinearLayout mboundView2;
        private final android.widget.TextView mboundView3;
        private final android.widget.TextView mboundView4;
        private final android.widget.LinearLayout mboundView5;
        private final android.widget.LinearLayout mboundView6;
        private final android.widget.LinearLayout mboundView7;
        private final android.widget.LinearLayout mboundView8;
        // listeners
        private final android.view.View.OnClickListener mCallback5;
        /**
         * Each listener carries the source id given to ClickHandler, and onPositionClick switches
         * on that id, so the id in the constructor decides which action runs, not the field name.
         */
        private final android.view.View.OnClickListener mCallback6;
        private final android.view.View.OnClickListener mCallback3;
        private final android.view.View.OnClickListener mCallback4;
        private final android.view.View.OnClickListener mCallback1;
        private final android.view.View.OnClickListener mCallback2;

        public FolderShareOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
        }
        private FolderShareOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Zero observable slots: viewState is a plain object, so nothing is observed and
            // onFieldChange has no case to handle.
            super(bindingComponent, root, 0
                );
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView1 = (android.widget.LinearLayout) bindings[1];
            this.mboundView1.setTag(null);
            this.mboundView2 = (android.widget.LinearLayout) bindings[2];
            this.mboundView2.setTag(null);
            this.mboundView3 = (android.widget.TextView) bindings[3];
            this.mboundView3.setTag(null);
            this.mboundView4 = (android.widget.TextView) bindings[4];
            this.mboundView4.setTag(null);
            this.mboundView5 = (android.widget.LinearLayout) bindings[5];
            this.mboundView5.setTag(null);
            this.mboundView6 = (android.widget.LinearLayout) bindings[6];
            this.mboundView6.setTag(null);
            this.mboundView7 = (android.widget.LinearLayout) bindings[7];
            this.mboundView7.setTag(null);
            this.mboundView8 = (android.widget.LinearLayout) bindings[8];
            this.mboundView8.setTag(null);
            setRootTag(root);
            // listeners
            mCallback5 = new ClickHandler(this, 5);
            mCallback6 = new ClickHandler(this, 6);
            mCallback3 = new ClickHandler(this, 3);
            mCallback4 = new ClickHandler(this, 4);
            mCallback1 = new ClickHandler(this, 1);
            mCallback2 = new ClickHandler(this, 2);
            // This comes after the listener fields are assigned, because a pass with flag 0x2
            // attaches them.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Flag 0x2 alone also satisfies the 0x3 mask in executeBindings. Invalidating
                    // therefore both reattaches the listeners and recomputes every value derived
                    // from viewState, and it replaces the all-ones start value.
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
        public void setViewState(app.albums.FolderPresenterContract ViewState) {
            this.viewState = ViewState;
            synchronized(this) {
                // Flag 0x1 refreshes visibility and texts but not the listeners, which read
                // viewState at tap time anyway.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(18);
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
                // Copying and clearing under the lock means a setter that runs during the pass
                // sets fresh flags for the next pass instead of losing them.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // viewState != null
            boolean viewStateJavaLangObjectNull = false;
            // viewState
            app.albums.FolderPresenterContract viewState = this.viewState;
            // viewState.isFolderShared()
            boolean viewStateIsFolderShared = false;
            // viewState.canDelete()
            boolean viewStateCanDelete = false;
            // viewState.canShare()
            boolean viewStateCanShare = false;
            // viewState != null ? viewState.isOwnedOrAncestorOwned() : false
            boolean viewStateJavaLangObjectNullViewStateIsOwnedOrAncestorOwnedFalse = false;
            // viewState.canEdit()
            boolean viewStateCanEdit = false;
            // viewState.getFolderNames()
            java.util.List<java.lang.String> viewStateFolderNames = null;
            // viewState.isFolderShared() ? @string/generic_sharing : @string/folder_options_dialog_folder_share
            java.lang.String viewStateIsFolderSharedGenericSharingAndroidStringFolderOptionsDialogFolderShare = null;

            // Example: after setViewState alone, dirtyFlags is 0x1, so this block runs and the
            // listener block below is skipped; after invalidateAll it is 0x2, and both blocks run.
            if ((dirtyFlags & 0x3L) != 0) {

                    // read viewState != null
                    viewStateJavaLangObjectNull = (viewState) != (null);

                    // read viewState != null ? viewState.isOwnedOrAncestorOwned() : false
                    viewStateJavaLangObjectNullViewStateIsOwnedOrAncestorOwnedFalse = ((viewStateJavaLangObjectNull) ? (viewState.isOwnedOrAncestorOwned()) : (false));
                // With a null viewState, every boolean stays false and the names list stays null,
                // so every option row receives false for visibility and the title falls back to
                // the not-shared string.
                if(viewStateJavaLangObjectNull) {

                        // read viewState.canEdit()
                        viewStateCanEdit = viewState.canEdit();

                        // read viewState.canShare()
                        viewStateCanShare = viewState.canShare();

                        // read viewState.getFolderNames()
                        viewStateFolderNames = viewState.getFolderNames();

                        // read viewState.isFolderShared()
                        viewStateIsFolderShared = viewState.isFolderShared();

                        // read viewState.canDelete()
                        viewStateCanDelete = viewState.canDelete();
                }

                // The title is read from the resources of mboundView3: generic_sharing when the
                // folder is shared, folder_options_dialog_folder_share otherwise.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewStateIsFolderShared) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // read viewState.isFolderShared() ? @string/generic_sharing : @string/folder_options_dialog_folder_share
                    viewStateIsFolderSharedGenericSharingAndroidStringFolderOptionsDialogFolderShare = ((viewStateIsFolderShared) ? (mboundView3.getResources().getString(R.string.generic_sharing)) : (mboundView3.getResources().getString(R.string.folder_options_dialog_folder_share)));
            }
            if ((dirtyFlags & 0x2L) != 0) {

                // This runs only on full invalidation, so the listeners are attached once and are
                // not replaced when viewState changes.
                this.mboundView1.setOnClickListener(mCallback1);
                this.mboundView2.setOnClickListener(mCallback2);
                this.mboundView5.setOnClickListener(mCallback3);
                this.mboundView6.setOnClickListener(mCallback4);
                this.mboundView7.setOnClickListener(mCallback5);
                this.mboundView8.setOnClickListener(mCallback6);
            }
            if ((dirtyFlags & 0x3L) != 0) {

                // Rows 1, 6 and 8 share one condition, isOwnedOrAncestorOwned after a null check;
                // rows 2, 5 and 7 follow canDelete, canEdit and canShare.
                app.util.ViewBindings.setVisibilityFromBoolean(this.mboundView1, viewStateJavaLangObjectNullViewStateIsOwnedOrAncestorOwnedFalse);
                app.util.ViewBindings.setVisibilityFromBoolean(this.mboundView2, viewStateCanDelete);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewStateIsFolderSharedGenericSharingAndroidStringFolderOptionsDialogFolderShare);
                // The folder names go through setPersonNames, which receives null when viewState
                // is null.
                app.util.ViewBindings.setPersonNames(this.mboundView4, viewStateFolderNames);
                app.util.ViewBindings.setVisibilityFromBoolean(this.mboundView5, viewStateCanEdit);
                app.util.ViewBindings.setVisibilityFromBoolean(this.mboundView6, viewStateJavaLangObjectNullViewStateIsOwnedOrAncestorOwnedFalse);
                app.util.ViewBindings.setVisibilityFromBoolean(this.mboundView7, viewStateCanShare);
                app.util.ViewBindings.setVisibilityFromBoolean(this.mboundView8, viewStateJavaLangObjectNullViewStateIsOwnedOrAncestorOwnedFalse);
            }
        }
        // callback impls
        @Override
        public final void onPositionClick(int sourceId , View callbackArg_0) {
            // viewState
            app.albums.FolderPresenterContract androidDatabindingViewStateconstprivatecallbackFv5_viewState = viewState;
            // viewState != null
            boolean viewStateJavaLangObjectNull = false;

            // viewState is read again on each tap, so a tap made after setViewState reaches the
            // new contract even before the pending pass runs. With no viewState the tap does
            // nothing, and an id outside 1 to 6 matches no case and is ignored.
            switch(sourceId) {
                case 5: {
                    viewStateJavaLangObjectNull = (androidDatabindingViewStateconstprivatecallbackFv5_viewState) != (null);
                    if (viewStateJavaLangObjectNull) {

                            // read viewState.onDownload()
                            androidDatabindingViewStateconstprivatecallbackFv5_viewState.onDownload();
                    }
                    break;
                }
                case 6: {
                    viewStateJavaLangObjectNull = (androidDatabindingViewStateconstprivatecallbackFv5_viewState) != (null);
                    if (viewStateJavaLangObjectNull) {

                            // read viewState.onRename()
                            androidDatabindingViewStateconstprivatecallbackFv5_viewState.onRename();
                    }
                    break;
                }
                case 3: {
                    viewStateJavaLangObjectNull = (androidDatabindingViewStateconstprivatecallbackFv5_viewState) != (null);
                    if (viewStateJavaLangObjectNull) {

                            // read viewState.onMove()
                            androidDatabindingViewStateconstprivatecallbackFv5_viewState.onMove();
                    }
                    break;
                }
                case 4: {
                    viewStateJavaLangObjectNull = (androidDatabindingViewStateconstprivatecallbackFv5_viewState) != (null);
                    if (viewStateJavaLangObjectNull) {

                            // read viewState.onLeave()
                            androidDatabindingViewStateconstprivatecallbackFv5_viewState.onLeave();
                    }
                    break;
                }
                case 1: {
                    viewStateJavaLangObjectNull = (androidDatabindingViewStateconstprivatecallbackFv5_viewState) != (null);
                    if (viewStateJavaLangObjectNull) {

                            // read viewState.onShare()
                            androidDatabindingViewStateconstprivatecallbackFv5_viewState.onShare();
                    }
                    break;
                }
                case 2: {
                    viewStateJavaLangObjectNull = (androidDatabindingViewStateconstprivatecallbackFv5_viewState) != (null);
                    if (viewStateJavaLangObjectNull) {

                            // read viewState.onDelete()
                            androidDatabindingViewStateconstprivatecallbackFv5_viewState.onDelete();
                    }
                    break;
                }
            }
        }
        // dirty flag
        private   long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): viewState
            flag 1 (0x2L): null
            flag 2 (0x4L): viewState.isFolderShared() ? @string/generic_sharing : @string/folder_options_dialog_folder_share == false
            flag 3 (0x8L): viewState.isFolderShared() ? @string/generic_sharing : @string/folder_options_dialog_folder_share == true
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and it is routed through setViewState so that its flag
        // and rebind steps apply; any other id returns false and leaves the state unchanged.
        if (BR.viewModel == variableId) {
            setViewState((app.albums.FolderPresenterContract) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
