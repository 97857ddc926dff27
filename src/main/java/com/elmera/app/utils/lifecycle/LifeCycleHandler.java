/*
 * Turns the observed owner's start and stop into SyncLifecycleManager.setAppVisible(true) and
 * (false), which start and tear down the manager's foreground work.
 */
package com.elmera.app.utils.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class LifeCycleHandler implements DefaultLifecycleObserver {
    private final SyncLifecycleManager manager;

    public LifeCycleHandler(final SyncLifecycleManager syncLifecycleManager) {
        manager = syncLifecycleManager;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        manager.setAppVisible(true);

    }

    @Override
    public void onStop(LifecycleOwner owner) {
        manager.setAppVisible(false);
    }
}
