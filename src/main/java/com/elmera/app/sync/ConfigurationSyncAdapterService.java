package com.elmera.app.sync;

import android.content.Intent;
import android.os.IBinder;

import base.BaseService;

/**
 * Exposes the sync adapter's binder to the framework; the syncAdapter field must be injected
 * before binding.
 */
public class ConfigurationSyncAdapterService extends BaseService {
    MonumentSyncAdapter syncAdapter;

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
