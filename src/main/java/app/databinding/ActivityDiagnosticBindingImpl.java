/*
 * Binds a diagnostic screen made of a root layout, four buttons and an included toolbar. Four
 * ClickHandler objects, created with ids 1 to 4, call back into onPositionClick, which routes each
 * id to a DiagnosticView method when a view model is set. Setters store enabled or viewModel, set
 * a dirty bit and request a rebind. executeBindings then snapshots and clears the bits, attaches
 * the listeners on a full rebind, updates three buttons' visibility from enabled, and finally runs
 * the toolbar binding.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import app.diagnostics.DiagnosticView;
import app.util.ViewBindings;

public class ActivityDiagnosticBindingImpl extends ActivityDiagnosticBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The constructor sets this to -1 and invalidateAll narrows it to 8. Bit 4, the view model, is
     * set but never tested in executeBindings, because clicks read the field at click time.
     */
    private long mDirtyFlags;
    /**
     * Each listener is built once in the constructor with a fixed id; this one carries id 2 and is
     * attached to the server button.
     */
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback9;
    /**
     * Assigned from slot 0, the root LinearLayout.
     */
    private final LinearLayout mboundView1;
    private final Button notification;
    private final Button server;
    private final Button target;
    private final Button mboundView4;

    static {
        // Six slots; the toolbar layout is included at slot 5 under the root at slot 0.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{5}, new int[]{R.layout.toolbar});
    }

    public ActivityDiagnosticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The six slots are the root at 0, the four buttons at 1 to 4, and the toolbar include at
        // 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private boolean onToolbarChanged(ToolbarBinding toolbarBinding, int fieldId) {
        // Only field id 0 on the toolbar marks this binding dirty; other toolbar field changes are
        // left to the toolbar itself.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        return this.toolbar.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is full invalidation; bits 1, 2 and 4 track toolbar, enabled enabled and view
            // model.
            this.mDirtyFlags = 8L;
        }
        // The included toolbar is invalidated together with this binding so both rebind on the
        // next pass.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is registered, so any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }

    @Override // ClickListener.ClickHandler
    public final void onPositionClick(int sourceId, View view) {
        // Example: tapping the server button sends id 2 through mCallback10 and reaches
        // showLoading. The notification button's id 1 reaches hideLoading, target's id 3 reaches
        // showError, and the slot 4 button's id 4 reaches showSent. A null view model turns every
        // tap into a no-op.
        if (sourceId == 1) {
            DiagnosticView diagnosticView = this.viewModel;
            if (diagnosticView != null) {
                diagnosticView.hideLoading();
                return;
            }
            return;
        }
        if (sourceId == 2) {
            DiagnosticView diagnosticView2 = this.viewModel;
            if (diagnosticView2 != null) {
                diagnosticView2.showLoading();
                return;
            }
            return;
        }
        if (sourceId == 3) {
            DiagnosticView diagnosticView3 = this.viewModel;
            if (diagnosticView3 != null) {
                diagnosticView3.showError();
                return;
            }
            return;
        }
        // Any id outside 1 to 4 is ignored.
        if (sourceId != 4) {
            return;
        }
        DiagnosticView diagnosticView4 = this.viewModel;
        if (diagnosticView4 != null) {
            diagnosticView4.showSent();
        }
    }

    @Override // app.databinding.ActivityDiagnosticBinding
    public void setViewModel(DiagnosticView diagnosticView) {
        // The view model is never registered as an observed field, so changes inside it trigger no
        // rebind; only this setter marks bit 4.
        this.viewModel = diagnosticView;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Notifies registered property callbacks that property id 18 changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override // app.databinding.ActivityDiagnosticBinding
    public void setEnabled(Boolean enabled) {
        // Null is stored as null, not false, and reaches setVisibilityFromBoolean unchanged.
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after setEnabled(false) alone the flags are 2, so changedFlags is 2 and the
        // three buttons are updated while no listeners are attached; after invalidateAll the flags
        // are 8 and both branches run.
        Boolean bool = this.enabled;
        // 0xa is bits 2 and 8: visibility follows the enabled enabled and a full invalidation, not
        // the view model or toolbar bits.
        long changedFlags = 0xaL & dirtyFlags;
        // Listeners are attached only on a full rebind, because the callback objects never change
        // after construction.
        if ((dirtyFlags & 8) != 0) {
            this.notification.setOnClickListener(this.mCallback12);
            this.server.setOnClickListener(this.mCallback10);
            this.target.setOnClickListener(this.mCallback11);
            this.mboundView4.setOnClickListener(this.mCallback9);
        }
        if (changedFlags != 0) {
            // The notification button is never hidden; only the other three follow the enabled
            // enabled, including when it is null.
            ViewBindings.setVisibilityFromBoolean(this.server, bool);
            ViewBindings.setVisibilityFromBoolean(this.target, bool);
            ViewBindings.setVisibilityFromBoolean(this.mboundView4, bool);
        }
        // The toolbar runs its own pending bindings after this one so both stay in step.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    private ActivityDiagnosticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field is observed, the toolbar, which is why onFieldChange handles id 0.
        super(bindingComponent, view, 1, (ToolbarBinding) bindings[5]);
        // -1 marks every bit dirty until invalidateAll at the end replaces it with 8.
        this.mDirtyFlags = -1L;
        // Registers the toolbar as contained so its changes reach onFieldChange.
        setContainedBinding(this.toolbar);
        // Slots 0 to 4 are the root and the four buttons in layout order, and each view's tag is
        // cleared after it is taken.
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView1 = linearLayout;
        linearLayout.setTag(null);
        Button button = (Button) bindings[1];
        this.notification = button;
        button.setTag(null);
        Button button2 = (Button) bindings[2];
        this.server = button2;
        button2.setTag(null);
        Button button3 = (Button) bindings[3];
        this.target = button3;
        button3.setTag(null);
        Button button4 = (Button) bindings[4];
        this.mboundView4 = button4;
        button4.setTag(null);
        setRootTag(view);
        // The ids given here must match the branches in onClick; swapping them swaps what each
        // button does.
        this.mCallback9 = new ClickHandler(this, 4);
        this.mCallback10 = new ClickHandler(this, 2);
        this.mCallback11 = new ClickHandler(this, 3);
        this.mCallback12 = new ClickHandler(this, 1);
        // Runs last, so every button field and listener exists before the first executeBindings
        // reads them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts BR.viewModel and BR.enabled; a value of the wrong type fails the cast, and any
        // other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((DiagnosticView) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
