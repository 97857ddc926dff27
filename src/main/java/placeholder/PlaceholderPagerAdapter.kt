/*
 * Gives a pager bare FrameLayout pages created on demand, and each page's view also serves as the
 * key object handed back to the pager.
 */
package placeholder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter

// Shows three empty pages.
class PlaceholderPagerAdapter : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = FrameLayout(container.context)
        // The view has to be attached to the container here before it is returned as the page key.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount() = 3

    override fun isViewFromObject(view: View, objectItem: Any): Boolean {
        // Plain equality works because instantiateItem returns the view itself as the key.
        return view == objectItem
    }

    companion object
}
