//== methods
    /**
     * Fills the application's fields: its injector, through which AndroidInjection reaches the
     * injectors below,.
     */
    public void injectApplication(MonumentApplication application) {
        application.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                injectorFactories, Collections.emptyMap());
    }
