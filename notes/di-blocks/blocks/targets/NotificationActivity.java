//== part background
//== imports
import app.notifications.wiring.NotificationInjector;
import com.elmera.app.notifications.NotificationActivity;
//== binds
        bind(NotificationActivity.class, (NotificationActivityInjector.Builder)
                instance -> (NotificationActivityInjector) this::injectNotificationActivity);
//== methods
    private void injectNotificationActivity(NotificationActivity instance) {
        NotificationInjector.injectListener(instance, userStatusProvider.get());
        NotificationInjector.injectLifeCycleHandler(instance, lifeCycleHandler());
    }
