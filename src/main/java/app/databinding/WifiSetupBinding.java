/*
 * Two-way binds the email and password fields of a signup form to a SignupViewModel, and sends two
 * clicks to an ActivityView and a SignupPresenter. Model changes flow from observable callbacks
 * into bits in mDirtyFlags, and then executeBindings pushes text and error messages into the
 * fields. Typing flows back through the two InverseBindingListeners, which write into the model's
 * ObservableFields. That write then comes back as a model change and a rebind. Text watchers and
 * click listeners are attached only on the full-rebind pass that invalidateAll schedules.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import com.elmera.android.R;

public class WifiSetupBinding extends EditFormBinding implements ClickHandler.ClickCallback {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 and 6 are found by id alone and handed to the parent; slots 0 to 4 come from
        // layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wifi_required, 5);
        sViewsWithIds.put(R.id.new_device_setup, 6);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of fieldValue.email
            //         is fieldValue.email.set((java.lang.String) callbackArg_0)
            // read emailField.getText().toString()
            java.lang.String emailInputGetTextToString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailField);
            // fieldValue != null
            boolean fieldValueJavaLangObjectNull = false;
            // fieldValue.email
            androidx.databinding.ObservableField<java.lang.String> fieldValueEmail_1 = null;
            // fieldValue.email != null
            boolean fieldValueEmail_1JavaLangObjectNull = false;
            // fieldValue
            signup.SignupViewModel fieldValue = WifiSetupBinding.this.fieldValue;



            // fieldValue != null
            fieldValueJavaLangObjectNull = (fieldValue) != (null);
            if (fieldValueJavaLangObjectNull) {


                // read fieldValue.email
                fieldValueEmail_1 = fieldValue.email;
                // read fieldValue.email != null
                fieldValueEmail_1JavaLangObjectNull = (fieldValueEmail_1) != (null);
                if (fieldValueEmail_1JavaLangObjectNull) {


                    // Setting the ObservableField fires its callback, sets bit 0x10 and schedules
                    // a pass that writes the same text back into emailField.
                    fieldValueEmail_1.set(((java.lang.String) emailInputGetTextToString));
                }
            }
        }
    };
    /**
     * Same path as the email listener, for passwordField and fieldValue.password; bit 0x8 follows
     * the write.
     */
    private androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of fieldValue.password
            //         is fieldValue.password.set((java.lang.String) callbackArg_0)
            // read passwordField.getText().toString()
            java.lang.String passwordInputGetTextToString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordField);
            // fieldValue != null
            boolean fieldValueJavaLangObjectNull = false;
            // fieldValue.password
            androidx.databinding.ObservableField<java.lang.String> fieldValuePassword_1 = null;
            // fieldValue.password != null
            boolean fieldValuePassword_1JavaLangObjectNull = false;
            // fieldValue
            signup.SignupViewModel fieldValue = WifiSetupBinding.this.fieldValue;



            // fieldValue != null
            fieldValueJavaLangObjectNull = (fieldValue) != (null);
            if (fieldValueJavaLangObjectNull) {


                // read fieldValue.password
                fieldValuePassword_1 = fieldValue.password;
                // read fieldValue.password != null
                fieldValuePassword_1JavaLangObjectNull = (fieldValuePassword_1) != (null);
                if (fieldValuePassword_1JavaLangObjectNull) {


                    fieldValuePassword_1.set(((java.lang.String) passwordInputGetTextToString));
                }
            }
        }
    };
    /**
     * Bits as listed in the flag-mapping block below. Starts at -1 until the constructor's
     * invalidateAll sets 0x80.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout mRootLayout;
    /**
     * Despite its name, this field holds a Button from slot 4; clicking it runs createAccount.
     */
    private final android.widget.Button mCallbackSetup;
    // listeners
    private final android.view.View.OnClickListener mCallbackTerms;
    private final android.view.View.OnClickListener mCallbackSkip;

    public WifiSetupBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WifiSetupBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 5 is the number of observable slots, localFieldId 0 to 4.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCallbackSetup = (android.widget.Button) bindings[4];
        this.mCallbackSetup.setTag(null);
        this.errorView.setTag(null);
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackTerms = new ClickHandler(this, 2);
        mCallbackSkip = new ClickHandler(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough: 0x80 is in every mask, so every block runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows updateRegistration: 0 emailMessage, 1 passwordMessage, 2 the model,
        // 3 password, 4 email.
        switch (localFieldId) {
            case 0 :
                return onChangeObservableTwo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeObservableFour((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((signup.SignupViewModel) object, fieldId);
            case 3 :
                return onChangeObservableThree((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeObservableOne((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x4 is in all four sub-masks, so a whole-model change re-reads and re-registers every
     * field.
     */
    private boolean onChangeViewModel(signup.SignupViewModel ViewModel, int fieldId) {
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
    /**
     * Handles localFieldId 4 (email): bit 0x10 feeds the 0x94 setText block.
     */
    private boolean onChangeObservableOne(androidx.databinding.ObservableField<java.lang.String> ObservableOne, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles localFieldId 0 (emailMessage): bit 0x1 feeds the 0x85 setError block.
     */
    private boolean onChangeObservableTwo(androidx.databinding.ObservableField<java.lang.String> ObservableTwo, int fieldId) {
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
     * Handles localFieldId 3 (password): bit 0x8 feeds the 0x8c block.
     */
    private boolean onChangeObservableThree(androidx.databinding.ObservableField<java.lang.String> ObservableThree, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles localFieldId 1 (passwordMessage): bit 0x2 feeds the 0x86 block.
     */
    private boolean onChangeObservableFour(androidx.databinding.ObservableField<java.lang.String> ObservableFour, int fieldId) {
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
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // form
                app.base.view.ActivityView form = this.form;
                // form != null
                boolean activityViewJavaLangObjectNull = false;



                activityViewJavaLangObjectNull = (form) != (null);
                if (activityViewJavaLangObjectNull) {



                    // The link is read from resources at click time, using the errorView view's
                    // context.
                    form.openUrl(this.errorView.getResources().getString(R.string.setup_user_registration_terms_and_conditions_link));
                }
                break;
            }
            case 2: {
                // fieldLabel
                signup.SignupPresenter fieldLabel = this.fieldLabel;
                // fieldLabel != null
                boolean fieldLabelJavaLangObjectNull = false;



                fieldLabelJavaLangObjectNull = (fieldLabel) != (null);
                if (fieldLabelJavaLangObjectNull) {



                    fieldLabel.createAccount();
                }
                break;
            }
        }
    }

    @Override
    public void setFieldLabel(signup.SignupPresenter fieldLabel) {
        this.fieldLabel = fieldLabel;
        synchronized(this) {
                // Bit 0x20 matches no mask in executeBindings; fieldLabel is read only when a
                // click arrives.
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setForm(app.base.view.ActivityView form) {
        this.form = form;
        synchronized(this) {
                // Bit 0x40 likewise changes no view; form is used only by the sourceId 1 click.
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setFieldValue(signup.SignupViewModel form) {
        // Moves the listener to the new model, or drops it if the model is null, before storing
        // it.
        updateRegistration(2, form);
        this.fieldValue = form;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so edits made during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // fieldValue
            signup.SignupViewModel fieldValue = WifiSetupBinding.this.fieldValue;
            // fieldValue.emailMessage
            androidx.databinding.ObservableField<java.lang.String> fieldValueEmailMessage = null;
            // fieldValue.emailMessage.get()
            java.lang.String fieldValueEmailMessageJavaLangString = null;
            // fieldValue.passwordMessage
            androidx.databinding.ObservableField<java.lang.String> fieldValuePasswordMessage = null;
            // fieldValue.passwordMessage.get()
            java.lang.String fieldValuePasswordMessageJavaLangString = null;
            // fieldValue.password
            androidx.databinding.ObservableField<java.lang.String> fieldValuePassword = null;
            // fieldValue.password.get()
            java.lang.String fieldValuePasswordJavaLangString = null;
            // fieldValue.email
            androidx.databinding.ObservableField<java.lang.String> fieldValueEmail = null;
            // fieldValue.email.get()
            java.lang.String fieldValueEmailJavaLangString = null;

        // 0x9f covers the five observable bits plus 0x80; fieldLabel and form are not included.
        if ((dirtyFlags & 0x9fL) != 0) {




            // Example: an email error message is set, giving 0x1; 0x1 & 0x85 is nonzero, so only
            // this read and the matching setError run.
            if ((dirtyFlags & 0x85L) != 0) {


                    if (fieldValue != null) {
                        // read fieldValue.emailMessage
                        fieldValueEmailMessage = fieldValue.emailMessage;
                    }
                    // Re-registering tracks the field instance the model holds now; a null model
                    // drops the registration.
                    updateRegistration(0, fieldValueEmailMessage);


                    if (fieldValueEmailMessage != null) {
                        // read fieldValue.emailMessage.get()
                        fieldValueEmailMessageJavaLangString = fieldValueEmailMessage.get();
                    }
            }
            if ((dirtyFlags & 0x86L) != 0) {


                    if (fieldValue != null) {
                        // read fieldValue.passwordMessage
                        fieldValuePasswordMessage = fieldValue.passwordMessage;
                    }
                    updateRegistration(1, fieldValuePasswordMessage);


                    if (fieldValuePasswordMessage != null) {
                        // read fieldValue.passwordMessage.get()
                        fieldValuePasswordMessageJavaLangString = fieldValuePasswordMessage.get();
                    }
            }
            if ((dirtyFlags & 0x8cL) != 0) {


                    if (fieldValue != null) {
                        // read fieldValue.password
                        fieldValuePassword = fieldValue.password;
                    }
                    updateRegistration(3, fieldValuePassword);


                    if (fieldValuePassword != null) {
                        // read fieldValue.password.get()
                        fieldValuePasswordJavaLangString = fieldValuePassword.get();
                    }
            }
            // With a null model, the text values stay null and are still passed to the fields
            // below.
            if ((dirtyFlags & 0x94L) != 0) {


                    if (fieldValue != null) {
                        // read fieldValue.email
                        fieldValueEmail = fieldValue.email;
                    }
                    updateRegistration(4, fieldValueEmail);


                    if (fieldValueEmail != null) {
                        // read fieldValue.email.get()
                        fieldValueEmailJavaLangString = fieldValueEmail.get();
                    }
            }
    }
        if ((dirtyFlags & 0x80L) != 0) {

            // mCallbackSetup gets sourceId 2, which calls createAccount, and errorView gets
            // sourceId 1, which opens the web page.
            this.mCallbackSetup.setOnClickListener(mCallbackTerms);
            this.errorView.setOnClickListener(mCallbackSkip);
            // Watchers are attached once, on the full rebind; the inverse listeners read
            // fieldValue at edit time, so a later model swap needs no re-attach.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // The adapter compares against the current text first, so echoing back what the user
            // typed does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailField, fieldValueEmailJavaLangString);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // A null message clears the field's error indicator.
            this.emailField.setError(fieldValueEmailMessageJavaLangString);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordField, fieldValuePasswordJavaLangString);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // Mirrors the email error: a null passwordMessage clears the password field's error.
            this.passwordField.setError(fieldValuePasswordMessageJavaLangString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): fieldValue.emailMessage
        flag 1 (0x2L): fieldValue.passwordMessage
        flag 2 (0x4L): fieldValue
        flag 3 (0x8L): fieldValue.password
        flag 4 (0x10L): fieldValue.email
        flag 5 (0x20L): fieldLabel
        flag 6 (0x40L): form
        flag 7 (0x80L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a wrong value type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setFieldLabel((signup.SignupPresenter) variable);
        } else if (BR.presenter == variableId) {
            setForm((app.base.view.ActivityView) variable);
        } else if (BR.model == variableId) {
            setFieldValue((signup.SignupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
