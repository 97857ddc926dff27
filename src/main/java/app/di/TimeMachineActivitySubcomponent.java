/*
 * Injector for TimeMachineActivity; TimeMachineWorker is injected separately through
 * WorkerInjector instead of a subcomponent.
 */
package app.di;

import com.elmera.app.ui.main.browse.timemachine.TimeMachineActivity;

import dagger.android.AndroidInjector;

public interface TimeMachineActivitySubcomponent
        extends AndroidInjector<TimeMachineActivity> {
    interface TimeMachineActivitySubcomponentBuilder
            extends AndroidInjector.Factory<TimeMachineActivity> {
    }
}
