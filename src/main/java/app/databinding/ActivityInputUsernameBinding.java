/*
 * Binds the username entry screen: the name field is kept in step with user.getName() in both
 * directions, and the submit button calls submit() on the presenter. Setters and field-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the object lock and applies only the parts they cover. Bit 0x1 follows
 * the user and its name field, 0x2 the presenter and 0x4 a full invalidate, which the constructor
 * sets so that the listeners are attached on the first pass.
 */
package app.databinding;

import accountsetup.CloudConnectViewModel;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elmera.android.BR;
import com.elmera.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import newuser.UsernameInputPresenter;

/** Binding of layout/activity_input_username.xml, as data binding generates it. */
public class ActivityInputUsernameBinding extends LoginBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root layout, which is found without an id; slots 1 to 5 are the views listed
    // here, so mapBindings is asked for six slots to match.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.submit_button, 1);
    sViewsWithIds.put(R.id.icon_image, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.input_field, 4);
    sViewsWithIds.put(R.id.input_layout, 5);
  }

  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  /** Two-way binding of the name field: what is typed goes into user.name. */
  private final androidx.databinding.InverseBindingListener inputFieldTextChanged = () -> {
    // The text is read from the view on each change, and it is dropped without being stored while
    // no user is bound.
    String text = TextViewBindingAdapter.getTextString(inputField);
    CloudConnectViewModel user = mUser;
    if (user != null) {
      user.getName().set(text);
    }
  };
  /**
   * The presenter is read when the click happens, so setting a new presenter needs no listener
   * reattach; with no presenter bound the click does nothing.
   */
  private final View.OnClickListener submitClick = view -> {
    UsernameInputPresenter presenter = mViewModel;
    if (presenter != null) {
      presenter.submit();
    }
  };

  public ActivityInputUsernameBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityInputUsernameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives a single observable slot, slot 0, which executeBindings uses
    // for the name field.
    super(bindingComponent, root, 1,
        (Button) bindings[1],
        (ImageView) bindings[2],
        (TextView) bindings[3],
        (TextInputEditText) bindings[4],
        (TextInputLayout) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
    if (-1 == variableId) {
      setUser((CloudConnectViewModel) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((UsernameInputPresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(CloudConnectViewModel user) {
    this.mUser = user;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setViewModel(UsernameInputPresenter viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object change of the name field in slot 0 marks the user bit; any other slot or
    // property id returns false and causes no rebind.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and zeroed in one locked step, so a setter that runs during the pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CloudConnectViewModel user = mUser;
    // Mask 0x5 covers the user bit and the full invalidate. For example, setUser sets 0x1: 0x1 &
    // 0x5 is nonzero, so the text is rebound, while 0x1 & 0x4 is zero, so the listeners stay as
    // they are. A presenter change alone (0x2) applies nothing here.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.ObservableField<String> name = user != null ? user.getName() : null;
      // Re-registering slot 0 on each pass moves observation to the current user's name field, or
      // drops it when the user or the name is null.
      updateRegistration(0, name);
      TextViewBindingAdapter.setText(inputField, name != null ? name.get() : null);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, inputFieldTextChanged);
      submitButton.setOnClickListener(submitClick);
    }
  }
}
