/*
 * Feeds a ViewPager2 with one FaceContentPreviewFragment per ContentItem, page order following the
 * list given at construction.
 */
package app.faces.preview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.items.ContentItem
import com.elmera.app.ui.main.browse.persons.preview.FaceContentPreviewFragment

class FacePreviewAdapter(fragmentActivity: FragmentActivity, private val items: List<ContentItem>) : FragmentStateAdapter(fragmentActivity) {

  override fun getItemCount(): Int {
    return items.size
  }

  override fun createFragment(position: Int): Fragment {
    // Position lies within 0 until items.size, since the pager only asks for counted pages.
    return FaceContentPreviewFragment.with(items[position])
  }
}
