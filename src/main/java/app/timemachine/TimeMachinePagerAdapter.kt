/*
 * Pages through TimeMachineItems by building a new TimeMachineItemView for each position and
 * removing it when the pager destroys it. Each view is its own page key, so isViewFromObject only
 * compares references.
 */
package app.timemachine

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import actions.ActionHandler
import com.elmera.commons.database.model.TimeMachineItem

class TimeMachinePagerAdapter(private val items: List<TimeMachineItem>,
                              private val actionHandler: ActionHandler<TimeMachineItem>)
    : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val item = items[position]
        val view = TimeMachineItemView(context, item, actionHandler)
        container.addView(view)
        return view
    }

    /**
     * Scans the items in list order and returns the position of the first one whose year matches.
     * It returns null when no item matches or when the year is -1.
     */
    fun indexOfYear(year: Int): Int? {
        if (year == -1) {
            return null
        }

        for ((i, item) in items.withIndex()) {
            if (item.year == year) {
                return i
            }
        }
        return null
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, objectItem: Any): Boolean {
        return view == objectItem
    }
}
