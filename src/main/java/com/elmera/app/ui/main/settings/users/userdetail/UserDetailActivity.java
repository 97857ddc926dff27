/*
 * Shows one user's detail screen, built from the user model and the full user list passed as
 * intent extras through launch. onCreate picks one of two layouts: for the current user it binds
 * the name options section and hides the shared content, and for any other user it binds the share
 * controls and hides the edit section. Both paths then hand the user id and list to the presenter
 * and ask it to load shares and refresh share state. The presenter reports back through the view
 * methods, which update the share button label, the name validation error and the name editor
 * visibility.
 */
package com.elmera.app.ui.main.settings.users.userdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.base.view.BaseSyncActivity;
import app.base.view.BasePresenter;
import com.elmera.android.R;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;
import com.google.android.material.textfield.TextInputEditText;
import app.databinding.ContentBinding;
import dagger.android.AndroidInjection;
import users.FormModel;
import app.users.UserDetailPresenter;
import app.users.UserDetailState;
import app.users.UserDetailView;
import app.util.KeyboardUtils;
import validation.PasswordValidationResult;

import java.util.ArrayList;

public class UserDetailActivity extends BaseSyncActivity<ContentBinding> implements UserDetailView {

    /**
     * Parcelable model read from the "user_model" extra; its name feeds the title and both share
     * button labels, and its shared flag is updated by the two show methods.
     */
    private FormModel user;
    private ArrayList users;

    UserDetailPresenter presenter;

    /**
     * Observable holder whose name field carries the current name validation error text; setting
     * it to null clears the error.
     */
    UserDetailState nameValidator;

    /**
     * Puts the user and list under the same extra keys that onCreate reads back.
     */
    public static void launch(Context context, FormModel user, ArrayList<FormModel> users) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("user_model", user);
        intent.putParcelableArrayListExtra("users", users);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter and nameValidator are set before the
        // base class and the bindings below use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            user = extras.getParcelable("user_model");
            users = extras.getParcelableArrayList("users");
            setTitle(user.getName());
        }

        // The current user gets the rename section and any other user gets the share controls, so
        // exactly one of the two sections stays visible.
        if (user.isCurrentUser()) {
            binding.contentBinding.sharedContentLayout.setVisibility(View.GONE);

            binding.optionsBinding.setViewModel(presenter);
            binding.optionsBinding.setUser(user);
            binding.optionsBinding.setNameValidator(nameValidator);
            // Clears any error left in the validator state when the screen opens.
            nameValidator.name.set(null);
        } else {
            binding.optionsBinding.editSection.setVisibility(View.GONE);

            binding.contentBinding.setView(this);
            binding.contentBinding.setViewModel(presenter);
            binding.contentBinding.setUser(user);
            binding.contentBinding.setNameValidator(nameValidator);

        }

        // The id and name list are passed before the load and refresh calls that follow.
        presenter.setUserId(user.getId());
        presenter.setUserNames(users);
        presenter.loadShares();
        presenter.refreshShareState();
    }

    private String getShareAllTitle() {
        return getString(R.string.settings_users_share_all_photos_title, user.getName());
    }

    private String getUnshareAllTitle() {
        return getString(R.string.settings_users_unshare_all_photos_title, user.getName());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings_user_detail;
    }

    @Override
    protected boolean hasUpNavigation() {
        return true;
    }

    @Override
    protected boolean shouldHideToolbar() {
        return false;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return presenter;
    }

    public void showDeleteDialog(final int userId) {
        new MonumentAlertDialog.Builder(this, "delete_user")
                .setTitle(R.string.settings_users_delete_user_description)
                .setPositiveText(R.string.generic_delete)
                .setMessage(R.string.generic_cancel)
                .setPositiveListener(d -> this.deleteUser(userId, d))
                .build()
                .showIn(this);
    }

    private void deleteUser(final int userId, DialogFragment dialog) {
        presenter.deleteUser(userId);
    }

    @Override
    public String getCurrentName() {
        return user.getName();
    }

    @Override
    public void showContentsShared() {
        user.setContentsShared(true);
        // Once everything is shared, the button offers the opposite action, so its label switches
        // to the unshare text; onSaveClicked reads this label to choose the next action.
        binding.contentBinding.shareAllButton.setText(getUnshareAllTitle());
    }

    @Override
    public void showContentsUnshared() {
        user.setContentsShared(false);
        binding.contentBinding.shareAllButton.setText(getShareAllTitle());
    }

    @Override
    public void showNameValidation(PasswordValidationResult result) {
        // Maps each validation result onto the error text bound to the name field; VALID also
        // empties the edit field and hides the keyboard.
        switch (result) {
            case EMPTY:
                nameValidator.name.set(getString(R.string.generic_empty_name_error_title));
                break;
            case VALID:
                nameValidator.name.set(null);

                binding.optionsBinding.nameEdit.setText(null);
                KeyboardUtils.hideKeyboardDelayed(binding.optionsBinding.nameEdit);
                break;
            case DUPLICATE_USER_NAME:
                nameValidator.name.set(null);
                nameValidator.name.set(getString(R.string.new_user_activity_user_already_exists_error));
                break;
        }
    }

    @Override
    public void setName(String newName) {
        binding.optionsBinding.nameText.setText(newName);
    }

    @Override
    public boolean isInEditMode() {
        // Edit mode is read from the edit layout's visibility rather than kept in a separate flag.
        return binding.optionsBinding.nameEditLayout.getVisibility() == View.VISIBLE;
    }

    // Switches between showing the name and editing it
    @Override
    public void hideNameEditor() {
        binding.optionsBinding.nameEditLayout.setVisibility(isInEditMode() ? View.GONE : View.VISIBLE);
        binding.optionsBinding.nameLayout.setVisibility(!isInEditMode() ? View.VISIBLE : View.GONE);

        // Runs only when the toggle has just entered edit mode: it focuses the field, fills it
        // with the toolbar title, puts the cursor at the end and shows the keyboard.
        if (isInEditMode()) {
            TextInputEditText baseNameEdit = binding.optionsBinding.nameEdit;
            baseNameEdit.requestFocus();
            baseNameEdit.setText(getSupportActionBar().getTitle().toString());
            baseNameEdit.setSelection(baseNameEdit.getText().length());
            KeyboardUtils.showKeyboardDelayed(baseNameEdit);
        }
    }

    public void onSaveClicked() {
        // The action is chosen by comparing the button text with the share-all title, which ties
        // label and action together: while the button reads the share title, a click shares all
        // contents, and otherwise it unshares them.
        if (binding.contentBinding.shareAllButton.getText().equals(getShareAllTitle())) {
            presenter.shareAllContents();
        } else {
            presenter.unshareAllContents();
        }
    }
}
