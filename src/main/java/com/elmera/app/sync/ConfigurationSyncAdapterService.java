/*
 * Bound service that returns the injected MonumentSyncAdapter's sync adapter binder, through which
 * the system drives onPerformSync.
 */
package com.elmera.app.sync;

import android.content.Intent;
import android.os.IBinder;

import dagger.android.DaggerService;

public class ConfigurationSyncAdapterService extends DaggerService {
    MonumentSyncAdapter syncAdapter;

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
