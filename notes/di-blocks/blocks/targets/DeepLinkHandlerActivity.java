//== part start
//== imports
import app.deeplink.setup.DeepLinkActivityFields;
import com.elmera.app.link.DeepLinkHandlerActivity;
//== binds
        bind(DeepLinkHandlerActivity.class, (DeepLinkHandlerActivityInjector.Builder)
                instance -> (DeepLinkHandlerActivityInjector) this::injectDeepLinkHandlerActivity);
//== methods
    private void injectDeepLinkHandlerActivity(DeepLinkHandlerActivity instance) {
        DeepLinkActivityFields.setFirstRouter(instance, userStatusProvider.get());
        DeepLinkActivityFields.setSecondRouter(instance, preferenceStoreProvider.get());
        DeepLinkActivityFields.setThirdRouter(instance, cloudConnectViewModelProvider.get());
    }
