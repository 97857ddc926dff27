/*
 * Declares what a gallery page does for its info sheet: show a content's details, bind the
 * location and people rows, open the person editor and start a search from one of the rows.
 */
package app.details

import app.base.view.BaseView
import app.contents.model.ContentDetails
import app.contents.model.NamedItem
import com.elmera.commons.database.model.Person

/**
 * A gallery page that shows a content's details in its info sheet: ContentDetailsPresenter hands
 * it the details, and the sheet's rows start searches through it.
 */
interface ContentDetailsState : BaseView {
    fun showContentInfo(info: ContentDetails)

    fun bindLocation(locationInfo: NamedItem)

    fun bindPeople(people: List<Person>, isStarred: Boolean, refreshData: Boolean)

    fun openPersonEditor()

    /** Searches by the row whose label id is given (date, location or camera). */
    fun searchBy(id: Int)
}
