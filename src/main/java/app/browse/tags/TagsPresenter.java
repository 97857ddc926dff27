/*
 * Queries every stored Tag through the presenter's Realm and hands the results to the attached
 * view.
 */
package app.browse.tags;

import com.elmera.commons.database.model.Tag;

import io.realm.RealmResults;

import app.base.view.RealmPresenter;

public class TagsPresenter extends RealmPresenter<TagsView> {

	public void loadTags() {
		final RealmResults<Tag> tags = getRealm().where(Tag.class).findAll();

		// With no view attached, the query result is dropped.
		if (isViewAttached()) {
			getView().showTags(tags);
		}
	}
}
