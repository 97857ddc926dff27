/*
 * Declares what the presenter calls on the volumes screen: show a list of stored Volume records,
 * or go back to the volumes tab.
 */
package app.volume

import app.base.view.ActivityView
import com.elmera.commons.database.model.Volume

/**
 * The offline storage screen: the volumes the phone knows from its last sync, until the device is
 * reachable again and the screen hands over to the device's own volumes page.
 */
interface VolumesView : ActivityView {
    fun showVolumes(volumes: List<Volume>)

    fun returnToVolumesTab()
}
