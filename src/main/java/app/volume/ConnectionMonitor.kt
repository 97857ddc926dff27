/*
 * Presenter that loads volumes for its view and sends the view back to the volumes tab when the
 * connection reports "Connected". The same listener instance is added in attachView and removed in
 * detachView, so the registration lasts only as long as a view is attached.
 */
package app.volume

import app.base.view.RealmPresenter
import com.elmera.commons.database.model.Volume
import connection.ConnectionManagerProvider
import connection.ConnectionStatusListener
import queries.QueryHelper

class ConnectionMonitor(
    private val connectionManagerProvider: ConnectionManagerProvider
) : RealmPresenter<VolumesView>() {

    private val connectionListener = ConnectionStatusListener {
        onConnectionChanged(it)
    }

    private fun onConnectionChanged(status: String) {
        // Only the exact string "Connected" acts; other statuses are ignored, and nothing happens
        // while no view is attached.
        if ("Connected" == status) {
            view?.returnToVolumesTab()
        }
    }

    override fun detachView() {
        super.detachView()
        connectionManagerProvider.getConnectionManager().removeListener(connectionListener)
    }

    override fun attachView(view: VolumesView) {
        super.attachView(view)
        connectionManagerProvider.getConnectionManager().addListener(connectionListener)
    }

    fun loadVolumes() {
        // Selects volumes whose type is 1 or 5 from the presenter's realm and passes all matches
        // to the view.
        val data = QueryHelper.whereIn(
            realm.where(Volume::class.java),
            "type",
            arrayOf(1, 5)
        ).findAll()
        view?.showVolumes(data)
    }
}
