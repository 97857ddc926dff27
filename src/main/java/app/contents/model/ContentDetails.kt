/*
 * Gathers one Content with the title, date, tags, people, star flag, capture data, location and
 * album previews shown with it; the getters read straight from content.
 */
package app.contents.model

import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.Person

class ContentDetails(

        val content: Content,
        val title: String?,
        var dateTimeInfo: DateTimeInfo,
        val tags: ArrayList<String>,
        var persons: List<Person>,
        var starred: Boolean,
        val captureInfo: CaptureInfo,
        var locationInfo: NamedItem,
        val albums: List<AlbumPreview>

) {

    fun getUserId(): Int = content.userId

    fun getFilename(): String = content.filename

    fun isEdited() = content.isEdited

}
