/*
 * Bound Android service that hands back the binder of an injected AccountAuthenticator on every
 * bind request.
 */
package com.elmera.app.sync;

import android.content.Intent;
import android.os.IBinder;

import account.AccountAuthenticator;

import dagger.android.DaggerService;

public class AuthenticatorService extends DaggerService {
    /**
     * Set by AuthenticatorServiceInjector; onBind dereferences it without a null check.
     */
    AccountAuthenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
