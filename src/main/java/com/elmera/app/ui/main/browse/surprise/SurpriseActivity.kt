/*
 * Shows a swipeable pager of content pages and acts as the view its presenter reports to. onCreate
 * sets up the pager and asks the presenter to load. The presenter answers through showContents,
 * which builds the adapter from the list or switches to the empty state.
 */
package com.elmera.app.ui.main.browse.surprise

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import com.elmera.android.R
import com.elmera.commons.database.model.Content
import app.databinding.ActivitySurpriseBinding
import javax.inject.Inject
import app.surprise.SurprisePagerAdapter
import app.surprise.SurprisePresenter
import surprise.SurpriseView
import dagger.android.AndroidInjection

class SurpriseActivity : BaseActivity<ActivitySurpriseBinding>(), SurpriseView {

    companion object

    @Inject
    lateinit var presenter: SurprisePresenter

    override fun getLayoutResId() = R.layout.activity_surprise

    override fun hasUpNavigation() = true

    override fun getPresenter(): BasePresenter<*> = presenter

    /**
     * Increments on each page-selection event, so it counts selections rather than holding the
     * current position.
     */
    private var currentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected presenter is set before the base class
        // reaches getPresenter().
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Keeps two pages on each side of the visible one created, so neighbouring pages are built
        // before the user swipes to them.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage++
            }
        })
        presenter.loadSurprise()
    }

    override fun showContents(contents: List<Content>) {
        // The adapter is replaced on every delivery, even an empty one. Only an empty list changes
        // visibility; a non-empty list leaves the content and empty views as the layout set them.
        binding.viewPager.adapter = SurprisePagerAdapter(this, contents)
        if(contents.isEmpty()){
            setSubtitle(null)
            binding.content.visibility = View.GONE
            binding.empty.visibility = View.VISIBLE

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
