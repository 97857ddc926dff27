/*
 * Connects an edit field and a submit button to a NameInput model and an EmailSetupPresenter. The
 * model's inputLayout error string is copied onto the edit field, and a tap on the button hands
 * the field's current text to the presenter's submitEmail. Setters record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * lock and touches only the views they cover. The model and its inputLayout are observed in
 * registration slots 0 and 1, so their notifications come back through onFieldChange as bits 0x1
 * and 0x2.
 */
package app.databinding;

import listeners.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmera.android.BR;

import username.NameInput;

/**
 * Binds an invite input whose submit button passes the typed text to the handler, and whose error
 * text comes from model.inputLayout.
 */
@SuppressWarnings("unchecked")
public class InviteInputBinding extends InviteInputBindingBase implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.view.View.OnClickListener clickListener;

    public InviteInputBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a three-entry array from the layout's binding tags: index 0 is the
        // root container, 1 the edit field and 2 the submit button. No view is looked up by id
        // alone, so sViewsWithIds stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InviteInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: the model in slot 0 and
        // model.inputLayout in slot 1. It must grow if another updateRegistration slot is added.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.submitButton.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.inputView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It lies inside the 0xb mask that refreshes the
                // error text, and it is the only bit that attaches the click listener, so
                // assigning it in place of the other bits loses no update.
                mDirtyFlags = 0x8L;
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
    public void setPresenter(@Nullable app.setup3.EmailSetupPresenter Handler) {
        this.viewModel = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setNameInput(@Nullable NameInput Model) {
        // Slot 0 now observes the new model in place of the old one, so its later notifications
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, (androidx.databinding.Observable) Model);
        this.inputState = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((NameInput) object, fieldId);
            case 1 :
                return onChangeErrorText((NameInput.InputLayout) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(NameInput Model, int fieldId) {
        // Only whole-object notifications (BR._all) mark the binding dirty; a notification for a
        // single property id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorText(NameInput.InputLayout ErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a notification arriving during this
        // pass sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        NameInput model = inputState;
        NameInput.InputLayout modelBErrorText = null;
        java.lang.String modelBGet = null;

        // 0xb = 0x1 | 0x2 | 0x8: a new model, a change of its inputLayout, or a full refresh. A
        // null model or null inputLayout gives a null error, which clears any error shown.
        if (((dirtyFlags & 0xbL) != 0)) {

                if (model != null) {
                    // read model.inputLayout
                    modelBErrorText = model.inputLayout;
                }
                // Re-registering slot 1 on each pass moves the observer to whichever inputLayout
                // the model holds now; null removes it.
                updateRegistration(1, modelBErrorText);

                if (modelBErrorText != null) {
                    // read model.inputLayout.getError()
                    modelBGet = modelBErrorText.getError();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.submitButton.setOnClickListener(clickListener);
        }
        if (((dirtyFlags & 0xbL) != 0)) {

            this.inputView.setError(modelBGet);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int viewId, android.view.View view) {
        // localize variables for thread safety
        // handler
        app.setup3.EmailSetupPresenter handlerJavaLangObjectNullModelNonNull2 = viewModel;
        // handler != null
        boolean handlerJavaLangObjectNullModelNonNull = false;

        // Nothing is submitted when no presenter is set or the field returns no text; an empty
        // field still submits an empty string.
        handlerJavaLangObjectNullModelNonNull = (handlerJavaLangObjectNullModelNonNull2) != (null);
        if (handlerJavaLangObjectNullModelNonNull) {
            androidx.appcompat.widget.AppCompatEditText inputView = this.inputView;
            if (inputView != null) {
                inputView.getText();
                if (inputView.getText() != null) {
                    inputView.getText().toString();
                    handlerJavaLangObjectNullModelNonNull2.submitEmail(inputView.getText().toString());
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id this layout does not declare returns false, telling the caller the value
        // was not applied.
        if (BR.viewModel == variableId) {
            setPresenter((app.setup3.EmailSetupPresenter) variable);
        } else if (BR.model == variableId) {
            setNameInput((NameInput) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
