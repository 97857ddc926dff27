/*
 * Binds a dialog layout to three variables: a GalleryView, a castEnabled Boolean and a
 * DisplayOnTvDialog presenter. castEnabled picks the hint string shown in chromecastHint. The view
 * model's selection mode goes to the visibility helper for the inner layout in slot 2. A click on
 * the container asks the presenter to dismiss the dialog. No observables are registered, so values
 * are read again only when a setter runs or the binding is invalidated.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.editor.GalleryView;
import app.util.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elmera.app.ui.gallery.DisplayOnTvDialog;

public class DisplayOnTvDialogBindingImpl extends DisplayOnTvDialogBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes. Ids fill slots 4 through 8, while slots 0 to 3 are the views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elmera.android.R.id.divider, 4);
        sViewsWithIds.put(com.elmera.android.R.id.chromecast_button, 5);
        sViewsWithIds.put(com.elmera.android.R.id.chromecast_title, 6);
        sViewsWithIds.put(com.elmera.android.R.id.hdmi_icon, 7);
        sViewsWithIds.put(com.elmera.android.R.id.hdmi_title, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 view model set, 0x2 castEnabled set, 0x4 presenter set, 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public DisplayOnTvDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover view indices 0 through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DisplayOnTvDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange handles nothing. A change inside the view model
        // does not trigger a rebind by itself.
        super(bindingComponent, root, 0
            , (com.elmera.app.ui.gallery.video.cast.ChromeCastButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
        );
        this.chromecastHint.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Runs after mCallback1 exists, so the first pass can attach it.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setVideoViewModel(@Nullable GalleryView VideoViewModel) {
        this.mVideoViewModel = VideoViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setCastEnabled(@Nullable java.lang.Boolean castEnabled) {
        // castEnabled may be null; executeBindings treats null as false.
        this.mCastEnabled = castEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setDisplayOnTvDialog(@Nullable DisplayOnTvDialog DisplayOnTvDialog) {
        this.mDisplayOnTvDialog = DisplayOnTvDialog;
        synchronized (this) {
            // Bit 0x4 matches no mask in executeBindings; the presenter is read only on click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GalleryView videoViewModel = mVideoViewModel;
        java.lang.Boolean castEnabled = mCastEnabled;
        java.lang.String castEnabledHintText = null;
        boolean videoViewModelIsSelectionMode = false;

        // Mask 0x9 means a new view model or a full invalidation. With no view model, the
        // selection flag stays false.
        if ((dirtyFlags & 0x9L) != 0 && videoViewModel != null) {
            // read videoViewModel.isSelectionMode()
            videoViewModelIsSelectionMode = videoViewModel.isSelectionMode();
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read safeUnbox(castEnabled)
            boolean castEnabledBoolean = ViewDataBinding.safeUnbox(castEnabled);
            if((dirtyFlags & 0xaL) != 0) {
                if(castEnabledBoolean) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read castEnabled ? @string/display_on_tv_dialog_hint : @string/display_on_tv_dialog_play_services_unavailable_hint
            castEnabledHintText = this.chromecastHint.getResources().getString(((castEnabledBoolean) ? (com.elmera.android.R.string.display_on_tv_dialog_hint) : (com.elmera.android.R.string.display_on_tv_dialog_play_services_unavailable_hint)));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.chromecastHint, castEnabledHintText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full invalidation, which the constructor
            // triggers.
            this.container.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs after a new view model or a full invalidation, passing the selection mode read
            // above.
            ViewBindings.setVisibilityFromBoolean(this.mboundView2, videoViewModelIsSelectionMode);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // displayOnTvDialog != null
        boolean displayOnTvDialogJavaLangObjectNull = false;
        // displayOnTvDialog
        DisplayOnTvDialog displayOnTvDialog = mDisplayOnTvDialog;

        // displayOnTvDialog != null
        displayOnTvDialogJavaLangObjectNull = (displayOnTvDialog) != (null);
        // The source id is not checked because there is only one listener. A click with no
        // presenter set does nothing.
        if (displayOnTvDialogJavaLangObjectNull) {

            displayOnTvDialog.dismissDialog();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Three variables are accepted; any other id returns false, so the caller knows it was not
        // set.
        if (BR.viewModel == variableId) {
            setVideoViewModel((GalleryView) variable);
        } else if (BR.castEnabled == variableId) {
            setCastEnabled((java.lang.Boolean) variable);
        } else if (BR.presenter == variableId) {
            setDisplayOnTvDialog((DisplayOnTvDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
