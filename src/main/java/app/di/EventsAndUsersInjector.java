/*
 * Member-injection methods for EventsView and UserMediaListFragment, reached through
 * AppComponent's eventsAndUsersInjector accessor.
 */
package app.di;

import com.elmera.app.ui.events.EventsView;
import com.elmera.app.ui.main.photos.users.UserMediaListFragment;

public interface EventsAndUsersInjector {

    void injectEvent(EventsView eventsView);

    void injectUsers(UserMediaListFragment userMediaListFragment);
}
