/*
 * Sets the activity's package-private presenter field, which is read in onCreate when the adapter
 * is built.
 */
package com.elmera.app.ui.setup.userlist;

import app.ui.users.SetupEmailPresenter;

public final class UserListActivityInjector {
  public static void injectUserListPresenter(UserListActivity target,
      SetupEmailPresenter injectedField) {
    target.userListPresenter = injectedField;
  }
}
