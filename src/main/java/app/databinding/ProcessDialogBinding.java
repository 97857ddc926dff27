/*
 * Binds a processing dialog that shows a count-dependent title, a progress area and a dismiss
 * button. setViewModel registers an ObservableCounter as local field 0. Each executeBindings pass
 * then registers that model's count as local field 1, so a change to either object sets a dirty
 * bit through onFieldChange and schedules another pass. The pass reads the count, picks either a
 * zero-count title or a plural title, and shows the progress area only for a non-zero count. The
 * button's listener reaches onPositionClick, which dismisses the current dialog.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.elmera.android.R;
import com.elmera.app.ui.main.photos.ContentProcessDialog;

import app.photos.ObservableCounter;
import app.util.ViewBindings;

public class ProcessDialogBinding extends ContentProcessDialogBinding implements ClickHandler.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts SPARSE_INT_ARRAY_ITEMS;

  @Nullable
  private static final SparseIntArray SPARSE_INT_ARRAY_VIEWS;

  static {
    SPARSE_INT_ARRAY_ITEMS = null;
    SPARSE_INT_ARRAY_VIEWS = new SparseIntArray();
    // Slots 4 and 5 are found by id, and slots 0 to 3 are found through view tags.
    SPARSE_INT_ARRAY_VIEWS.put(R.id.first_bullet_point, 4);
    SPARSE_INT_ARRAY_VIEWS.put(R.id.second_bullet_point, 5);
  }

  @NonNull
  private final LinearLayout processLayout;

  @NonNull
  private final TextView processTitleView;

  @NonNull
  private final Button processButton;

  @Nullable
  private final OnClickListener processClickListener;

  // bit 0x1: view model, 0x2: count, 0x4: dialog, 0x8: full rebind,
  // 0x10/0x20: count is zero / non-zero
  private long mDirtyFlags = -1L;

  public ProcessDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots hold indices 0 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, SPARSE_INT_ARRAY_ITEMS, SPARSE_INT_ARRAY_VIEWS));
  }

  private ProcessDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 leaves room for the view model and its count.
    super(bindingComponent, root, 2,
        (View) bindings[4],
        (LinearLayout) bindings[2],
        (View) bindings[5]);
    this.processLayout = (LinearLayout) bindings[0];
    this.processLayout.setTag(null);
    this.processTitleView = (TextView) bindings[1];
    this.processTitleView.setTag(null);
    this.processButton = (Button) bindings[3];
    this.processButton.setTag(null);
    // progressLayout belongs to the superclass and is shown or hidden by the count.
    this.progressLayout.setTag(null);
    setRootTag(root);
    // onPositionClick does not look at the index, so 1 only has to be distinct within this class.
    this.processClickListener = new ClickHandler(this, 1);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized (this) {
        // Sets only the full-rebind bit. The data bits are tested with mask 0xb, which includes
        // 0x8, so a full rebind also recomputes the title and visibility.
        mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the first argument given to updateRegistration: 0 for the view model,
    // 1 for its count.
    switch (localFieldId) {
      case 0 :
        return onViewModelChange((ObservableCounter) object, fieldId);
      case 1 :
        return onCountChange((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }

  @Override
  public void onPositionClick(int index, View view) {
    // The dialog is read at click time, and a null dialog makes the click a no-op.
    final DialogFragment dialog = this.dialog;
    final boolean dialogNotNull = dialog != null;
    if (dialogNotNull) {
      dialog.dismiss();
    }
  }

  private boolean onViewModelChange(ObservableCounter viewModel, int fieldId) {
    // Only a notification with field id 0 marks the view model dirty. Other ids return false, so
    // no rebind is requested.
    if (fieldId == 0) {
		synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }

  private boolean onCountChange(ObservableField<Integer> count,
      int fieldId) {
    // Works the same way as the view-model case, but sets bit 0x2 for the count.
    if (fieldId == 0) {
		synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    return false;
  }

  @Override
  public void setDialog(@Nullable ContentProcessDialog Dialog) {
    this.dialog = Dialog;
    synchronized(this) {
        // Bit 0x4 lies outside the 0xb mask, so a new dialog triggers a pass that changes no
        // views. The dialog is only used when the button is clicked.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ObservableCounter ViewModel) {
    // Registers the new model as local field 0 so that its change notifications reach
    // onViewModelChange.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String javaLangStringGetResourcesGetStringR0IdPhotosMonumentProcessingViewTitleZero = null;
    ObservableCounter viewModel = this.viewModel;
    boolean viewModelCountIntNot0 = false;
    Integer viewModelCountGet = null;
    ObservableField<Integer> viewModelCount = null;
    String javaLangStringGetResourcesGetQuantityStringR0PluralPhotosMonumentProcessingViewTitleViewModelCountGetViewModelCountGet = null;

    // Mask 0xb covers the view model, count and full-rebind bits.
    if ((dirtyFlags & 0xbL) != 0) {

        if (viewModel != null) {
          // read viewModel.count
          viewModelCount = viewModel.count;
        }
        // Slot 1 is registered again on every such pass, so the observed count follows whichever
        // model is current.
        updateRegistration(1, viewModelCount);

        if (viewModelCount != null) {
          // read viewModel.count.get()
          viewModelCountGet = viewModelCount.get();
        }

        // read viewModel.count.get() != 0
        viewModelCountIntNot0 = ViewDataBinding.safeUnbox(viewModelCountGet) != 0;
        if((dirtyFlags & 0xbL) != 0) {
          if(viewModelCountIntNot0) {
                // These two bits only choose which title to compute in this pass. They live in the
                // local copy and are never stored back into mDirtyFlags.
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // plural title for a non-zero count
      javaLangStringGetResourcesGetQuantityStringR0PluralPhotosMonumentProcessingViewTitleViewModelCountGetViewModelCountGet = this.processTitleView.getResources().getQuantityString(R.plurals.photos_monument_processing_view_title, viewModelCountGet.intValue(), viewModelCountGet);
    }

    if ((dirtyFlags & 0xbL) != 0) {
      // A count of 0 or null gets the zero-count string; any other count gets the plural string
      // from the step above.
      javaLangStringGetResourcesGetStringR0IdPhotosMonumentProcessingViewTitleZero = ((!viewModelCountIntNot0) ? (this.processTitleView.getResources().getString(R.string.photos_monument_processing_view_title_zero)) : (javaLangStringGetResourcesGetQuantityStringR0PluralPhotosMonumentProcessingViewTitleViewModelCountGetViewModelCountGet));
    }
    if ((dirtyFlags & 0xbL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.processTitleView, javaLangStringGetResourcesGetStringR0IdPhotosMonumentProcessingViewTitleZero);
      // The progress area's visibility follows the same non-zero test as the title.
      ViewBindings.setVisibilityFromBoolean(this.progressLayout, viewModelCountIntNot0);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // The listener is attached only on a full rebind, since it never changes.
      this.processButton.setOnClickListener(this.processClickListener);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts the dialog and viewModel ids and returns false for any other.
        if (BR.dialog == variableId) {
            setDialog((ContentProcessDialog) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ObservableCounter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
