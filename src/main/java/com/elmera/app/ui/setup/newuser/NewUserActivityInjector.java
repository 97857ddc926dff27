/*
 * Assigns the activity's package-private presenter and name-input fields from outside the class;
 * both must be set before onCreate reads them.
 */
package com.elmera.app.ui.setup.newuser;

import app.setup3.EmailSetupPresenterImpl;
import username.NameInput;

public final class NewUserActivityInjector {
	public static void injectNamePresenter(NewUserActivity target, EmailSetupPresenterImpl injectedField) {
		target.namePresenter = injectedField;
	}

	public static void injectNameInput(NewUserActivity target, NameInput injectedField) {
		target.nameInput = injectedField;
	}
}
