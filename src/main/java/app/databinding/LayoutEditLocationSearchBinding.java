/*
 * Binds the location search input so that a loading flag on the SelectionViewModel switches
 * between its progress bar and its icon. setViewModel stores the model and sets bit 0x1.
 * executeBindings reads model.loading, registers it as observed field 0 and applies its value.
 * When that observable later changes, onFieldChange sets 0x4 and another pass applies the new
 * value, while bit 0x2 marks the full pass set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import app.binding.SelectionViewModel;
import app.util.ViewBindings;
import com.elmera.android.BR;
import com.elmera.android.R;

/** Binding of layout/layout_edit_location_search.xml, as data binding generates it. */
public class LayoutEditLocationSearchBinding extends SearchInputBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout, 1);
    sViewsWithIds.put(R.id.progress_bar, 2);
    sViewsWithIds.put(R.id.icon_view, 3);
    sViewsWithIds.put(R.id.input_text, 4);
  }

  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public LayoutEditLocationSearchBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root layout at 0 and the four id-mapped views at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutEditLocationSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observable slot that updateRegistration uses.
    super(bindingComponent, root, 1,
        (FrameLayout) bindings[1],
        (ProgressBar) bindings[2],
        (ImageView) bindings[3],
        (EditText) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SelectionViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(SelectionViewModel viewModel) {
    this.searchViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object change (BR._all) on the loading observable counts; any other field id
    // returns false and does not mark the binding dirty.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SelectionViewModel viewModel = searchViewModel;
    ObservableBoolean viewModelLoading = null;
    boolean viewModelLoadingGet = false;
    // The mask 0x7 covers the model setter, the full pass and a loading change, so any of them
    // reruns this block. For example, setViewModel(null) sets 0x1: loading stays null, the
    // registration is cleared and the applied value stays false.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelLoading = viewModel.loading;
      }
      // Registering null drops any earlier observation, so a replaced model's loading flag no
      // longer triggers passes.
      updateRegistration(0, viewModelLoading);
      if (viewModelLoading != null) {
        viewModelLoadingGet = viewModelLoading.get();
      }
      ViewBindings.setVisibilityFromBoolean(this.progressBar, viewModelLoadingGet);
      // The icon gets the negated value, so the icon and the progress bar always receive opposite
      // values.
      ViewBindings.setVisibilityFromBoolean(this.iconView, !viewModelLoadingGet);
    }
  }
}
