/*
 * Binds an invite-token screen to a CloudConnectViewModel and a DeviceInfoProvider. The title is
 * formatted from the view model's getOwner() field, and the edit field is kept in two-way sync
 * with its getToken() field. The submit button is enabled only while that token text is non-empty,
 * and a tap on it calls submit() on the provider. Setters and observable callbacks set bits in
 * mDirtyFlags and request a rebind, and executeBindings consumes the bits and updates only the
 * views they cover. The text watcher closes the loop by writing user edits back into getToken().
 */
package app.databinding;

import listeners.ClickHandler;
import android.text.TextUtils;
import android.view.View;

import accountsetup.CloudConnectViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmera.android.BR;

@SuppressWarnings("unchecked")
public class InviteTokenBinding extends InviteTokenBindingBase implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views 4–6 carry ids but no bindings, and mapBindings puts them at these indices so the
        // base class can hold them. Indices 0–3 come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elmera.android.R.id.icon, 4);
        sViewsWithIds.put(com.elmera.android.R.id.subtitle, 5);
        sViewsWithIds.put(com.elmera.android.R.id.invite_token_container, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final android.view.View.OnClickListener clickListener;
    // listeners
    private androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits the input; it copies the text back into the view model's input
        // field, which then marks the binding dirty through onChangeInputText with bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.getInputText().get()
            //         is viewModel.getInputText().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            // localize variables for thread safety
            // viewModel.getInputText()
            androidx.databinding.ObservableField<java.lang.String> viewModelInputText = null;
            // viewModel
            CloudConnectViewModel viewModel = cloudViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getInputText() != null
            boolean viewModelInputTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // The edit is stored only when both the view model and its field exist; otherwise
                // the typed text stays in the view alone. The stored value echoes back into the
                // field on the next pass, and TextViewBindingAdapter.setText leaves a view whose
                // text already matches untouched, so the echo does not reset the text.
                viewModelInputText = viewModel.getToken();

                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {

                    viewModelInputText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public InviteTokenBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InviteTokenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots used by updateRegistration: the getOwner()
        // field, the view model and the getToken() field.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.submitButton.setTag(null);
        this.inputEdit.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 is the getOwner() field, 0x2 the view model, 0x4 the getToken()
                // field, 0x8 the provider and 0x10 a full refresh. Only 0x10 attaches the click
                // listener and the text watcher.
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
    public void setPresenter(@Nullable deviceinfo.DeviceInfoProvider Handler) {
        // The provider is read only when the button is tapped, so bit 0x8 lies outside every mask
        // in executeBindings and changes no view.
        this.tokenViewModel = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CloudConnectViewModel ViewModel) {
        // Slot 1 now observes the new view model. A whole-object notification from it sets 0x2,
        // which re-reads both child fields and re-registers slots 0 and 2.
        updateRegistration(1, (androidx.databinding.Observable) ViewModel);
        this.cloudViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the token text, slot 1 the view model, slot 2 the input text.
        switch (localFieldId) {
            case 0 :
                return onChangeTokenText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTokenModel((CloudConnectViewModel) object, fieldId);
            case 2 :
                return onChangeInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTokenText(androidx.databinding.ObservableField<java.lang.String> TokenText, int fieldId) {
        // Only BR._all marks the binding dirty; a notification for a single property id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTokenModel(CloudConnectViewModel TokenModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputText(androidx.databinding.ObservableField<java.lang.String> InputText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change arriving mid-pass sets a bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewAndroidStringInviteResourcesGetStringR1Bind = null;
        java.lang.String stringValue3 = null;
        // viewModel
        CloudConnectViewModel viewModel = cloudViewModel;
        // viewModel.getTokenText()
        androidx.databinding.ObservableField<java.lang.String> viewModelTokenText = null;
        // viewModel.getTokenText().get()
        java.lang.String viewModelTokenTextGet = null;
        // viewModel.getInputText()
        androidx.databinding.ObservableField<java.lang.String> viewModelInputText = null;
        // !TextUtils.isEmpty(viewModel.getInputText().get())
        boolean viewModelInputTextGetJavaLangObjectNull = false;

        // 0x17 covers every data bit plus the full refresh, so a provider change alone (0x8) skips
        // all reads.
        if (((dirtyFlags & 0x17L) != 0)) {

            // 0x13 = the getOwner() field, the view model or a full refresh. With no view model or
            // field, the title resource is still formatted, with null as its argument.
            if (((dirtyFlags & 0x13L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getTokenText()
                    viewModelTokenText = viewModel.getOwner();
                }
                // Slot 0 follows whichever field getOwner() returns now, so a view model that
                // swaps its field is still tracked.
                updateRegistration(0, viewModelTokenText);
                if (viewModelTokenText != null) {
                    // read viewModel.getTokenText().get()
                    viewModelTokenTextGet = viewModelTokenText.get();
                }
                textViewAndroidStringInviteResourcesGetStringR1Bind = titleText.getResources().getString(com.elmera.android.R.string.cloud_connect_invite_title, viewModelTokenTextGet);
            }
            // 0x16 = the view model, the getToken() field or a full refresh. These bits feed both
            // the field text and the button's enabled state.
            if (((dirtyFlags & 0x16L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getInputText()
                    viewModelInputText = viewModel.getToken();
                }
                updateRegistration(2, viewModelInputText);
                if (viewModelInputText != null) {
                    // read viewModel.getInputText().get()
                    stringValue3 = viewModelInputText.get();
                }
                // Example: null or "" gives false and disables submit; "ab12" gives true and
                // enables it.
                viewModelInputTextGetJavaLangObjectNull = !TextUtils.isEmpty(stringValue3);
            }
        }
        if (((dirtyFlags & 0x16L) != 0)) {

            // The enabled state and the field text come from the same read, so the button always
            // matches what the field shows after this pass.
            this.submitButton.setEnabled(viewModelInputTextGetJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, stringValue3);
        }
        if (((dirtyFlags & 0x13L) != 0)) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, textViewAndroidStringInviteResourcesGetStringR1Bind);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener and the watcher are fixed objects, so they are installed once, on the
            // full-refresh pass.
            this.submitButton.setOnClickListener(clickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int viewId, android.view.View view) {
        // localize variables for thread safety
        // v1
        deviceinfo.DeviceInfoProvider v1 = tokenViewModel;
        // v1 != null
        boolean v1JavaLangObjectNull = false;

        // v1 != null
        v1JavaLangObjectNull = (v1) != (null);
        // The handler is read once into a local so a concurrent setPresenter(null) cannot null it
        // between the check and the call.
        if (v1JavaLangObjectNull) {
            v1.submit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewModel sets the provider and BR.presenterThree sets the view model; any other id
        // returns false.
        if (BR.viewModel == variableId) {
            setPresenter((deviceinfo.DeviceInfoProvider) variable);
        } else if (BR.presenterThree == variableId) {
            setViewModel((CloudConnectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
