//== part network
//== imports
import com.elmera.app.sync.SyncManagerService;
import com.elmera.app.sync.SyncManagerServiceInjector;
//== binds
        bind(SyncManagerService.class, (SyncManagerServiceSubcomponent.SyncManagerServiceSubcomponentBuilder)
                instance -> (SyncManagerServiceSubcomponent) this::injectSyncManagerService);
//== methods
    private void injectSyncManagerService(SyncManagerService instance) {
        SyncManagerServiceInjector.injectSyncEngine(instance, syncEngineProvider.get());
        SyncManagerServiceInjector.injectSettings(instance, preferenceStoreProvider.get());
    }
