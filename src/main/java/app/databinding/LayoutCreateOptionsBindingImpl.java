/*
 * Turns taps on the title and description texts into album or folder creation on a
 * FolderScreenView. The constructor maps three slots, clears their tags, builds two ClickHandler
 * listeners and invalidates, and the first executeBindings pass sees 0x2 and attaches the
 * listeners. Taps reach onPositionClick, which reads the current view model at that moment. The
 * model can therefore be set or replaced at any time without rebinding the listeners.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.albums.FolderScreenView;

/**
 * Implements ClickHandler.ClickCallback so that its own listeners can call back into it.
 */
public class LayoutCreateOptionsBindingImpl extends LayoutCreateOptionsBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, every view is found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @SuppressWarnings("unused")
    private final LinearLayout rootLayout;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutCreateOptionsBindingImpl(DataBindingComponent bindingComponent, View root_view) {
        // Three slots cover the root layout and the two texts.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 3, sIncludes,
                sViewsWithIds));
    }

    private LayoutCreateOptionsBindingImpl(DataBindingComponent bindingComponent, View root_view, Object[] _views) {
        // Slot 1 is the title text and slot 2 the description text; both are clickable.
        super(bindingComponent, root_view, 0
                , (TextView) _views[1]
                , (TextView) _views[2]);
        titleText.setTag(null);
        descriptionText.setTag(null);
        rootLayout = (LinearLayout) _views[0];
        rootLayout.setTag(null);
        setRootTag(root_view);
        // Id 1 creates an album and id 2 a folder.
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no field is observed, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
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
            // Bit 0x2 is the full pass; bit 0x1 is the view model setter.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Copying and clearing under the lock keeps flags set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // setViewModel sets only 0x1, so it never reattaches the listeners; for example, flags of
        // 0x1 skip this block entirely.
        if ((dirtyFlags & 0x2L) != 0) {
            titleText.setOnClickListener(firstClickListener);
            descriptionText.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        boolean viewModelJava;
        // The field is read once into a local, so a concurrent setViewModel cannot swap it between
        // the null check and the call.
        FolderScreenView mViewModel = this.mViewModel;
        viewModelJava = mViewModel != null;
        // With no view model set, both clicks are ignored.
        if (viewModelJava) {
            switch (sourceId) {
                case 1: {
                    mViewModel.createAlbum();
                    break;
                }
                case 2: {
                    mViewModel.createFolder();
                    break;
                }
            }
        }

    }

    @Override
    public void setViewModel(FolderScreenView mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setViewModel((FolderScreenView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
