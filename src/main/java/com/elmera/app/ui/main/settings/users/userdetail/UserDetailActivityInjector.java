/*
 * Static setters that assign UserDetailActivity's package-visible presenter and name validator
 * fields; both must be set before onCreate, which dereferences them.
 */
package com.elmera.app.ui.main.settings.users.userdetail;

import app.users.UserDetailPresenter;
import app.users.UserDetailState;

public final class UserDetailActivityInjector {
    public static void injectPresenter(UserDetailActivity instance, UserDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectNameValidator(UserDetailActivity instance, UserDetailState nameValidator) {
        instance.nameValidator = nameValidator;
    }
}
