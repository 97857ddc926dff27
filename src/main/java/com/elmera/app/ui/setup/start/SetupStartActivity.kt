/*
 * Runs the setup onboarding pager. Swipe position drives the slide animation progress, and the
 * selected page picks its body text from a string array. The activity binds itself as the slide
 * model with CloudConnectActivity as the target class. It shows a post-factory-reset dialog only
 * when the starting intent asks for one. There is no injection and no presenter.
 */
package com.elmera.app.ui.setup.start

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.OnboardingPagerBinding
import com.elmera.android.R
import com.elmera.app.ui.setup.v2.connect.CloudConnectActivity
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import placeholder.PlaceholderPagerAdapter

class SetupStartActivity : BaseActivity<OnboardingPagerBinding>() {
    /**
     * Lazy because resources are not usable while the activity's properties are initialised,
     * before onCreate.
     */
    private val onboardingTexts by lazy { resources.getStringArray(R.array.setup_start_onboarding_texts) }
    private val pageChangeListener = object: ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Maps scroll position into animation progress; for example halfway from page 0 to
            // page 1 gives (0 + 0.5) / 2 = 0.25, and resting on page 2 gives 1.0.
            val progress = (position + positionOffset) / 2
            binding.slideAnimation.progress = progress
        }

        override fun onPageSelected(position: Int) {
            // The page position indexes the text array directly, so the array needs an entry for
            // every page.
            binding.slideBody.text = onboardingTexts[position]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.slideModel = this
        binding.targetClass = CloudConnectActivity::class.java

        // Set up the pager
        binding.slidePager.addOnPageChangeListener(pageChangeListener)
        binding.slidePager.adapter = PlaceholderPagerAdapter()
        binding.pageIndicator.setViewPager(binding.slidePager)

        // Text setup
        binding.slideBody.text = onboardingTexts[0]

        // The extra defaults to false, so the dialog appears only when the starting intent sets
        // it.
        if (intent.getBooleanExtra("show_post_factory_reset_dialog", false)) {
            MonumentAlertDialog.Builder(this, "post_factory_reset")
                    .setTitle(R.string.setup_factory_reset_successful)
                    .setPositiveText(R.string.generic_ok)
                    .show(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the listener keeps the pager from holding a reference to it after the activity
        // is destroyed.
        binding.slidePager.removeOnPageChangeListener(pageChangeListener)
    }

    override fun getLayoutResId(): Int = R.layout.activity_setup_start

    override fun getPresenter(): BasePresenter<*>? = null

    companion object
}
