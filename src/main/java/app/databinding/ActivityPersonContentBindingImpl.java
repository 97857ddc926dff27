/*
 * Binds the person content layout to a presenter, a person and a photo state. Each setter stores
 * its value, sets its dirty bit and requests a rebind, and observed fields set bits through
 * onFieldChange. executeBindings takes the flags and clears them under the lock, then updates only
 * the views whose masks meet those bits. After that it always runs the two included bindings. The
 * constructor's invalidateAll must run first, so that the first pass sets every view and attaches
 * the click listener.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.base.items.ContentObservables;
import app.ui.person.PersonsView;
import app.util.ViewBindings;
import com.elmera.android.R;
import com.elmera.commons.database.model.Person;

/**
 * Binds the person photos layout with two included layouts. Bits: 0x1 header, 0x2 isEmpty flag,
 * 0x4 photo state, 0x8 presenter, 0x10 person, 0x20 full rebind.
 */
public class ActivityPersonContentBindingImpl extends ActivityPersonContentBinding implements ClickHandler.ClickCallback {

    /**
     * Include table sized to the seven view slots that mapBindings fills; the casts in the private
     * constructor depend on these slot numbers.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Includes at root index 0 fill slots 4 and 5. Slot 6, the photo grid, follows them, which
        // gives the 7 slots mapped below.
        sIncludes.setIncludes(
            0, new String[]{"toolbar", "layout_options_content"}
            , new int[]{4, 5}
            , new int[]{R.layout.toolbar, R.layout.layout_options_content});
    }
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The photo grid is located by its view id rather than through an include, and lands in
        // slot 6.
        sViewsWithIds.put(R.id.photo_grid, 6);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x20 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout nameContainer;
    private final ImageView photoIcon;
    private final Button optionsButton;
    /**
     * Binding for the toolbar layout included at slot 4; the inherited toolbar field holds the
     * layout_options_content include from slot 5 instead.
     */
    private final ToolbarBinding ticketsBinding;
    /**
     * Single listener attached to the options button; its callback number 1 comes back to
     * onPositionClick, which does not read it.
     */
    private final android.view.View.OnClickListener clickListener;
    public ActivityPersonContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPersonContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 header, 1 isEmpty flag, 2 photo state.
        super(bindingComponent, root, 3
            , (app.databinding.ContentHeaderBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.elmera.app.widgets.recycler.PhotoGrid) bindings[6]
            );
        // Contained bindings must be registered so that their lifecycle and pending state follow
        // this binding.
        setContainedBinding(this.toolbar);
        this.ticketsBinding = (app.databinding.ToolbarBinding) bindings[4];
        setContainedBinding(this.ticketsBinding);
        // Slot 0 is the root linear layout of this layout.
        this.nameContainer = (android.widget.LinearLayout) bindings[0];
        this.nameContainer.setTag(null);
        this.photoIcon = (android.widget.ImageView) bindings[2];
        this.photoIcon.setTag(null);
        this.optionsButton = (android.widget.Button) bindings[3];
        this.optionsButton.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // Marks the full-rebind bit so the first executeBindings pass fills every view and
        // attaches the options button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set; each mask in executeBindings includes it, so all views
                // refresh.
                mDirtyFlags = 0x20L;
        }
        // Included bindings are invalidated too, because they keep their own dirty flags.
        this.ticketsBinding.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (ticketsBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match registration slots: 0 is the ContentHeaderBinding, 1 the isEmpty
        // flag registered during binding, and 2 the photo state registered in setPhotoState.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePersonState((app.databinding.ContentHeaderBinding) object, fieldId);
            case 1 :
                return onChangeFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeOptionsState((ContentObservables) object, fieldId);
        }
        // Any other id is ignored and reports no change.
        return false;
    }
    private boolean onChangePersonState(app.databinding.ContentHeaderBinding PersonState, int fieldId) {
        // field id 0 stands for a change of the whole observable
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The isEmpty flag flipping sets bit 0x2, which only mask 0x26 includes, so only the toolbar
     * root's visibility is recomputed.
     */
    private boolean onChangeFlag(ObservableBoolean Flag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is shared with setPhotoState, so a change inside the photo state and a newly set
     * photo state both lead to isEmpty being read again.
     */
    private boolean onChangeOptionsState(ContentObservables OptionsState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPositionClick(int _internalCallbackNumber, View callbackArg_0) {
        app.ui.person.PersonsView presenter = personState;
        // The person is read without a null check; a null person is passed as is to showPerson.
        com.elmera.commons.database.model.Person model = person;


        // The call runs only with a presenter, so a click before setPersonState does nothing.
        boolean JavaMethodCall = false;


        if(presenter != null) {
            JavaMethodCall = true;
        }
        if (JavaMethodCall) {
            presenter.showPerson(model);

        }
    }
    @Override
    public void setPersonState(app.ui.person.PersonsView PersonState) {
        // Bit 0x8 lies only in mask 0x38, so a new presenter recomputes the header visibility but
        // does not reload the photo.
        this.personState = PersonState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setPerson(com.elmera.commons.database.model.Person Person) {
        // Bit 0x10 lies in masks 0x38 and 0x30, so a new person updates both the header visibility
        // and the photo icon.
        this.person = Person;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPhotoState(ContentObservables PhotoState) {
        // Registration comes before assignment so that only the new state reports changes to slot
        // 2.
        updateRegistration(2, PhotoState);
        this.photoState = PhotoState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter that runs during this pass
        // sets a fresh bit for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonsView contentState = personState;
        Person person = this.person;
        ObservableBoolean flag = null;
        ContentObservables photoState = this.photoState;
        boolean boolean4 = false;
        boolean containsResult;

        // Mask 0x38 covers presenter, person and full rebind. For example, with person id 7 and a
        // presenter whose hasVisibleFace(7) returns true, containsResult is true and the header
        // layout is shown.
        if ((dirtyFlags & 0x38L) != 0) {
            // A null person falls back to id 0 for the visible-face check. A null presenter always
            // hides the header.
            int int2 = person != null ? person.getId() : 0;
            if (contentState != null) {
                containsResult = contentState.hasVisibleFace(int2);
            } else {
                containsResult = false;
            }
        } else {
            containsResult = false;
        }
        // Mask 0x26 covers the isEmpty flag, the photo state and full rebind; a null photo state
        // leaves flag null and boolean4 false.
        if ((dirtyFlags & 0x26L) != 0) {
            if (photoState != null) {
                // read photoState.isEmpty
                flag = photoState.isEmpty;
            }
            // The flag is re-registered even when it is null, which drops the old observable from
            // slot 1.
            updateRegistration(1, flag);

            if (flag != null) {
                // read photoState.isEmpty.get()
                boolean4 = flag.get();
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Sets the included toolbar root visible when the photo state reports empty.
            ViewBindings.setVisibilityFromBoolean(this.toolbar.getRoot(), boolean4);
        }
        // Mask 0x30 reloads the icon on a person change or a full rebind; a null person is passed
        // on to the loader unchanged.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindings.loadPersonPhotoNoBackground(this.photoIcon, person);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener never changes, so it is attached only on the full-rebind pass.
            this.optionsButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.headerLayout, containsResult);
        }
        // Included bindings run after the parent's own views on every pass, whatever the dirty
        // flags.
        executeBindingsOn(ticketsBinding);
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Sends each known BR id to its setter, whose cast throws ClassCastException for a value
        // of the wrong type; unknown ids return false and leave the binding untouched.
        if (BR.viewModel == variableId) {
            setPersonState((app.ui.person.PersonsView) variable);
        } else if (BR.item == variableId) {
            setPerson((com.elmera.commons.database.model.Person) variable);
        } else if (BR.model == variableId) {
            setPhotoState((ContentObservables) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
