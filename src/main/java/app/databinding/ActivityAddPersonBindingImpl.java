/*
 * Fills a person edit layout with ten binding slots, one of them the included toolbar, from a
 * Person and a PersonDetailView presenter. The setters record dirty bits and request a rebind.
 * executeBindings then reads person.isVerified to enable save, load the avatar and toggle the root
 * panel; on a full rebind it also attaches the save listener and the list spacing. Save clicks go
 * through a ClickHandler to onPositionClick, which passes the current person to the presenter. The
 * toolbar is invalidated, checked for pending work and executed together with this binding.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.commons.database.model.Person;

import app.person.edit.PersonDetailView;
import app.util.ViewBindings;

/**
 * Fills the person edit layout. Dirty bits: 0x1 toolbar, 0x2 presenter, 0x4 person, 0x8 full
 * rebind.
 */
public class ActivityAddPersonBindingImpl extends ActivityAddPersonBinding implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Ids without expressions, placed in slots 6 to 9 after the slots used by the root, the views
   * and the toolbar.
   */
  private static final SparseIntArray viewsWithIds;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 8 before any
   * binding pass.
   */
  private long dirtyFlags = -1;

  private final LinearLayout container2;

  /**
   * Inside the constructor a bare root is the View parameter, so setRootTag receives the outer
   * view and not this field.
   */
  private final ConstraintLayout root;

  /**
   * Only one listener exists, so onPositionClick ignores its sourceId.
   */
  private final View.OnClickListener clickListener;

  static {
    // Ten slots; the included toolbar takes slot 5 within the root at slot 0.
    includes = new ViewDataBinding.IncludedLayouts(10);
    // Slot 5 receives the binding built from R.layout.toolbar, nested under the root in slot 0.
    includes.setIncludes(0, new String[] { "toolbar"}, new int[] { 5}, new int[] { com.elmera.android.R.layout.toolbar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.elmera.android.R.id.focusView, 6);
    viewsWithIds.put(com.elmera.android.R.id.hint, 7);
    viewsWithIds.put(com.elmera.android.R.id.name, 8);
    viewsWithIds.put(com.elmera.android.R.id.progressBar, 9);
  }

  
  public ActivityAddPersonBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten matches the IncludedLayouts size, and the highest slot is 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }
  private ActivityAddPersonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is observed: the included toolbar at local id 0.
    super(bindingComponent, root, 1
        , (ToolbarBinding) bindings[5]
        , (Button) bindings[4]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[7]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[3]
        , (AutoCompleteTextView) bindings[8]
        , (ProgressBar) bindings[9]
        );
    // Registers the toolbar so its pending state and rebinds follow this binding.
    setContainedBinding(this.toolbar);
    // Clears the tag left on each mapped view once it has its slot.
    this.saveButton.setTag(null);
    this.avatar.setTag(null);
    this.suggestionList.setTag(null);
    this.container2 = (LinearLayout) bindings[0];
    this.container2.setTag(null);
    this.root = (ConstraintLayout) bindings[1];
    this.root.setTag(null);
    setRootTag(root);
    // The 1 comes back as sourceId in onPositionClick.
    this.clickListener = new ClickHandler(this, 1);
    // Starts the first full rebind, which attaches the save listener and the list spacing.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The toolbar's own pending work counts too, because executeBindings runs it at the end.
    if (this.toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-rebind bit, then forces the toolbar to rebind too.
      dirtyFlags = 8;
    }
    this.toolbar.invalidateAll();
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only the toolbar is observed; other local ids are ignored.
        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, the whole-binding change, marks the toolbar; any other field id returns false
   * and schedules nothing.
   */
  private boolean onToolbarChanged(ToolbarBinding toolbar, int fieldId) {
    switch (fieldId) {
      // A toolbar change sets bit 0x1, but no view here reads that bit.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onPositionClick(int sourceId,
       View callbackArg_0) {
    // localize variables for thread safety
    PersonDetailView presenter = this.presenter;
    // Both values are read before the call; the person may be null when save is clicked.
    Person person = this.person;

    boolean presenterJavaLangObjectNull = (presenter) != (null);
    // Without a presenter the click is dropped.
    if (presenterJavaLangObjectNull) {
      presenter.savePerson(person);
    }
  }

  @Override
  public void setPresenter(PersonDetailView presenter) {
    this.presenter = presenter;
    synchronized(this) {
      // Bit 0x2 is not read in executeBindings; the presenter is used only on click.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setPerson(Person person) {
    this.person = person;
    synchronized(this) {
      // Example: setting a verified person sets 0x4, so the next pass enables save and hides the
      // root panel, while the 0x8 block is skipped.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Person person = this.person;
    boolean androidxDatabindingViewDataBindingSafeUnboxPersonIsVerified = false;
    boolean personIsNotVerified = false;

    // Mask 0xc covers person changes and full rebinds. A null person counts as unverified.
    if ((dirtyFlags & 0xcL) != 0) {
        if (person != null) {
            androidxDatabindingViewDataBindingSafeUnboxPersonIsVerified = person.isVerified();
        }
        personIsNotVerified = !androidxDatabindingViewDataBindingSafeUnboxPersonIsVerified;
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Save is enabled only for a verified person; the root panel shows only when unverified.
        this.saveButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxPersonIsVerified);
        // The person is passed as is, including null.
        ViewBindings.loadPersonPhotoNoBackground(this.avatar, person);
        ViewBindings.setVisibilityFromBoolean(this.root, personIsNotVerified);
    }
    // Listener and item spacing are applied only on full rebinds so spacing is not added
    // repeatedly on person updates.
    if ((dirtyFlags & 0x8L) != 0) {
        this.saveButton.setOnClickListener(clickListener);
        RecyclerView recyclerView = this.suggestionList;
        // getDimension returns the spacing in pixels as a float.
        ViewBindings.addItemSpacing(recyclerView, recyclerView.getResources().getDimension(com.elmera.android.R.dimen.person_item_spacing));
    }
    // Runs the included toolbar's pending bindings after this binding's own.
    executeBindingsOn(this.toolbar);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.item feeds setPerson; any other id returns false so the caller knows it was not
        // handled.
        if (BR.presenter == variableId) {
            setPresenter((PersonDetailView) variable);
        } else if (BR.item == variableId) {
            setPerson((Person) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
