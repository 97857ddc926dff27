/*
 * Injector for the messaging service imported above; the nested factory creates it from the
 * service instance being injected.
 */
package app.di;

import com.elmera.app.notifications.push.MonumentMessagingService;

import dagger.android.AndroidInjector;

public interface MonumentMessagingServiceSubcomponent
        extends AndroidInjector<MonumentMessagingService> {

    interface MonumentMessagingServiceSubcomponentBuilder
            extends AndroidInjector.Factory<MonumentMessagingService> {
    }
}
