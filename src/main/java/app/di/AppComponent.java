package app.di;

import android.app.Application;

import com.elmera.app.ui.MonumentApplication;

/**
 * Root component; the accessors below expose the injectors for classes the framework does not
 * create through AndroidInjector.
 */
public interface AppComponent {
    AutoUploadJobServiceInjector sharedInjector();


    ViewInjector viewInjector();

    /**
     * Injector exposed under the name auxiliaryInjector rather than after its type.
     */
    GlideModuleInjector auxiliaryInjector();

    EventsAndUsersInjector eventsAndUsersInjector();

    WorkerInjector workerInjector();

    /**
     * Fills the application's fields; call it before anything reads them.
     */
    void injectApplication(MonumentApplication application);

    /**
     * Builder for {@link AppComponent}.
     */
    interface AppComponentBuilder {

        /**
         * Sets the {@link Application} the component is built for.
         */
        AppComponentBuilder setApplication(Application application);

        /**
         * Builds the component from the Application set on this builder.
         */
        AppComponent build();
    }
}
