/*
 * Shows one TimeMachineItem as a pager page. The layout is inflated once, at construction, but the
 * Realm query runs each time the view is attached. On attach the view opens a Realm, selects
 * Content in the item's taken_at range with the newest first, binds the item and the click
 * handler, and passes the results to a preview adapter. On detach it closes that Realm.
 */
package app.timemachine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.ItemTimeMachineBinding
import app.gallery.list.ContentPreviewAdapter
import actions.ActionHandler
import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.TimeMachineItem
import io.realm.Realm
import io.realm.Sort

class TimeMachineItemView(context: Context,
                          private val timeMachineItem: TimeMachineItem,
                          private val actionHandler: ActionHandler<TimeMachineItem>)
    : FrameLayout(context) {

    private val binding: ItemTimeMachineBinding

    /**
     * This Realm is open only while the view is attached. The adapter's results come from it, so
     * it must stay open until detach.
     */
    private var realm: Realm? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = ItemTimeMachineBinding.inflate(inflater, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        realm = Realm.getDefaultInstance()
        val query = realm!!.where(Content::class.java)
        val filter = timeMachineItem.createContentFilter()
        filter.applyTo(query)
        var contents = query.sort("taken_at", Sort.DESCENDING).findAll()
        // A start and end on the same day and month mark a single day, so the date and time texts
        // are hidden.
        if (timeMachineItem.startDay == timeMachineItem.endDay && timeMachineItem.startMonth == timeMachineItem.endMonth) {
            // Don't show a date range for a single day item
            binding.dateText.visibility = View.GONE
            binding.timeText.visibility = View.GONE
        }
        binding.setItem(timeMachineItem)
        binding.setState(actionHandler)
        binding.itemsList.adapter = ContentPreviewAdapter(contents, 6)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        realm?.close()
        realm = null
    }
}
