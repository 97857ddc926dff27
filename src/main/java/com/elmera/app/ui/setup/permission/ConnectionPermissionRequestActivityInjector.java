/*
 * Sets the activity's package-private userStatus field, which its location check reads.
 */
package com.elmera.app.ui.setup.permission;

import app.config.UserStatus;

public final class ConnectionPermissionRequestActivityInjector {
  public static void injectUserStatus(ConnectionPermissionRequestActivity target,
      UserStatus userStatus) {
    target.userStatus = userStatus;
  }
}
