/*
 * Adds or removes the system's hourly periodic sync for the app's account and content authority.
 * schedulePeriodicSync removes it on a short list of device names and on two manufacturer and
 * API-level pairs (23 and 24), and adds it everywhere else. Both paths first make sure the account
 * exists, then set the syncable flag, the periodic entry and automatic sync together. Failures are
 * logged rather than thrown only on that public path.
 */
package com.elmera.app.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.elmera.android.R;

import logging.Logger;

import java.util.Arrays;
import java.util.List;

public class SyncScheduler {

    private final Context context;
    private final String accountType;
    private final String authority;
    /**
     * Replaced by the first existing account of this type when adding the account explicitly
     * fails.
     */
    private Account account;

    /**
     * In seconds because ContentResolver.addPeriodicSync takes its frequency in seconds, so this
     * is 3600.
     */
    private static final long SYNC_FREQUENCY = 60 * 60;  // 1 hour (in seconds)

    private static final List<String> excludedDevices =
            Arrays.asList("OnePlus6", "OnePlus6T");

    SyncScheduler(Context context) {
        this.context = context;
        this.accountType = context.getString(R.string.ACCOUNT_TYPE);
        this.authority = context.getString(R.string.CONTENT_AUTHORITY);

        this.account = new Account(context.getString(R.string.app_name), accountType);
    }

    private void addPeriodicSync2() {
        Logger.d("addPeriodicSync()");

        ensureAccount();

        setSyncable(true);
        String contentAuthority = context.getString(R.string.CONTENT_AUTHORITY);
        ContentResolver.addPeriodicSync(account, contentAuthority, Bundle.EMPTY, SYNC_FREQUENCY);
        ContentResolver.setSyncAutomatically(account, authority, true);
    }

    /**
     * addAccountExplicitly returns false when the account already exists, and the first account of
     * the type is then used. When no AccountManager is available, the account built in the
     * constructor stays.
     */
    private void ensureAccount() {
        AccountManager accountManager = (AccountManager)
                context.getSystemService( Context.ACCOUNT_SERVICE);
        if (accountManager != null) {
            if (!accountManager.addAccountExplicitly(account, null, null)) {
                Account[] accounts = accountManager.getAccountsByType(accountType);
                this.account = accounts[0];
            }
        }
    }

    /**
     * True unless the device name is listed or one of the two manufacturer and API-level checks
     * matches.
     */
    private static boolean shouldSchedulePeriodicSync() {
        return !(excludedDevices.contains(Build.DEVICE)
                || isSamsungMarshmallow() || isHuaweiNougat());
    }

    // Only writes the syncable flag when it differs from the requested value
    private void setSyncable(boolean syncable) {
        int request = syncable ? 1 : 0;
        // getIsSyncable can also return a negative "unknown" value. In that case the flag is set
        // to the requested value as well.
        if (ContentResolver.getIsSyncable(account, authority) != request) {
            ContentResolver.setIsSyncable(account, authority, request);
        }
    }

    /**
     * Package-private because MonumentSyncAdapter also calls it when a pass throws. Unlike
     * schedulePeriodicSync, it does not catch exceptions.
     */
    void removePeriodicSync2() {
        Logger.d("removePeriodicSync()");

        ensureAccount();

        setSyncable(false);
        String contentAuthority = context.getString(R.string.CONTENT_AUTHORITY);
        ContentResolver.removePeriodicSync(account, contentAuthority, Bundle.EMPTY);
        ContentResolver.setSyncAutomatically(account, authority, false);
    }

    public void schedulePeriodicSync() {
        try {
            if (shouldSchedulePeriodicSync()) {
                addPeriodicSync2();
            } else {
                removePeriodicSync2();
            }
        } catch (Exception e) {
            Logger.i(e, "Failed to schedule periodic sync");
        }
    }

    /**
     * Matches the manufacturer case-insensitively, and only on API level 24.
     */
    private static boolean isHuaweiNougat() {
        return android.os.Build.MANUFACTURER.equalsIgnoreCase("huawei") &&
                android.os.Build.VERSION.SDK_INT == 24;
    }

    /**
     * Matches the manufacturer case-insensitively, and only on API level 23.
     */
    private static boolean isSamsungMarshmallow() {
        return android.os.Build.MANUFACTURER.equalsIgnoreCase("samsung") &&
                android.os.Build.VERSION.SDK_INT == 23;
    }
}
