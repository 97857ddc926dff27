/*
 * Binds a screen made of a coordinator layout, a content layout with an included toolbar, and a
 * web view. It has no variables and no observed fields, so its own dirty bit only marks that a
 * pass is due. The real work is delegated to the toolbar binding, which invalidateAll,
 * hasPendingBindings and executeBindings each forward to.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

/**
 * Binding for a layout with an included toolbar and a web view; it has no variables of its own.
 */
public class ActivityMonumentScreenBindingImpl extends ActivityMonumentScreenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Four binding slots: 0 the coordinator, 1 the content layout, 2 the toolbar include, 3 the
    // web view.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The toolbar include sits inside slot 1 and is stored in slot 2.
    sIncludes.setIncludes(1, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
    // Only the web view is found by id; slots 0 and 1 come from binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_view, 3);
  }

  // views
  @NonNull
  private final CoordinatorLayout coordinatorLayout;

  @NonNull
  private final LinearLayout contentLayout;

  @NonNull
  private final ToolbarBinding toolbarBinding;

  // runtime
  private long mDirtyFlags = -1L;

  public ActivityMonumentScreenBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
        sViewsWithIds));
  }

  private ActivityMonumentScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means the toolbar is contained but not registered as an observed
    // slot, so onFieldChange has no slot to handle and returns false.
    super(bindingComponent, root, 0
        , (WebView) bindings[3]
        );
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    // Tags are cleared only on the layouts found by tag.
    this.coordinatorLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.toolbarBinding = (ToolbarBinding) bindings[2];
    // Registering the toolbar as a contained binding lets its lifecycle follow this one.
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, meaning a full rebind.
        mDirtyFlags = 0x1L;
    }
    // The toolbar is invalidated too, so both rebind together.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar also counts as pending here.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound locally, so clearing the flag is all the local part of the pass does.
      mDirtyFlags = 0;
    }
    // Toolbar bindings are flushed after the local flags are cleared.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables: every id returns false, so setting any variable is ignored.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
