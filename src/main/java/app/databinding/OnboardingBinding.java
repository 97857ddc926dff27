/*
 * Binds an onboarding screen layout to a slide model and a target class. The constructor takes an
 * eight-slot view array from the inflated root, passes seven of those views to the superclass and
 * creates two ClickHandler listeners numbered 1 and 2. executeBindings attaches those listeners to
 * nextButton and slideTitle after invalidateAll. onPositionClick routes each click number to the
 * current slideModel, which either launches targetClass or opens a link read from resources. The
 * setters store a variable and request a rebind, and setVariable dispatches to them by variable
 * id.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.view.ActivityView;
import com.elmera.android.R;

public class OnboardingBinding extends OnboardingPagerBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the array built by mapBindings; the constructor casts slots 3
     * to 7 by these same numbers, so an index changed here must change there too.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.lottie_view, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.onboarding_text, 7);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout root;
    private final View.OnClickListener nextClickListener;
    private final View.OnClickListener buyClickListener;
    public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable slots this binding registers, which is why
        // onFieldChange never has a slot to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (me.relex.circleindicator.CircleIndicator) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.nextButton.setTag(null);
        this.slideTitle.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        this.nextClickListener = new ClickHandler(this, 1);
        this.buyClickListener = new ClickHandler(this, 2);
        // Sets the dirty bits to 0x4 and schedules a rebind, so the first executeBindings attaches
        // both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits the setters had set are replaced by the
                // listener bit alone.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads slideModel and targetClass into locals once. Click 1 calls
     * launchActivity(targetClass), and click 2 opens the link string through openUrl. Either
     * branch does nothing while slideModel is null. For example, a tap on nextButton arrives as
     * number 1 and launches whatever class setTargetClass last stored, which may be null.
     */
    @Override
    public final void onPositionClick(int _internalCallbackNumber, View callbackArg_0) {
        ActivityView presenter = slideModel;
        Class model = targetClass;

        android.content.res.Resources traderResources = null;
        String uri = null;


        if (_internalCallbackNumber == 1) {
            boolean JavaMethodCall = false;


            if(presenter != null) {
                JavaMethodCall = true;
            }
            if (JavaMethodCall) {
                presenter.launchActivity(model);

            }
        } else if (_internalCallbackNumber == 2) {
            boolean JavaMethodCall1 = false;


            if(presenter != null) {
                JavaMethodCall1 = true;
            }
            if (JavaMethodCall1) {
                // The resources are taken from the slideTitle view, the same view whose listener
                // leads to this branch.
                traderResources = slideTitle.getResources();
                uri = traderResources.getString(R.string.setup_start_monument_buy_now_link);
                presenter.openUrl(uri);

            }
        }
    }
    /**
     * Marks bit 0x2, but no view in executeBindings depends on this value; it matters only when a
     * click arrives.
     */
    @Override
    public void setTargetClass(Class TargetClass) {
        this.targetClass = TargetClass;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    /**
     * Marks bit 0x1. As with targetClass, this value is read only at click time, not during
     * binding.
     */
    @Override
    public void setSlideModel(ActivityView SlideModel) {
        this.slideModel = SlideModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter running during the pass marks
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // Only the 0x4 bit from invalidateAll attaches the listeners; the setters' bits 0x1 and
        // 0x2 change no view here.
        if ((dirtyFlags & 0x4L) != 0) {
            this.nextButton.setOnClickListener(this.nextClickListener);
            this.slideTitle.setOnClickListener(this.buyClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id other than the two recognised, telling the caller this
        // layout does not take that variable.
        boolean variableSet = true;
        if (BR.targetClass == variableId) {
            setTargetClass((Class) variable);
        } else if (BR.presenter == variableId) {
            setSlideModel((ActivityView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
