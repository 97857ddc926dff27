//== part background
//== imports
import com.elmera.app.notifications.push.MonumentMessagingService;
//== binds
        bind(MonumentMessagingService.class, (MonumentMessagingServiceSubcomponent.MonumentMessagingServiceSubcomponentBuilder)
                instance -> (MonumentMessagingServiceSubcomponent) this::injectMonumentMessagingService);
//== methods
    private void injectMonumentMessagingService(MonumentMessagingService instance) {
        instance.sharedPrefsHelper = preferenceStoreProvider.get();
    }
