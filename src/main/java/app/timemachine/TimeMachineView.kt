/*
 * The presenter pushes the year items and the loading state in, navigates through showItemDetails,
 * and uses lifecycleOwner to tie its observation to the screen's lifecycle.
 */
package app.timemachine

import androidx.lifecycle.LifecycleOwner
import app.base.view.ActivityView
import com.elmera.commons.database.model.TimeMachineItem

/**
 * The time machine screen: one page per year that has contents from around today's date.
 */
interface TimeMachineView : ActivityView {
    fun showTimeMachineItems(items: List<TimeMachineItem>)

    fun setLoading(visible: Boolean)

    /** Opens the contents of one year. */
    fun showItemDetails(item: TimeMachineItem)

    /** The owner the presenter observes the time machine's work with. */
    fun lifecycleOwner(): LifecycleOwner
}
