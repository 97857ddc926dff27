/*
 * Contract for a screen that can display a set of Realm Tag results.
 */
package app.browse.tags;

import com.elmera.commons.database.model.Tag;

import io.realm.RealmResults;

import app.base.view.ActivityView;

public interface TagsView extends ActivityView {
	void showTags(RealmResults<Tag> tags);
}
