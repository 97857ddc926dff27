package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import app.albums.FolderScreenView;
import app.callback.ClickListener;

public class ActionButtonsBindingImpl extends ActionButtonsBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @SuppressWarnings("unused")
    private final LinearLayout rootLayout;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private long mDirtyFlags = -1L;

    public ActionButtonsBindingImpl(f_2 bindingComponent, View root_view) {
        this(bindingComponent, root_view, O(bindingComponent, root_view, 3, sIncludes,
                sViewsWithIds));
    }

    private ActionButtonsBindingImpl(f_2 bindingComponent, View root_view, Object[] _views) {
        // Slot 1 is the title text and slot 2 the description text; both are clickable.
        super(bindingComponent, root_view, 0
                , (TextView) _views[1]
                , (TextView) _views[2]);
        titleText.setTag(null);
        descriptionText.setTag(null);
        rootLayout = (LinearLayout) _views[0];
        rootLayout.setTag(null);
        Z(root_view);
        // Id 1 opens the create dialog and id 2 the share dialog.
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        L();
    }

    @Override
    protected boolean Q(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean J() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void L() {

        synchronized (this) {
            // Bit 0x2 is the full pass; bit 0x1 is the view model setter.
            mDirtyFlags = 0x2L;
        }
        U();
    }

    @Override
    protected void u() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            titleText.setOnClickListener(firstClickListener);
            descriptionText.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        boolean viewModelJava;
        FolderScreenView viewModel = this.viewModel;
        viewModelJava = viewModel != null;
        // With no view model set, both clicks are ignored.
        if (viewModelJava) {
            switch (sourceId) {
                case 1: {
                    viewModel.showCreateDialog();
                    break;
                }
                case 2: {
                    viewModel.showShareDialog();
                    break;
                }
            }
        }

    }

    @Override
    public void setViewModel(FolderScreenView viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        i(60);
        super.U();
    }
}
