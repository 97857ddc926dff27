/*
 * Binds an options screen: an included toolbar, an included content header held as bottomBar, and
 * a ContentObservables model whose isEmpty flag drives that header's visibility. setViewModel
 * registers the model at local slot 0, and each relevant pass registers its isEmpty observable at
 * slot 3. A change to either reaches onFieldChange, sets a bit and requests a rebind.
 * executeBindings reads the flag, applies it, then runs both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.widgets.recycler.PhotoGrid;

import app.base.items.ContentObservables;
import app.util.ViewBindings;

public class OptionsBinding extends BaseOptionsBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  private final ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 model, 0x2 toolbar, 0x4 bottomBar, 0x8 isEmpty flag, 0x10 full rebind. The initial
   * -1 holds every bit until the constructor's invalidateAll.
   */
  private long dirtyFlags = -1;

  public OptionsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
  }

  /**
   * Slot 1, the toolbar: only field id 0, a change of the whole binding, sets 0x2; other ids are
   * ignored.
   */
  private boolean onContentChanged(ToolbarBinding ToolbarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onListChanged(ContentHeaderBinding ContentHeaderBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onModelChanged(ContentObservables ContentObservables, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 3, the isEmpty observable: field id 0 sets 0x8, which lies inside the 0x19 mask, so
   * toggling the flag updates the bottom bar's visibility.
   */
  private boolean onStateChanged(ObservableBoolean observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Pending when own bits are set or when either included binding has work.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (bottomBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    toolbar.invalidateAll();
    bottomBar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onModelChanged((ContentObservables) object, fieldId);
      case 1 :
        return onContentChanged((ToolbarBinding) object, fieldId);
      case 2 :
        return onListChanged((ContentHeaderBinding) object, fieldId);
      case 3 :
        return onStateChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewModel(ContentObservables viewModel) {
    // Registering before storing the field routes later changes on the model to slot 0, where they
    // set 0x1.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  private OptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observed slots, matching the cases in onFieldChange; both included bindings are linked
    // before invalidateAll reaches them.
    super(bindingComponent, root, 4
        , (ToolbarBinding) bindings[2], (ContentHeaderBinding) bindings[3], (View) bindings[1], (PhotoGrid) bindings[4]
        );
    setContainedBinding(toolbar);
    setContainedBinding(bottomBar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean optionsModelIsEmpty = false;
    ObservableBoolean optionsModelIsEmptyGetIsEmpty = null;
    ContentObservables viewModel = this.viewModel;

    // 0x19 is model (0x1), isEmpty (0x8) or full rebind (0x10). The toolbar and bottomBar bits 0x2
    // and 0x4 need no work here, because the included bindings run at the end of every pass.
    long dirtyFlagsOptionsModel = dirtyFlags & 0x19L;
    if ((dirtyFlagsOptionsModel) != 0) {
      optionsModelIsEmptyGetIsEmpty = ((viewModel) != (null)) ? viewModel.isEmpty : null;
      // Registering again on each relevant pass moves the listener to the current model's
      // observable. With no model, the observable is null and the flag reads false.
      updateRegistration(3, optionsModelIsEmptyGetIsEmpty);

      optionsModelIsEmpty = (optionsModelIsEmptyGetIsEmpty) != (null) ? optionsModelIsEmptyGetIsEmpty.get() : false;
    }
    if ((dirtyFlagsOptionsModel) != 0) {
      // For example, a model whose isEmpty holds true passes true, and no model passes false.
      ViewBindings.setVisibilityFromBoolean(bottomBar.getRoot(), optionsModelIsEmpty);
    }
    ViewDataBinding.executeBindingsOn(toolbar);
    ViewDataBinding.executeBindingsOn(bottomBar);
  }

  static {
    // Root slot 0 includes toolbar at slot 2 and layout_options_content at slot 3.
    INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    INCLUDES.setIncludes(0
        , new String[] {"toolbar", "layout_options_content"}
        , new int[] {2, 3}
        , new int[] {com.elmera.android.R.layout.toolbar, R.layout.layout_options_content});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(com.elmera.android.R.id.empty, 1);
    VIEWS_WITH_IDS.put(com.elmera.android.R.id.photo_grid, 4);
  }

    /**
     * Always returns false, so no variable can be set by id and the model must come through
     * setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
