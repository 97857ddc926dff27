package app.di;

@IMPORTS@

/**
 * The app's dependency graph, written by hand in the form Dagger generates (no annotation processor
 * runs in this build). It creates the modules once, builds each binding through the module's
 * factory, holds the bindings that the modules scope as singletons in a LazyProvider, and serves
 * dagger-android's AndroidInjection for the screens, fragments, services and receivers that inject
 * themselves: each has its subcomponent interface in this package, whose injector fills the
 * target's fields through its member injector, with the bindings of the screen's own module.
 */
public final class DaggerAppComponent@IMPLEMENTS@ {
@FIELDS@

    /** AndroidInjector factories by the class of the object they inject. */
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new HashMap<>();

    private DaggerAppComponent(Application application) {
@INIT@

@BINDS@
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds the component for one Application.
     */
    public static final class Builder@BUILDER_IMPLEMENTS@ {
        private Application application;

        private Builder() {
        }

@OVERRIDE@        public Builder setApplication(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

@OVERRIDE@        public DaggerAppComponent build() {
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new DaggerAppComponent(application);
        }
    }

    private <T> void bind(Class<T> type, AndroidInjector.Factory<T> factory) {
        injectorFactories.put(type, () -> factory);
    }

@METHODS@
}
