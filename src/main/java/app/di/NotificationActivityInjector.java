/*
 * Dagger Android injector for NotificationActivity; the nested Builder factory creates it from a
 * given activity.
 */
package app.di;

import com.elmera.app.notifications.NotificationActivity;

import dagger.android.AndroidInjector;

public interface NotificationActivityInjector extends AndroidInjector<NotificationActivity> {

	interface Builder extends AndroidInjector.Factory<NotificationActivity> {}

}
