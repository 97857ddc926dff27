/*
 * Static setters that write collaborators straight into NotificationActivity's fields, one method
 * per field. Each one is a plain assignment with no null check, so whatever is passed, including
 * null, replaces the current value.
 */
package app.notifications.wiring;

import app.config.UserStatus;
import com.elmera.app.notifications.NotificationActivity;
import com.elmera.app.utils.lifecycle.LifeCycleHandler;

public final class NotificationInjector {

    /**
     * Assigns the given UserStatus to the activity's configurationManager field.
     */
    public static void injectConfigurationManager(NotificationActivity activity, UserStatus userStatus) {
        activity.configurationManager = userStatus;
    }

    /**
     * Overwrites the activity's lifeCycleHandler field with the given instance.
     */
    public static void injectLifeCycleHandler(NotificationActivity activity, LifeCycleHandler lifeCycleHandler) {
        activity.lifeCycleHandler = lifeCycleHandler;
    }
}
