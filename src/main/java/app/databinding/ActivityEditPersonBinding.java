/*
 * Binds the person edit layout to a FacePersonView handler and a PersonEditViewModel. The
 * constructor maps thirteen view slots, passes eleven of them to the base class, keeps the root
 * and the save text view itself, and then invalidates so the first pass runs. The setters and the
 * observed editing flag set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock, shows or hides the input panel from model.editing, and
 * attaches the close and save listeners only on a full pass; those listeners read the person and
 * model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.elmera.app.widgets.EditPersonInputField;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.face.FacePersonView;
import app.util.ViewBindings;
import personedit.PersonEditViewModel;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.elmera.android.BR;
import com.elmera.android.R;
import com.elmera.app.widgets.PhotoLoadingProgressBar;

/** Binding of layout/activity_edit_person.xml, as data binding generates it. */
public class ActivityEditPersonBinding extends ActivityEditPersonBindingBase {
  /**
   * Null because the layout has no included layouts, so mapBindings creates no child bindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each number is an index into the array mapBindings returns, and the constructor casts by
    // these same indices, so a renumbering here must be mirrored there; slot 0 is the root and
    // needs no id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.close_button, 3);
    sViewsWithIds.put(R.id.input_panel, 4);
    sViewsWithIds.put(R.id.top_bar, 5);
    sViewsWithIds.put(R.id.name_view, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.person_name_input, 8);
    sViewsWithIds.put(R.id.loading, 9);
    sViewsWithIds.put(R.id.photo_view, 10);
    sViewsWithIds.put(R.id.list, 11);
    sViewsWithIds.put(R.id.save, 12);
  }

  private final LinearLayout mboundView0;
  private final TextView saveView;
  /**
   * Starting at -1 sets every bit. The bits are 0x1 for the person, 0x2 for the model, 0x4 for a
   * full pass and 0x8 for a change of model.editing.
   */
  private long mDirtyFlags = -1;

  public ActivityEditPersonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityEditPersonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields; slot 0 is used in executeBindings for
    // model.editing.
    super(bindingComponent, root, 1,
        (TextView) bindings[1],
        (FrameLayout) bindings[2],
        (ImageButton) bindings[3],
        (FrameLayout) bindings[4],
        (ConstraintLayout) bindings[5],
        (TextView) bindings[6],
        (View) bindings[7],
        (EditPersonInputField) bindings[8],
        (PhotoLoadingProgressBar) bindings[9],
        (GestureImageView) bindings[10],
        (RecyclerView) bindings[11]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.saveView = (TextView) bindings[12];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned rather than ORed, because 0x4 alone reaches every branch of executeBindings: it
      // is inside mask 0xe and it is also the listener bit.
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
      setPerson((FacePersonView) variable);
    } else if (BR.model == variableId) {
      setModel((PersonEditViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPerson(FacePersonView person) {
    this.personModel = person;
    synchronized (this) {
      // Bit 0x1 selects no branch of executeBindings; the listeners read personModel when clicked,
      // so a new person takes effect without rebinding any view.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setModel(PersonEditViewModel model) {
    this.photoModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers of the binding hear that the model changed before the rebind is scheduled.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the editing observable registered in executeBindings; any change to it sets
    // 0x8, so the panel's visibility is recomputed.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are read and zeroed in one locked step, so a setter that runs during the pass
      // marks a new rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PersonEditViewModel model = photoModel;
    ObservableBoolean modelEditing = null;
    boolean modelEditingGet = false;
    // 0xe covers the model bit (0x2), the full bit (0x4) and the editing bit (0x8).
    // updateRegistration points local field 0 at the current model's editing, or drops it when it
    // is null, so a replaced model stops notifying this binding. With no model, the panel gets
    // false.
    if ((dirtyFlags & 0xeL) != 0) {
      if (model != null) {
        modelEditing = model.editing;
      }
      updateRegistration(0, modelEditing);
      if (modelEditing != null) {
        modelEditingGet = modelEditing.get();
      }
      ViewBindings.setVisibilityFromBoolean(this.inputPanel, modelEditingGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Back gives up the name being typed, or else closes the screen as save does then.
      this.closeButton.setOnClickListener(v -> {
        FacePersonView person = personModel;
        if (person != null && photoModel != null && photoModel.editing.get()) {
          person.onCancelRequested();
        } else if (person != null) {
          person.onSaveClicked();
        }
      });
      this.saveView.setOnClickListener(v -> {
        FacePersonView person = personModel;
        if (person != null) {
          person.onSaveClicked();
        }
      });
    }
  }
}
