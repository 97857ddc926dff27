//== part start
//== imports
import app.deeplink.setup.DeepLinkActivityFields;
import com.elmera.app.link.DeepLinkHandlerActivity;
//== binds
        bind(DeepLinkHandlerActivity.class, (DeepLinkHandlerActivityInjector.Builder)
                instance -> (DeepLinkHandlerActivityInjector) this::injectDeepLinkHandlerActivity);
//== methods
    private void injectDeepLinkHandlerActivity(DeepLinkHandlerActivity instance) {
        DeepLinkActivityFields.setFirstRouter(instance, TODO); // app.config.UserStatus ['ProvideUserStatusFactory']
        DeepLinkActivityFields.setSecondRouter(instance, TODO); // app.preferences.PreferenceStore ['PreferenceStoreFactory']
        DeepLinkActivityFields.setThirdRouter(instance, TODO); // accountsetup.CloudConnectViewModel ['ProxyStoreFactory', 'IndexFactory2', 'SubscriptionStateFactory']
        instance.sharedPrefsHelper = TODO; // app.preferences.PreferenceStore ['PreferenceStoreFactory']
        instance.viewModel = TODO; // accountsetup.CloudConnectViewModel ['ProxyStoreFactory', 'IndexFactory2', 'SubscriptionStateFactory']
        instance.configurationManager = TODO; // app.config.UserStatus ['ProvideUserStatusFactory']
    }
