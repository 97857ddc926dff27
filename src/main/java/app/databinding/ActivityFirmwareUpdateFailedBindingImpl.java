/*
 * Connects three clickable rows of a layout to a settings view, where each row click reads the
 * matching class field and passes it to the settings view's launchActivity. The constructor maps
 * seven views, builds ClickHandler listeners numbered 1 to 3, and calls invalidateAll. The first
 * executeBindings pass then attaches those listeners to the rows. The setters only store values
 * and mark dirty bits, and onPositionClick reads the stored values when a row is tapped. So no
 * binding pass has to run between setting a class and clicking its row.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;


/**
 * Binds a settings box of three rows; each row click asks the settings view to launch the class
 * bound to that row.
 */
public class ActivityFirmwareUpdateFailedBindingImpl extends ActivityFirmwareUpdateFailedBinding implements ClickHandler.ClickCallback {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 thirdClass, 0x2 firstClass, 0x4 settings, 0x8 secondClass, 0x10 full invalidate.
     */
    private long mDirtyFlags = -1L;
    /**
     * The three listeners are created once in the constructor and pass ids 1 to 3 back to
     * onPositionClick, which picks the class field by that id.
     */
    private final android.view.View.OnClickListener mOnClickListener3;
    private final android.view.View.OnClickListener mOnClickListener1;
    private final android.view.View.OnClickListener mOnClickListener2;
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Header, title and box image views have ids only; their slots 4 to 6 match the
        // constructor casts.
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.monument_box, 6);
    }

    public ActivityFirmwareUpdateFailedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a seven-slot array from root: slot 0 is the root, slots 4 to 6 come
        // from sViewsWithIds, and slots 1 to 3 come from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityFirmwareUpdateFailedBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The zero means no observable fields are registered. The six views follow the base
        // constructor's parameter order, and a view of another type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                );
        this.firstLayout.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.thirdLayout.setTag(null);
        this.fourthLayout.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found from the view
        // later.
        this.setRootTag(root);
        // listeners
        mOnClickListener3 = new ClickHandler(this, 3);
        mOnClickListener1 = new ClickHandler(this, 1);
        mOnClickListener2 = new ClickHandler(this, 2);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen.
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
            // Assignment replaces earlier bits. Only 0x10 is tested in executeBindings, so nothing
            // a setter marked is lost.
            mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls can share one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A source id other than 1, 2 or 3 falls out of the switch with no action, and the clicked
     * view argument is never read.
     */
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        // Classes and settings are read at click time, so setters need no rebind to take effect; a
        // null settings view ignores the click, and a null class is passed through.
        switch(sourceId) {
            case 1: {
                // firstClass
                java.lang.Class firstClass = this.firstClass;
                // settings
                app.base.view.BaseView settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = false;

                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {

                    settings.launchActivity(firstClass);
                }
                break;
            }
            // Id 2 is the listener that executeBindings attaches to fourthLayout, so a tap on
            // fourthLayout launches secondClass.
            case 2: {
                // secondClass
                java.lang.Class secondClass = this.secondClass;
                // settings
                app.base.view.BaseView settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = false;

                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {

                    settings.launchActivity(secondClass);
                }
                break;
            }
            // Id 3 comes from thirdLayout's listener.
            case 3: {
                // thirdClass
                java.lang.Class thirdClass = this.thirdClass;
                // settings
                app.base.view.BaseView settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = false;

                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {

                    settings.launchActivity(thirdClass);
                }
                break;
            }
        }
    }
    @Override
    public void setFirstClass(java.lang.Class FirstClass) {
        // Each setter stores the field, marks its dirty bit, notifies the given property id, then
        // requests a rebind. A null class is stored like any other value.
        this.firstClass = FirstClass;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setSecondClass(java.lang.Class SecondClass) {
        this.secondClass = SecondClass;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setThirdClass(java.lang.Class ThirdClass) {
        this.thirdClass = ThirdClass;
        synchronized(this) {
            // The class and settings bits are never tested in executeBindings; they only make
            // hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setSettings(app.base.view.ActivityView Settings) {
        this.settings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass keeps
            // its bit for the next pass instead of having it erased afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on full invalidate, since they are final instances.
        if ((dirtyFlags & 0x10L) != 0) {
            // firstLayout gets id 1, thirdLayout gets id 3, and fourthLayout takes listener 2.
            this.firstLayout.setOnClickListener(mOnClickListener1);
            this.thirdLayout.setOnClickListener(mOnClickListener3);
            this.fourthLayout.setOnClickListener(mOnClickListener2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Checks the BR ids in turn, with BR.presenter routed to setSettings. An unmatched id
        // returns false and stores nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.firstClass == variableId) {
            setFirstClass((java.lang.Class) variable);
        } else if (BR.secondClass == variableId) {
            setSecondClass((java.lang.Class) variable);
        } else if (BR.thirdClass == variableId) {
            setThirdClass((java.lang.Class) variable);
        } else if (BR.presenter == variableId) {
            setSettings((app.base.view.ActivityView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
