package app.di;

import android.app.Application;
import android.content.Context;

import com.elmera.app.ui.MonumentApplication;
import com.elmera.app.ui.splash.SplashActivity;
import com.elmera.app.ui.splash.SplashInjector;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

import app.di.factory.PreferencesFactory;
import app.di.factory.RealmCompactManager;
import app.di2.ImporterFactory;
import app.di2.RouteModule;
import app.preferences.PreferenceStore;
import app.preferences.PreferenceStoreFactory;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import executors.DefaultExecutorSupplier;

/**
 * The app's dependency graph, written by hand in the form Dagger generates (no annotation processor
 * runs in this build). It creates the modules once, builds each binding through the module's
 * factory, holds the bindings that the modules scope as singletons in a LazyProvider, and serves
 * dagger-android's AndroidInjection for the screens, fragments, services and receivers that inject
 * themselves: each has its subcomponent interface in this package, whose injector fills the
 * target's fields through its member injector, with the bindings of the screen's own module.
 */
public final class DaggerAppComponent {
    private final Provider<Context> contextProvider;
    private final Provider<DefaultExecutorSupplier> executorSupplierProvider;

    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<RealmCompactManager> realmCompactManagerProvider;

    private final RouteModule routeModule = new RouteModule();

    /** AndroidInjector factories by the class of the object they inject. */
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new HashMap<>();

    private DaggerAppComponent(Application application) {
        contextProvider = InstanceFactory.<Context>create(application);
        executorSupplierProvider = DefaultExecutorSupplier::getInstance;

        preferenceStoreProvider = PreferenceStoreFactory.create(contextProvider);
        realmCompactManagerProvider = PreferencesFactory.create(preferenceStoreProvider);

        bind(SplashActivity.class, (SplashActivitySubcomponent.SplashActivitySubcomponentBuilder)
                activity -> (SplashActivitySubcomponent) this::injectSplashActivity);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds the component for one Application.
     */
    public static final class Builder {
        private Application application;

        private Builder() {
        }

        public Builder setApplication(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public DaggerAppComponent build() {
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new DaggerAppComponent(application);
        }
    }

    private <T> void bind(Class<T> type, AndroidInjector.Factory<T> factory) {
        injectorFactories.put(type, () -> factory);
    }

    private void injectSplashActivity(SplashActivity instance) {
        SplashInjector.setPresenter(instance, ImporterFactory.provide(routeModule,
                preferenceStoreProvider.get(), realmCompactManagerProvider.get(),
                executorSupplierProvider.get()));
        SplashInjector.setSettings(instance, preferenceStoreProvider.get());
    }

    /**
     * Fills the application's fields: its injector, through which AndroidInjection reaches the
     * injectors below,.
     */
    public void injectApplication(MonumentApplication application) {
        application.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                injectorFactories, Collections.emptyMap());
    }
}
