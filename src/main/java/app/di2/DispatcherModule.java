/*
 * Builds a UserSharePresenter from the connection manager provider, and a Helper that wraps the
 * HelperSource which lookupHelper fetches from the ViewModelRegistry.
 */
package app.di2;

import connection.ConnectionManagerProvider;
import helper.Helper;
import helper.HelperSource;
import app.ui.offlineusers.UserSharePresenter;
import viewmodel.ViewModelRegistry;

public class DispatcherModule {

  UserSharePresenter createDispatcher(ConnectionManagerProvider client) {
    return new UserSharePresenter(client);
  }

  Helper createHelper(ViewModelRegistry session) {
    return new Helper(lookupHelper(session));
  }

  HelperSource lookupHelper(ViewModelRegistry session) {
    return session.get(HelperSource.class);
  }
}
