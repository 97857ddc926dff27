/*
 * Builds the rows for a list of users with their media counts and saves which users are shown.
 * getUserItems reads the saved display set from PreferenceStore and every User from RealmQueries.
 * It then counts each user's visible photos and videos and flags the users that are in the display
 * set. setUsersToDisplay replaces that set. The package-private database and settings fields are
 * assigned by UserMediaListInjector's setters, and both must be set before either method runs.
 */
package com.elmera.app.ui.main.photos.users;

import com.elmera.app.ui.MonumentApplication;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.User;
import com.elmera.commons.model.content.ContentTypeHelper;

import app.util.CurrentUser;

import java.util.ArrayList;
import java.util.List;

import app.preferences.RealmQueries;
import app.preferences.PreferenceStore;

import app.base.view.BasePresenter;

import app.base.items.QueryParams;

import model.AlbumUser;

public class UserMediaListFragment extends BasePresenter<Object> {
    RealmQueries database;
    PreferenceStore settings;

    UserMediaListFragment() {
        // Asks the application component for injection as soon as the object is built, because the
        // methods below use database and settings without null checks.
        MonumentApplication.getInstance().getAppComponent().eventsAndUsersInjector().injectUsers(this);
    }

    /**
     * Scans the saved id array in order. Each Integer is unboxed for the comparison, so ids match
     * by value. An empty array gives false for every user.
     */
    private boolean containsId(int id, Integer[] ids) {
        for (Integer testId : ids) {
            if (id == testId) {
                return true;
            }
        }
        return false;
    }

    public List<AlbumUser> getUserItems() {
        List<AlbumUser> items = new ArrayList<>();
        final Integer[] ids = settings.getUsersToDisplay();
        final List<User> userList = database.findListWithNewRealm(User.class, null, null, null);

        // Each user costs two count queries, so n users issue 2n queries. With no users the result
        // is an empty list.
        for (User user : userList) {
            // Both filters share user_id and visible=true and differ only in the type set. Hidden
            // content is never counted, and a type in neither set is counted in neither total.
            final QueryParams photoParams = new QueryParams().equalToInt("user_id", user.getId())
                                                             .equalToBoolean("visible", true)
                                                             .inIntArray("type", ContentTypeHelper.PHOTO_TYPES);
            final QueryParams videoParams = new QueryParams().equalToInt("user_id", user.getId())
                                                             .equalToBoolean("visible", true)
                                                             .inIntArray("type", ContentTypeHelper.VIDEO_TYPES);

            final int photoCount = database.count(Content.class, photoParams);
            final int videoCount = database.count(Content.class, videoParams);
            // The second argument marks the user as selected when its id is in the saved set. For
            // example, ids {3, 5} marks user 5 but not user 4.
            items.add(new AlbumUser(user, containsId(user.getId(), ids), photoCount, videoCount));
        }
        return items;
    }

    public void setUsersToDisplay(List<Integer> users) {
        // The in-memory value is updated before the persisted one. The given list becomes the
        // full display set.
        CurrentUser.setUsersToDisplay(users.toArray(new Integer[0]));
        settings.setUsersToDisplay(users);
    }

    /**
     * Every row except the signed-in user's own can be toggled. With a current user id of 7, a row
     * for user 7 returns false.
     */
    public boolean isSelectable(AlbumUser albumUser) {
        return albumUser.getUserId() != CurrentUser.getUserId();
    }
}
