/*
 * Binds a one-field rename form to a presenter, a form model and a validator state. The
 * constructor takes eight views, passes seven to the superclass and keeps helperText itself. Each
 * setter ORs in its own dirty bit before requesting a rebind. The validator state and its name
 * field are also registered in observable slots 1 and 0, so changes to them set bits through
 * onFieldChange. executeBindings turns the accumulated bits into view updates: the title and its
 * visibility from the form model, nameEdit's error from the name field, and the save listener. A
 * save click passes nameEdit's text to renameUser.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import users.FormModel;
import app.users.UserDetailPresenter;
import app.users.UserDetailState;
import app.util.ViewBindings;
import com.elmera.android.R;

public class TextFieldFormBinding extends DialogFormBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids mapped to slots 6 and 7; the constructor casts those slots to the two layouts, so these
     * numbers must stay in step with it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_layout, 6);
        sViewsWithIds.put(R.id.text_input_layout, 7);
    }
    /**
     * All bits set at first. The bits are 0x1 for the name field, 0x2 for the validator state, 0x4
     * for the presenter, 0x8 for the form model and 0x10 for a full invalidation.
     */
    private long mDirtyFlags = -1L;
    private final TextView helperText;
    private final android.view.View.OnClickListener clickListener;
    public TextFieldFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TextFieldFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots, matching slots 0 and 1 used with
        // updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.helperText = (android.widget.TextView) bindings[1];
        this.helperText.setTag(null);
        this.nameText.setTag(null);
        this.nameLayout.setTag(null);
        this.saveButton.setTag(null);
        this.nameEdit.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // invalidateAll sets only 0x10, which lies in both the 0x18 and 0x13 masks, so the first
        // pass fills every view and attaches the save listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids must agree with the updateRegistration calls: 0 in executeBindings, 1 in
        // setNameValidator.
        switch (localFieldId) {
            case 0 :
                return onChangeFieldText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((UserDetailState) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the name bit; returning true tells the base class a rebind is needed,
     * and any other property id is ignored.
     */
    private boolean onChangeFieldText(ObservableField<String> FieldText, int fieldId) {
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
     * Same rule for the state object itself: it marks 0x2, so the next pass rereads the state's
     * name field and re-registers slot 0.
     */
    private boolean onChangeViewModel(UserDetailState ViewModel, int fieldId) {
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

    @Override
    public final void onPositionClick(int _internalCallbackNumber, View callbackArg_0) {
        // Reads the field once so that a concurrent setViewModel cannot swap it between the null
        // check and the call.
        UserDetailPresenter formHandler = this.formHandler;
        // With no presenter set, a save click does nothing.
        if (formHandler != null) {
            AppCompatEditText textElement = nameEdit;
            if (textElement != null) {
                textElement.getText();
                // A non-null Editable is always passed on, so an empty field still calls
                // renameUser with an empty string.
                if (nameEdit.getText() != null) {
                    nameEdit.getText().toString();
                    formHandler.renameUser(nameEdit.getText().toString());
                }
            }
        }
    }
    /**
     * Stores the presenter used on save. Bit 0x4 lies in neither mask that executeBindings tests,
     * so no view is redrawn for it.
     */
    @Override
    public void setViewModel(app.users.UserDetailPresenter FormState) {
        this.formHandler = FormState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Marks 0x8, which is in the 0x18 mask, so the next pass refreshes the title text and the
     * visibility of helperText and hintView.
     */
    @Override
    public void setUser(FormModel FormModel) {
        this.formModel = FormModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setNameValidator(app.users.UserDetailState FormHandler) {
        // Registering first moves slot 1's listener onto the new state object, so later changes on
        // it reach onChangeViewModel.
        updateRegistration(1, FormHandler);
        this.formState = FormHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change arriving mid-pass sets bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> fieldText = null;
        FormModel formModel = this.formModel;
        boolean boolean3 = false;
        java.lang.String javaLangStringHasmodelTitle = null;
        boolean boolean2 = false;
        UserDetailState formHandler = formState;
        java.lang.String fieldTextGet = null;

        // Both visibility flags come from isTitleVisible. With a null form model they stay false
        // and the title passed on stays null.
        if ((dirtyFlags & 0x18L) != 0 && formModel != null) {
            boolean3 = formModel.isTitleVisible();
            boolean2 = formModel.isTitleVisible();
            javaLangStringHasmodelTitle = formModel.title();
        }
        // Example: a new value in the name field sets 0x1, and 0x1 & 0x13 is nonzero, so the field
        // is reread and the error on nameEdit is replaced. A new form model (0x8) misses this
        // mask.
        if ((dirtyFlags & 0x13L) != 0) {
            if (formHandler != null) {
                // read formHandler.name
                fieldText = formHandler.name;
            }
            // Called even when fieldText is null, so slot 0 always follows whichever name field
            // the current state holds.
            updateRegistration(0, fieldText);

            if (fieldText != null) {
                // read formHandler.name.get()
                fieldTextGet = fieldText.get();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.helperText, boolean2);
            TextViewBindingAdapter.setText(this.nameText, javaLangStringHasmodelTitle);
            ViewBindings.setVisibilityFromBoolean(this.hintView, boolean3);
        }
        // The save listener is attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.saveButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The name field's value becomes nameEdit's error text; a null value passes null to
            // setError.
            this.nameEdit.setError(fieldTextGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the three recognised ids; a variable of the wrong type under one
        // of them fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.users.UserDetailPresenter) variable);
        } else if (BR.item == variableId) {
            setUser((FormModel) variable);
        } else if (BR.model == variableId) {
            setNameValidator((app.users.UserDetailState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
