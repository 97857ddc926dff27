//== part settings
//== imports
import app.ui.offlineusers.OfflineUsersInjector;
import com.elmera.app.ui.main.settings.users.offline.OfflineUsersActivity;
import app.di2.DispatcherFactory;
import app.di2.DispatcherModule;
//== binds
        bind(OfflineUsersActivity.class, (OfflineUsersActivityInjector.Builder)
                instance -> (OfflineUsersActivityInjector) this::injectOfflineUsersActivity);
//== methods
    private void injectOfflineUsersActivity(OfflineUsersActivity instance) {
        OfflineUsersInjector.injectPresenter(instance, DispatcherFactory.provideDispatcher(new DispatcherModule(),
                connectionManagerProvider.get()));
    }
