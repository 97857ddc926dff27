/*
 * Binds an email form to three objects: a CloudConnectViewModel whose two observable strings fill
 * the input text and the input error, an EmailSubmitContract that the submit button calls, and an
 * AccountView that opens a terms link from the helper text. Observable slots 0, 1 and 2 (email
 * field, error field, view model) become dirty bits 0x1, 0x2 and 0x4 through onFieldChange.
 * executeBindings clears the bits, re-registers the fields it reads and writes text and error. On
 * a full refresh (0x20) it also installs the click listeners and a text watcher whose
 * inputListener copies typed text back into the email field.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindings;
import accountsetup.AccountView;
import accountsetup.CloudConnectViewModel;
import accountsetup.EmailSubmitContract;
import app.base.view.ActivityView;

public class LoginFormBinding extends FormInputBinding implements  ClickHandler.ClickCallback{
	private static final IncludedLayouts includes = null;

	/**
	 * Slots 5 to 7 hold icon, textView5 and button_options; no expression writes to them, and they
	 * only go to the base class.
	 */
	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.icon, 5);
		viewsWithIds.put(R.id.textView5, 6);
		viewsWithIds.put(R.id.button_options, 7);
	}
	private final ConstraintLayout rootLayout;
	private final android.view.View.OnClickListener loginClickListener;
	private final android.view.View.OnClickListener termsClickListener;
	// Inverse Binding Event Handlers
private InverseBindingListener inputListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of presenterThreeEmailField.get()
		      //         is presenterThreeEmailField.set(emailText)
            String emailText = TextViewBindingAdapter.getTextString(inputEdit);
            // localize variables for thread safety
         CloudConnectViewModel mPresenterThree = LoginFormBinding.this.mPresenterThree;
         // mPresenterThree.emailField
         androidx.databinding.ObservableField<java.lang.String> presenterThreeEmailField = null;
         // mPresenterThree != null
         boolean presenterThreeJavaLangObjectNull = false;



         presenterThreeJavaLangObjectNull = (mPresenterThree) != (null);
         if (presenterThreeJavaLangObjectNull) {


            presenterThreeEmailField = mPresenterThree.getEmail();

            boolean presenterThreeEmailFieldJavaLangObjectNull = false;
            presenterThreeEmailFieldJavaLangObjectNull = (presenterThreeEmailField) != (null);
            if (presenterThreeEmailFieldJavaLangObjectNull) {



               presenterThreeEmailField.set(emailText);
            }
         }
		}
	};

	/**
	 * Starts with all bits set; the constructor's invalidateAll replaces the value with 0x20.
	 */
	private long dirtyFlags = -1L;

	public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
	}

	private LoginFormBinding(DataBindingComponent bindingComponent,
		View root,
		Object[] bindings) {
		// The 3 is the number of observable registration slots, matching local ids 0 to 2 used by
		// updateRegistration.
		super(bindingComponent, root, 3, (Button)bindings[4], (TextView)bindings[7], (ImageView)bindings[5], (TextView)bindings[3], (TextInputLayout)bindings[1], (TextView)bindings[6], (TextInputEditText)bindings[2]);
		this.submitButton.setTag(null);
		this.rootLayout = (ConstraintLayout)bindings[0];
		this.rootLayout.setTag(null);
		this.helperText.setTag(null);
		this.inputLayout.setTag(null);
		this.inputEdit.setTag(null);
		setRootTag(root);
		// listeners
		this.loginClickListener = new ClickHandler(this, 2);
		this.termsClickListener = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x20 passes all three masks 0x25, 0x26 and 0x27, so one pass rereads both fields
				// and reattaches the listeners.
				dirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void onPositionClick(int sourceId, View callbackArg) {
		switch(sourceId) {
			case 1: {
				// localize variables for thread safety
    AccountView presenterOne = this.mPresenterHolder;
    // presenterOne != null
    boolean presenterOneJavaLangObjectNull = false;

    presenterOneJavaLangObjectNull = (presenterOne) != (null);
    if (presenterOneJavaLangObjectNull) {
    
                        		
       // The link is read from string resources through helperText's Resources at click time, not
       // at bind time.
       presenterOne.openUrl(this.helperText.getResources().getString(R.string.setup_user_registration_terms_and_conditions_link));
    }
				break;
			}
			case 2: {
				// localize variables for thread safety
    EmailSubmitContract mPresenterTwo = this.mPresenterTwo;
    // mPresenterTwo != null
    boolean presenterTwoJavaLangObjectNull = false;

    presenterTwoJavaLangObjectNull = (mPresenterTwo) != (null);
    if (presenterTwoJavaLangObjectNull) {
    
                        		
       mPresenterTwo.submitEmail();
    }
				break;
			}
		}
	}

	@Override
	public void setPresenterTwo(EmailSubmitContract PresenterTwo) {
		this.mPresenterTwo = PresenterTwo;
		synchronized(this) {
			// mPresenterTwo and presenterOne are used only in onClick, so bits 0x8 and 0x10 appear
			// in no mask.
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(18);
		super.requestRebind();
	}
	@Override
	public void setPresenterOne(AccountView PresenterOne) {
		this.mPresenterHolder = PresenterOne;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(60);
		super.requestRebind();
	}
	@Override
	public void setPresenterThree(CloudConnectViewModel PresenterThree) {
		// Registering first moves the slot 2 listener from the old view model to the new one;
		// passing null removes it.
		updateRegistration(2, PresenterThree);
		this.mPresenterThree = PresenterThree;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(61);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local ids match the updateRegistration calls: 0 the email field, 1 the error field, 2
		// the view model.
		switch (localFieldId) {
			case 0 :
				return onChangeSecondField((ObservableField<java.lang.String>) object, fieldId);
			case 1 :
				return onChangeFirstField((ObservableField<java.lang.String>) object, fieldId);
			case 2 :
				return onChangeViewModel((CloudConnectViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(CloudConnectViewModel ViewModel, int fieldId) {
		// Only fieldId 0, a change to the whole object, marks the view model dirty; for any other
		// property it returns false and no rebind follows.
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeSecondField(ObservableField<java.lang.String> SecondField, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeFirstField(ObservableField<java.lang.String> FirstField, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String presenterThreePasswordFieldGet = null;
		java.lang.String presenterThreeEmailFieldGet = null;
		androidx.databinding.ObservableField<java.lang.String> presenterThreePasswordField = null;
		androidx.databinding.ObservableField<java.lang.String> presenterThreeEmailField = null;
		CloudConnectViewModel mPresenterThree = this.mPresenterThree;

		// 0x27 is the union of the two inner masks, so the view model is read only if something
		// that depends on it changed. For example, an email edit sets 0x1, which passes 0x25 but
		// not 0x26, so only the email branch runs and the error field keeps its earlier
		// registration.
		if ((dirtyFlags & 0x27L) != 0) {
			if ((dirtyFlags & 0x25L) != 0) {
				if (mPresenterThree != null) {
					// read mPresenterThree.emailField
					presenterThreeEmailField = mPresenterThree.getEmail();
				}
				// Re-registers slot 0 on each pass through this branch, so a field swapped in with
				// a new view model is observed; a null field clears the old registration.
				updateRegistration(0, presenterThreeEmailField);

				if (presenterThreeEmailField != null) {
					// read mPresenterThree.emailField.get()
					presenterThreeEmailFieldGet = presenterThreeEmailField.get();
				}
			}
			if ((dirtyFlags & 0x26L) != 0) {
				if (mPresenterThree != null) {
					// read mPresenterThree.passwordField
					presenterThreePasswordField = mPresenterThree.getEmailError();
				}
				updateRegistration(1, presenterThreePasswordField);

				if (presenterThreePasswordField != null) {
					// read mPresenterThree.passwordField.get()
					presenterThreePasswordFieldGet = presenterThreePasswordField.get();
				}
			}
		}
		if ((dirtyFlags & 0x20L) != 0) {
			this.submitButton.setOnClickListener(loginClickListener);
			this.helperText.setOnClickListener(termsClickListener);
			// Only the after-change callback is given; the before-change and on-change callbacks
			// are null.
			TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, inputListener);
		}
		if ((dirtyFlags & 0x26L) != 0) {
			// The value is null when the view model or the field is missing, and
			// ViewBindings.setInputError receives it as is.
			ViewBindings.setInputError(this.inputLayout, presenterThreePasswordFieldGet);
		}
		if ((dirtyFlags & 0x25L) != 0) {
			TextViewBindingAdapter.setText(this.inputEdit, presenterThreeEmailFieldGet);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id goes to its own setter; any other id returns false.
        if (BR.viewModel == variableId) {
            setPresenterTwo((EmailSubmitContract) variable);
        } else if (BR.presenter == variableId) {
            setPresenterOne((AccountView) variable);
        } else if (BR.presenterThree == variableId) {
            setPresenterThree((CloudConnectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
