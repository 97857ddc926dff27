/*
 * Supplies ViewPager2 pages from a fixed list of contents, building a fragment for a position when
 * the pager asks; only the content id is passed to each fragment.
 */
package app.surprise

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elmera.app.ui.main.browse.surprise.fragment.SurpriseImageFragment
import com.elmera.app.ui.main.browse.surprise.fragment.SurpriseVideoFragment
import com.elmera.commons.database.model.Content
import com.elmera.commons.model.content.ContentTypeHelper

/**
 * Surprise Viewpager adapter,
 * Creates a Image/Video Surprise fragment
 */
class SurprisePagerAdapter (activity: FragmentActivity, private val contents: List<Content>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun createFragment(position: Int): Fragment {
        val content = contents[position]
        // Photos get an image fragment; any other type, unknown ones included, falls to the video
        // fragment.
        return if (ContentTypeHelper.isPhoto(content.type)) {
            SurpriseImageFragment.newInstance(content.id)
        } else {
            SurpriseVideoFragment.newInstance(content.id)
        }
    }
}
