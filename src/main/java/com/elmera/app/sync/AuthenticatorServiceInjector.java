/*
 * Assigns AuthenticatorService's package-private authenticator field, which must happen before
 * onBind uses it.
 */
package com.elmera.app.sync;

import account.AccountAuthenticator;

public final class AuthenticatorServiceInjector {
    public static void injectAuthenticator(AuthenticatorService instance, AccountAuthenticator authenticator) {
        instance.authenticator = authenticator;
    }
}
