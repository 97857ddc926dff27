/*
 * Binds the monument-not-found screen layout to a MonumentNotFoundActivity. The constructor maps
 * the inflated views, creates two click callbacks and schedules a full bind, and executeBindings
 * then attaches those callbacks to the cancel and retry buttons. Clicks arrive in onPositionClick,
 * which picks the action by source id and calls it on whatever activity is set at that moment. A
 * dirty-flag long, guarded by synchronizing on the binding, records what changed between the
 * setters and the next bind pass.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.ui.setup.existing.monumentnotfound.MonumentNotFoundActivity;

public class ActivityMonumentNotFoundBindingImpl extends ActivityMonumentNotFoundBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding tag, so they are found by id and put in slots 3 and
        // 4 of the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button cancelButton;
    @NonNull
    private final Button retryButton;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ActivityMonumentNotFoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: 0 to 2 hold the root and the two buttons, and 3 and 4 hold the
        // title and subtitle from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMonumentNotFoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Setting the tag to null clears the tag that mapBindings used to find the view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton = (Button) bindings[1];
        this.cancelButton.setTag(null);
        this.retryButton = (Button) bindings[2];
        this.retryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // This replaces the all-ones starting value of mDirtyFlags with 0x2, so the first bind
        // pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are dropped; 0x2 is the only
                // bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setActivity, even though executeBindings does
            // nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable MonumentNotFoundActivity Activity) {
        // Changing the activity sets only bit 0x1 and does not reattach listeners, because the
        // callbacks read activity when clicked.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        MonumentNotFoundActivity activity = this.activity;

        // The field is read once into a local, so the null check and the call use the same
        // activity. An id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 2: {

                // This is the retry button. With no activity set, the click is ignored.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // activity.openManualSerialEntry()
                    activity.openManualSerialEntry();
                }
                break;
            }
            case 1: {

                // This is the cancel button, which closes the screen by finishing the activity.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // activity.finish()
                    activity.finish();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits that setters raise during
            // this pass stay set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full invalidation attaches listeners. The same two callback objects are reused on
        // every pass, so rebinding never creates new ones.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelButton.setOnClickListener(mCallback1);
            this.retryButton.setOnClickListener(mCallback2);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The presenter variable id is routed to setActivity. Any other id returns false to tell
        // the caller the variable was not used here.
        if (BR.presenter == variableId) {
            setActivity((MonumentNotFoundActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
