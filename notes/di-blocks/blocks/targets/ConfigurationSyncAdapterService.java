//== part network
//== imports
import com.elmera.app.sync.ConfigurationSyncAdapterService;
import com.elmera.app.sync.ConfigurationSyncAdapterServiceInjector;
//== binds
        bind(ConfigurationSyncAdapterService.class, (ConfigurationSyncAdapterServiceSubcomponent.ConfigurationSyncAdapterServiceSubcomponentBuilder)
                instance -> (ConfigurationSyncAdapterServiceSubcomponent) this::injectConfigurationSyncAdapterService);
//== methods
    private void injectConfigurationSyncAdapterService(ConfigurationSyncAdapterService instance) {
        ConfigurationSyncAdapterServiceInjector.injectSyncAdapter(instance, monumentSyncAdapterProvider.get());
    }
