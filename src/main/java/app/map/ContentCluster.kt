package app.map

import com.google.maps.android.clustering.Cluster
import com.google.android.gms.maps.model.LatLng

/**
 * Wraps a cluster of map markers.
 *
 * @param cluster the cluster of markers within the map
 * @property position The Location of the Cluster
 * @property size the size of the cluster
 * @property index an int with the index, -1 until set
 */
data class ContentCluster(private val cluster: Cluster<MapMarker>) {


  /**
   * Size and position are read once at construction and not refreshed from the cluster afterwards.
   */
  private val size: Int = cluster.size
  val position: LatLng = cluster.position
  /**
   * Stays -1 until a caller assigns it.
   */
  var index: Int = -1
}
