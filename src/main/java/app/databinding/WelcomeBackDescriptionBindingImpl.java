/*
 * Concrete binding that shows one of two upload description strings in a single text view, chosen
 * by a nullable Boolean flag. setFlag stores the value, marks bit 0x1 and requests a rebind.
 * executeBindings later unboxes the flag and writes the auto-upload string when it is true and the
 * manual-upload string otherwise. No observable fields are registered, so onFieldChange never
 * marks anything dirty.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class WelcomeBackDescriptionBindingImpl extends FlagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final TextView mboundView1;
    private long mDirtyFlags = -1L;

    public WelcomeBackDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots are mapped: slot 0 is the root LinearLayout and slot 1 is the text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WelcomeBackDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means everything; together with the flag bit 0x1 it forms the 0x3 mask
                // tested in executeBindings, so a full invalidate also rewrites the text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given a local field count of 0, so no listener slot exists and there
        // is nothing to handle.
        return false;
    }

    @Override
    public void setFlag(@Nullable Boolean Flag) {
        // Nothing listens for changes here, so a new value reaches the view only through this
        // setter.
        this.flag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // flag
        Boolean flag = this.flag;
        // flag ? R.string.welcome_back_auto_upload_description : R.string.welcome_back_manual_upload_description
        String androidTextTextUtilsIsEmptyFlagRStringWelcomeBackManualUploadDescriptionRStringWelcomeBackAutoUploadDescription = null;
        // safeUnbox(flag)
        boolean flagBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // read flag
                flagBoolean = ViewDataBinding.safeUnbox(flag);

            if((dirtyFlags & 0x3L) != 0) {
                if(flagBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read flag ? R.string.welcome_back_auto_upload_description : R.string.welcome_back_manual_upload_description
            androidTextTextUtilsIsEmptyFlagRStringWelcomeBackManualUploadDescriptionRStringWelcomeBackAutoUploadDescription = ((flagBoolean) ? (mboundView1.getResources().getString(R.string.welcome_back_auto_upload_description)) : (mboundView1.getResources().getString(R.string.welcome_back_manual_upload_description)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, androidTextTextUtilsIsEmptyFlagRStringWelcomeBackManualUploadDescriptionRStringWelcomeBackAutoUploadDescription);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the flag unchanged.
        if (BR.flag == variableId) {
            setFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
