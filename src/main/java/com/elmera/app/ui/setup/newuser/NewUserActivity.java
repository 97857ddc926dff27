/*
 * Collects a new user's name during setup. start packs a list of existing user names into the
 * intent, and onCreate reads it back and hands it to the injected presenter. onCreate then binds
 * the presenter and the name input to the layout. The view callbacks move the keyboard and show
 * validation errors on the input layout.
 */
package com.elmera.app.ui.setup.newuser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elmera.android.R;

import app.base.view.BaseActivity;
import app.base.view.BasePresenter;
import app.databinding.InviteInputBindingBase;
import app.util.KeyboardUtils;

import app.setup3.EmailSetupPresenterImpl;
import app.setup3.EmailSetupView;
import username.NameInput;

import validation.PasswordValidationResult;

import java.util.ArrayList;

import dagger.android.AndroidInjection;

public class NewUserActivity extends BaseActivity<InviteInputBindingBase> implements EmailSetupView {

	EmailSetupPresenterImpl namePresenter;

	NameInput nameInput;

	private ArrayList<String> userNames;

	/**
	 * The "user_list" key must match the key read back in onCreate.
	 */
	public static void start(Context context, ArrayList<String> userNames) {
		Intent starter = new Intent(context, NewUserActivity.class);
		starter.putExtra("user_list", userNames);
		context.startActivity(starter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate, so the presenter and name input are assigned
		// before any line below reads them.
		AndroidInjection.inject(this);
		super.onCreate(savedInstanceState);

		nameInput.inputLayout.setError(null);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// If the intent carries no extras, userNames stays null, and that null is what the
			// presenter receives.
			userNames = extras.getStringArrayList("user_list");
		}

		namePresenter.setExistingEmails(userNames);
		binding.setPresenter(namePresenter);
		binding.setNameInput(nameInput);
	}

	@Override
	public void showEmailPrompt() {
		KeyboardUtils.showKeyboardDelayed(binding.inputView);
	}

	@Override
	public void showLoading() {
		KeyboardUtils.hideKeyboardDelayed(binding.inputView);
	}

	@Override
	public void showEmailValidation(PasswordValidationResult result) {
		// A result not matched by these three cases leaves the current error as it was.
		switch (result) {
			case VALID:
				nameInput.inputLayout.setError(null);
				break;

			case EMPTY:
				nameInput.inputLayout.setError(getString(R.string.generic_empty_name_error_title));
				break;

			case DUPLICATE_USER_NAME:
				nameInput.inputLayout.setError(null);
				nameInput.inputLayout.setError(getString(R.string.new_user_activity_user_already_exists_error));
				break;
		}
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_new_user;
	}

	@Override
	public BasePresenter<?> getPresenter() {
		return namePresenter;
	}
}
