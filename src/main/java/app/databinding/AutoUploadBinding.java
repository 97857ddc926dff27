/*
 * Connects a settings layout's single button to an AutoUploadPresenter. The constructor maps the
 * views, clears their tags and builds one click listener, and invalidateAll schedules a first
 * pass. That pass attaches the listener, and a later click reloads settings on whichever presenter
 * is held at that moment. No observables are registered, so only the setter and a full rebind ever
 * mark the binding dirty.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import com.elmera.android.R;

/**
 * Binds the auto-upload settings layout. Only actionButton is wired, and its click goes to
 * settingsItem. mDirtyFlags bits: 0x1 settingsItem, 0x2 full rebind.
 */
public class AutoUploadBinding extends SwitchSettingsBinding implements ClickHandler.ClickCallback {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are looked up by id and handed to the parent, but this class binds nothing on
     * them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.auto_upload, 2);
        sViewsWithIds.put(R.id.auto_upload_description, 3);
        sViewsWithIds.put(R.id.auto_upload_icon, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.auto_upload_folders_selected, 6);
        sViewsWithIds.put(R.id.upload_on_cellular, 7);
        sViewsWithIds.put(R.id.upload_on_cellular_description, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mRootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallbackUpload;

    public AutoUploadBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 9 slots: index 0 is the root, 1 is actionButton, and 2 to 8 come from sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AutoUploadBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackUpload = new ClickHandler(this, 1);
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
                // Replaces the starting -1, so the first pass sees only the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // settingsItem
        app.upload2.AutoUploadPresenter settingsItem = this.settingsItem;
        // settingsItem != null
        boolean settingsItemJavaLangObjectNull = false;



        // A null settingsItem makes the click do nothing.
        settingsItemJavaLangObjectNull = (settingsItem) != (null);
        if (settingsItemJavaLangObjectNull) {



            settingsItem.reloadSettings();
        }
    }

    @Override
    public void setSettingsItem(app.upload2.AutoUploadPresenter settingsItem) {
        // Bit 0x1 matches nothing in executeBindings, so no view changes; the presenter is read
        // only when a click arrives.
        this.settingsItem = settingsItem;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs only on a full rebind, so the listener is attached once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallbackUpload);
        }
    }
    /* flag mapping
        flag 0 (0x1L): settingsItem
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a wrong type throws ClassCastException at the cast.
        if (BR.option == variableId) {
            setSettingsItem((app.upload2.AutoUploadPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
