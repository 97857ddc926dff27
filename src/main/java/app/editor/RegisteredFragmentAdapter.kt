/*
 * Keeps a map from position to fragment for the pages the state pager adapter currently has alive,
 * so callers can reach the live fragment at a position. An entry is added when a page is
 * instantiated and removed when it is destroyed.
 */
package app.editor

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class RegisteredFragmentAdapter(
    fragmentManager: FragmentManager,
    behavior: Int
) : FragmentStatePagerAdapter(fragmentManager, behavior) {

    /**
     * Holds only currently instantiated pages, so getRegisteredFragment returns null for any
     * position not alive.
     */
    private val fragments = SparseArray<Fragment>()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

    fun getRegisteredFragment(position: Int): Fragment? {
        return fragments[position]
    }
}
