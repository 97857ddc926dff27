/*
 * Supplies a view pager with one fragment per content item, showing an image fragment for photos
 * and a video fragment for every other type. It builds on the registering adapter, so live pages
 * can be looked up by position. Only the current page is resumed, saved state carries no per-page
 * fragment states, and every page is rebuilt when the data set changes.
 */
package app.editor

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elmera.app.ui.gallery.BaseContentFragment
import com.elmera.app.ui.gallery.ImageFragment
import com.elmera.app.ui.gallery.video.VideoFragment
import com.elmera.commons.model.content.ContentTypeHelper
import app.base.items.ContentItem

class ContentPagerAdapter(fragmentManager: FragmentManager, private val contents: List<ContentItem>) :
    RegisteredFragmentAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun saveState(): Parcelable? {
        val bundle = super.saveState() as Bundle?
        bundle?.putParcelableArray("states", null)
        return bundle
    }

    override fun getItem(position: Int): Fragment {
        val content = contents[position]
        // The type is converted to Int for the photo check, and any non-photo type falls through
        // to a video page.
        return if (ContentTypeHelper.isPhoto(content.type.toInt())) {
            ImageFragment.create(content.id)
        } else {
            VideoFragment.newInstance(content.id)
        }
    }

    override fun getCount() = contents.size

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, not just
        // reposition existing ones.
        return POSITION_NONE
    }
}
