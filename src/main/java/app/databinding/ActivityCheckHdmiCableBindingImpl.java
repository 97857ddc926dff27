/*
 * Turns two button clicks into activity launches on a view model. Each button gets a ClickHandler
 * carrying a source id, and the callback picks the first or second class value by that id. The
 * setters store values and raise dirty bits, but executeBindings acts only on the full-pass bit
 * that invalidateAll sets, and there it attaches the two listeners. Because clicks read the fields
 * live, a setter takes effect on the next click without waiting for a rebind.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.base.view.ActivityView;
import app.base.view.BaseView;

public class ActivityCheckHdmiCableBindingImpl extends ActivityCheckHdmiCableBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No included layouts and no id-mapped views; all three slots come from bound tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @SuppressWarnings("unused")
    private final LinearLayout rootLayout;
    /**
     * Created once in the constructor and reused; each reports back to onPositionClick with its
     * own id.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    /**
     * Starts at -1 so every bit reads as set until the constructor's invalidateAll replaces it
     * with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityCheckHdmiCableBindingImpl(DataBindingComponent bindingComponent, View root_view) {
        // mapBindings collects the three tagged views into slots 0 to 2 before the private
        // constructor casts them.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 3, sIncludes,
                sViewsWithIds));
    }

    private ActivityCheckHdmiCableBindingImpl(DataBindingComponent bindingComponent, View root_view, Object[] _views) {
        // Slot 2 is passed first and slot 1 second, so the constructor arguments don't follow slot
        // order.
        super(bindingComponent, root_view, 0
                , (Button) _views[2]
                , (Button) _views[1]);
        // The tags used for slot mapping are cleared once the views are held in fields.
        firstButton.setTag(null);
        secondButton.setTag(null);
        rootLayout = (LinearLayout) _views[0];
        rootLayout.setTag(null);
        // Marks the root view with this binding so the binding can be looked up from the view.
        setRootTag(root_view);
        // firstClickListener carries id 2 and secondClickListener id 1; handleClick maps id 2 to
        // firstClassType and id 1 to mSecondClassType.
        firstClickListener = new ClickHandler(this, 2);
        secondClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every field change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // True while any bit is set, including setter bits that executeBindings ignores; for
            // example, after setViewModel the value is 0x2 until the next pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 0x8 is the full-pass bit; bits 0x1 to 0x4 belong to the three setters.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Copying and clearing under the lock leaves any bit raised during the pass for the
            // next pass.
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
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        Class firstClassTypeJava;
        boolean viewModelJava, viewModelJava1;
        // Fields are copied to locals so one click uses a consistent set of values.
        ActivityView mViewModel = this.mViewModel;
        Class secondClassTypeJava = mSecondClassType;
        firstClassTypeJava = mClassType;
        // Both flags hold the same null test; a null model makes either click a no-op.
        viewModelJava = mViewModel != null;
        viewModelJava1 = mViewModel != null;
        switch (sourceId) {
            case 1: {
                if (viewModelJava) {
                    // The class may be null here; nothing in this method checks it.
                    mViewModel.launchActivity(secondClassTypeJava);
                }
                break;
            }
            case 2: {
                if (viewModelJava1) {
                    mViewModel.launchActivity(firstClassTypeJava);
                }
                break;
            }
        }
    }

    @Override
    public void setFirstClassType(Class firstClassType) {
        this.mClassType = firstClassType;
        synchronized (this) {
            // Each setter raises its own bit: 0x4 first class, 0x2 view model, 0x1 second class.
            mDirtyFlags |= 0x4L;
        }
        // This is the same id that setVariable accepts for this setter, so listeners on that
        // property hear the change.
        notifyPropertyChanged(19);
        // A rebind is requested even though executeBindings reads only bit 0x8, so the pass only
        // clears 0x4.
        super.requestRebind();
    }

    @Override
    public void setViewModel(ActivityView mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setSecondClassType(Class mSecondClassType) {
        this.mSecondClassType = mSecondClassType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and leave all fields unchanged; a value of the wrong type makes
        // the cast throw ClassCastException.
        boolean variableSet = true;
        if (19 == variableId) {
            setFirstClassType((Class) variable);
        } else if (BR.presenter == variableId) {
            setViewModel((ActivityView) variable);
        } else if (65 == variableId) {
            setSecondClassType((Class) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
