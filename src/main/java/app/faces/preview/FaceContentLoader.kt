/*
 * Looks up a face record in Realm and passes its content, wrapped as ContentItem objects, to the
 * attached view.
 */
package app.faces.preview

import app.base.items.ContentItem
import app.base.view.RealmPresenter
import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.Face

class FaceContentLoader : RealmPresenter<PersonsListener>() {

  fun loadContent(personId: Int) {
    val face = realm.where(Face::class.java)
        .equalTo("is_deleted", false)
        .equalTo("id", personId)
        .equalTo("status", 0).findFirst()

    // No matching face still shows an empty list.
    val content: List<Content> = face?.content ?: emptyList()

    getView()?.showContent(content.map { ContentItem(it) })
  }
}
