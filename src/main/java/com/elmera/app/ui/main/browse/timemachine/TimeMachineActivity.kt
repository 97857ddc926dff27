/*
 * Shows time-machine items as pages in a ViewPager with a page indicator and a header that follows
 * the selected page. onCreate injects dependencies, reads an optional requested year from the
 * intent, sizes the pager and asks the presenter to load items. When a list arrives through
 * showTimeMachineItems, a new adapter and page listener replace the old ones and the starting page
 * is selected. If a year was requested, that page's contents open once. A loading indicator is
 * shown only after a short delay and is cancelled on stop.
 */
package com.elmera.app.ui.main.browse.timemachine

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.elmera.android.R
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import app.databinding.ActivityTimeMachineBinding
import app.timemachine.TimeMachinePagerAdapter
import app.timemachine.TimeMachinePresenter
import app.timemachine.TimeMachineView
import app.timemachine.createContentFilter
import com.elmera.app.ui.contents.ContentsActivity
import app.ui.persons.PersonSearchAdapter
import com.elmera.commons.database.model.TimeMachineItem
import dagger.android.AndroidInjection
import javax.inject.Inject

class TimeMachineActivity : BaseSyncActivity<ActivityTimeMachineBinding>(), TimeMachineView {
    @Inject
    lateinit var presenter: TimeMachinePresenter

    private var pageChangeListener: ViewPager.SimpleOnPageChangeListener? = null

    /**
     * The value -1 means no year was requested; any other value is matched against the items once
     * and then reset.
     */
    private var initialYear = -1

    /**
     * Main-thread handler that holds the delayed loading-view show, so it can be cancelled as a
     * group.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun shouldHideToolbar() = true

    override fun getLayoutResId() = R.layout.activity_time_machine

    override fun getPresenter(): BasePresenter<*> = presenter

    /**
     * Each call rebuilds the adapter and listener, so repeated loads replace rather than add to
     * earlier state.
     */
    override fun showTimeMachineItems(items: List<TimeMachineItem>) {
        val adapter = TimeMachinePagerAdapter(items, presenter)
        // Falls back to the current page when no item matches the requested year
        val initialPage = (adapter.indexOfYear(initialYear) ?: binding.pager.currentItem)
                .coerceAtMost(items.size - 1)

        binding.pager.adapter = adapter
        binding.pageIndicator.setViewPager(binding.pager)
        binding.pager.setCurrentItem(initialPage, false)
        // The listener is registered before the empty check, so an empty reload still drops the
        // listener bound to the previous list.
        registerPageListener(items)
        // With no items, initialPage is -1 from the coerce step, so returning here avoids indexing
        // the list.
        if (items.isEmpty()) return
        bindHeader(items[initialPage])

        // The header is bound first, so a requested year opens details on top of an already filled
        // page.
        applyInitialYear(items[initialPage])
    }

    override fun showItemDetails(item: TimeMachineItem) {
        val params = item.createContentFilter()
        // The contents screen is limited to this item's content ids, which are copied into the
        // filter list below.
        params.slideshowType = "ids"
        val ids = mutableListOf<Int>()
        item.timeMachineContent.forEach { content -> ids.add(content.id) }
        params.slideshowFilter = ids

        ContentsActivity.start(this, params)
    }

    override fun setLoading(visible: Boolean) {
        binding.setLoading(visible)
        // The indicator appears only if loading lasts 300 ms, so quick loads never flash it;
        // hiding cancels that pending show.
        if (visible) handler.postDelayed({ binding.loadingView.visibility = View.VISIBLE }, 300)
        else {
            handler.removeCallbacksAndMessages(null)
            binding.loadingView.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because getPresenter() reads the lateinit
        // presenter during base setup.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        initialYear = intent.getIntExtra("arg_year", -1)

        setupPagerLayout()

        presenter.loadItems()
    }

    override fun onStop() {
        super.onStop()
        // Drops a pending delayed show so it cannot touch views after the activity stops.
        handler.removeCallbacksAndMessages(null)
    }

    // Opens the requested year's contents once, then clears the request
    private fun applyInitialYear(item: TimeMachineItem) {
        if (initialYear != -1) {
            initialYear = -1
            showItemDetails(item)
        }
    }

    private fun bindHeader(item: TimeMachineItem) {
        binding.setItem(item)
        binding.peopleList.adapter = PersonSearchAdapter(
                presenter.getPeopleOf(item))
    }

    private fun setupPagerLayout() = with(binding) {
        val slidePadding = resources.getDimensionPixelSize(R.dimen.time_machine_slider_padding)
        val screenWidth = resources.displayMetrics.widthPixels
        val contentPadding = resources.getDimensionPixelSize(
                R.dimen.list_item_time_machine_content_padding)
        val contentSpacing = resources.getDimensionPixelSize(
                R.dimen.list_item_time_machine_content_spacing)

        // Tile width for three tiles across the screen, after the pager padding (1x left, 2x
        // right), two content paddings and three spacings; e.g. width 1080, slide 40, content 20,
        // spacing 10 gives (1080-120-40-30)/3 = 296.
        val size = (screenWidth - slidePadding * 3 - contentPadding * 2 -
                contentSpacing * 3) / 3
        // The height fits the header plus two tile rows with their padding and spacing.
        val pagerHeight = resources.getDimensionPixelSize(
                R.dimen.list_item_time_machine_header_height) + (size * 2) +
                contentPadding + contentSpacing

        pager.layoutParams.height = pagerHeight
        // The wider right padding, with clipToPadding off, lets the next page show in that gap.
        pager.setPadding(slidePadding, 0, slidePadding * 2, 0)
        pager.clipToPadding = false
        pager.pageMargin = slidePadding
    }

    private fun registerPageListener(items: List<TimeMachineItem>) {
        // Removes the listener bound to the previous list so old positions never index a stale
        // list.
        if (pageChangeListener != null) {
            binding.pager.removeOnPageChangeListener(pageChangeListener!!)
        }

        pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                bindHeader(items[position])
            }
        }
        binding.pager.addOnPageChangeListener(pageChangeListener!!)
    }

    override fun lifecycleOwner(): LifecycleOwner = this

    companion object
}
