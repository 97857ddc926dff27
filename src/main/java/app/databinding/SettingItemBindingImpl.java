package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.elmera.android.R;

import app.callback.ClickListener;
import app.setup.SetupStartPresenter;

public class SettingItemBindingImpl extends SettingItemBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.i_2 sIncludes = null;
    /**
     * Slots 2 to 5 are id-mapped; slots 0 and 1 are the tagged container and action button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.mailbox, 3);
        sViewsWithIds.put(R.id.check, 4);
        sViewsWithIds.put(R.id.description, 5);
    }

    private final View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;

    public SettingItemBindingImpl(f_2 bindingComponent, View root_view) {
        this(bindingComponent, root_view, O(bindingComponent, root_view, 6, sIncludes,
                sViewsWithIds));
    }

    private SettingItemBindingImpl(f_2 bindingComponent, View root_view, Object[] _views) {
        // Slot 0, the root, is also exposed as actionContainer, so there is no separate root
        // field.
        super(bindingComponent, root_view, 0
                , (Button) _views[1]
                , (ImageView) _views[4]
                , (TextView) _views[5]
                , (LinearLayout) _views[0]
                , (ImageView) _views[3]
                , (TextView) _views[2]);
        actionButton.setTag(null);
        actionContainer.setTag(null);
        Z(root_view);
        // The single listener's id is never checked in handleClick.
        clickListener = new ClickListener(this, 1);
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
            // Bit 0x2 is the full pass that attaches the button listener; bit 0x1 is the view
            // model setter.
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
            actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        boolean viewModelJava;
        SetupStartPresenter viewModel = this.viewModel;
        viewModelJava = viewModel != null;
        if (viewModelJava) {
            // A click before a presenter is set does nothing.
            viewModel.navigateNext();
        }

    }

    @Override
    public void setViewModel(SetupStartPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        i(18);
        super.U();
    }
}
