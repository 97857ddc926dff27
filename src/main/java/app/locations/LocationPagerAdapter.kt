/*
 * Pages through map marker clusters, with one LocationFragment per cluster, built from the cluster
 * and its index. The state-saving adapter can destroy off-screen pages and keep only their state,
 * and only the shown page is resumed.
 */
package app.locations

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.map.MapMarker
import com.elmera.app.ui.main.browse.map.location.LocationFragment
import com.google.maps.android.clustering.Cluster

class LocationPagerAdapter(
    fragmentManager: FragmentManager,
    private val items: List<Cluster<MapMarker>>
) :
    FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = items.size
    override fun getItem(position: Int): Fragment {
        return LocationFragment.newInstance(items[position], position)
    }
}
