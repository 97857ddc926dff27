package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import app.base.view.ActivityView;
import app.base.view.BaseView;
import app.callback.ClickListener;

public class ShareButtonsBindingImpl extends ShareButtonsBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.i_2 sIncludes = null;
    /**
     * No included layouts and no id-mapped views; all three slots come from bound tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @SuppressWarnings("unused")
    private final LinearLayout rootLayout;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private long mDirtyFlags = -1L;

    public ShareButtonsBindingImpl(f_2 bindingComponent, View root_view) {
        this(bindingComponent, root_view, O(bindingComponent, root_view, 3, sIncludes,
                sViewsWithIds));
    }

    private ShareButtonsBindingImpl(f_2 bindingComponent, View root_view, Object[] _views) {
        // Slot 2 is passed first and slot 1 second, so the constructor arguments don't follow slot
        // order.
        super(bindingComponent, root_view, 0
                , (Button) _views[2]
                , (Button) _views[1]);
        firstButton.setTag(null);
        secondButton.setTag(null);
        rootLayout = (LinearLayout) _views[0];
        rootLayout.setTag(null);
        Z(root_view);
        // firstClickListener carries id 2 and secondClickListener id 1; handleClick maps id 2 to
        // firstClassType and id 1 to secondClassType.
        firstClickListener = new ClickListener(this, 2);
        secondClickListener = new ClickListener(this, 1);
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
            // Bit 0x8 is the full-pass bit; bits 0x1 to 0x4 belong to the three setters.
            mDirtyFlags = 0x8L;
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

        // Listeners are attached only on the full pass since they never change.
        if ((dirtyFlags & 0x8L) != 0) {
            firstButton.setOnClickListener(firstClickListener);
            secondButton.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        Class firstClassTypeJava;
        boolean viewModelJava, viewModelJava1;
        // Fields are copied to locals so one click uses a consistent set of values.
        BaseView viewModel = this.viewModel;
        Class secondClassTypeJava = secondClassType;
        firstClassTypeJava = firstClassType;
        viewModelJava = viewModel != null;
        viewModelJava1 = viewModel != null;
        switch (sourceId) {
            case 1: {
                if (viewModelJava) {
                    // The class may be null here; nothing in this method checks it.
                    viewModel.launchActivity(secondClassTypeJava);
                }
                break;
            }
            case 2: {
                if (viewModelJava1) {
                    viewModel.launchActivity(firstClassTypeJava);
                }
                break;
            }
        }
    }

    @Override
    public void setFirstClassType(Class firstClassType) {
        this.firstClassType = firstClassType;
        synchronized (this) {
            // Each setter raises its own bit: 0x4 first class, 0x2 view model, 0x1 second class.
            mDirtyFlags |= 0x4L;
        }
        i(19);
        super.U();
    }

    @Override
    public void setViewModel(ActivityView viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        i(60);
        super.U();
    }

    @Override
    public void setSecondClassType(Class secondClassType) {
        this.secondClassType = secondClassType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        i(65);
        super.U();
    }
}
