/*
 * Builds a ContentsEditDelegate from the UserStatus alone, a new one on each call.
 */
package app.di2;

import app.binding.ContentsEditDelegate;
import app.config.UserStatus;

public class HistoryModule {

    ContentsEditDelegate createHistory(UserStatus userStatus) {
        return new ContentsEditDelegate(userStatus);
    }
}
