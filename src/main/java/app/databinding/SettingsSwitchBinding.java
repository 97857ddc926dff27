/*
 * Binds a settings row layout: an included header, two storage flags and a CacheMigrationView
 * handler. The setters store a value, set one bit and request a rebind. executeBindings shows the
 * divider and second row from internalStorageEnabled and the icon from externalStorageEnabled. On
 * a full rebind it also attaches a debounced click listener to the second row, and on every pass
 * it runs the header binding. A click on that row reaches onPositionClick, which calls hideLoading
 * on the handler read at that moment.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.cachemanage.CacheMigrationView;
import app.util.ViewBindings;

/**
 * Concrete binding for the settings switch row. Dirty bits: 0x1 header, 0x2 toggle model, 0x4
 * externalStorageEnabled, 0x8 internalStorageEnabled, 0x10 full rebind.
 */
public class SettingsSwitchBinding extends ActivityManageCacheBinding implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Root view of slot 0; only its tag is cleared.
   */
  private final LinearLayout firstRow;

  /**
   * Slot 1: shown or hidden together with the divider, and the click target of toggleListener.
   */
  private final LinearLayout secondRow;

  /**
   * The only ClickHandler, with id 1, so onPositionClick never needs to look at the id.
   */
  private final View.OnClickListener toggleListener;

  /**
   * -1 holds every bit until the constructor's invalidateAll sets 0x10.
   */
  private long dirtyFlags = -1;

  public SettingsSwitchBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  /**
   * Only a whole-object change (field id 0) marks the header dirty; other property ids are
   * ignored.
   */
  private boolean onToolbarChanged(ToolbarBinding ToolbarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Pending when own bits are set or when the included header has work.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Sets the full-rebind bit only, then invalidates the header too and schedules a pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    header.invalidateAll();
    requestRebind();
  }

  /**
   * Does nothing while no handler is set. The handler is read here rather than bound, which is why
   * its bit 0x2 drives no view update in executeBindings.
   */
  @Override
  public final void onPositionClick(int _internalCallbackNumInvoke, View view) {
    CacheMigrationView migration = this.handler;
    boolean migrationPresented = migration != null;
    if (migrationPresented) {
      migration.hideLoading();
    }
  }

  /**
   * Bit 0x4 feeds only the icon's visibility.
   */
  @Override
  public void setExternalStorageEnabled(boolean externalStorageEnabled) {
    this.externalStorageEnabled = externalStorageEnabled;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  /**
   * Bit 0x8 feeds the divider and second-row visibility.
   */
  @Override
  public void setInternalStorageEnabled(boolean internalStorageEnabled) {
    this.internalStorageEnabled = internalStorageEnabled;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setHandler(CacheMigrationView handler) {
    this.handler = handler;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setter running during the pass leaves its bit for
    // the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean externalStorageEnabled = this.externalStorageEnabled;
    boolean internalStorageEnabled = this.internalStorageEnabled;

    // 0x14 is switchOn (0x4) or full rebind (0x10); likewise 0x18 below is internalStorageEnabled or full
    // rebind.
    long dirtyFlagsOrSwitchOn = dirtyFlags & 0x14L;
    long dirtyFlagsOrSwitchEnabled = dirtyFlags & 0x18L;
    // Example: after setInternalStorageEnabled(false) only 0x8 is set. 0x8 & 0x18 is non-zero, so
    // the divider and second row get false, while 0x8 & 0x14 is zero and the icon is left alone.
    if ((dirtyFlagsOrSwitchEnabled) != 0) {
      ViewBindings.setVisibilityFromBoolean(divider, internalStorageEnabled);
      ViewBindings.setVisibilityFromBoolean(this.secondRow, internalStorageEnabled);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Attached once per full rebind; the listener is final and reads the handler at click time.
      ViewBindings.setDebouncedClickListener(this.secondRow, this.toggleListener);
    }
    if ((dirtyFlagsOrSwitchOn) != 0) {
      ViewBindings.setVisibilityFromBoolean(this.iconView, externalStorageEnabled);
    }
    // The header runs its own pending work on every pass.
    ViewDataBinding.executeBindingsOn(header);
  }

  private SettingsSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 1: slot 0 observes the included header.
    super(bindingComponent, root, 1
        , (ToolbarBinding) bindings[4], (SwitchMaterial) bindings[5], (TextView) bindings[6], (View) bindings[3]
        , (ImageView) bindings[2]);
    // Must precede any header use so the child binding is linked to this parent.
    setContainedBinding(header);
    this.divider.setTag(null);
    this.firstRow = (LinearLayout) bindings[0];
    this.firstRow.setTag(null);
    this.secondRow = (LinearLayout) bindings[1];
    this.secondRow.setTag(null);
    this.iconView.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the first full pass attaches it.
    this.toggleListener = new ClickHandler(this, 1);
    invalidateAll();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }
    return false;
  }

  static {
    // Seven binding slots; slot 4 holds the included header layout, and ids 5 and 6 map two plain
    // views.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0
        , new String[] {"toolbar"}
        , new int[] {4}
        , new int[] {com.elmera.android.R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.elmera.android.R.id.cache_size, 5);
    sViewsWithIds.put(com.elmera.android.R.id.cache_size_description, 6);
  }

    /**
     * Maps switchOn to externalStorageEnabled, switchEnabled to internalStorageEnabled and
     * presenter to the handler. Unknown ids return false, and a null Boolean throws
     * NullPointerException on unboxing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.switchOn == variableId) {
            setExternalStorageEnabled((Boolean) variable);
        } else if (BR.switchEnabled == variableId) {
            setInternalStorageEnabled((Boolean) variable);
        } else if (BR.presenter == variableId) {
            setHandler((CacheMigrationView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
