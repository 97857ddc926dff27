/*
 * Keeps a connection listener registered only while a view is attached, and reads the volume list
 * from Realm when loadVolumes is called.
 */
package app.sdcard

import app.base.view.RealmPresenter
import com.elmera.commons.database.model.Volume
import connection.ConnectionManagerProvider
import connection.ConnectionStatusListener

/**
 * The offline SD card screen: lists the SD cards (volume type 2) the phone knows from its last
 * sync, and hands over to the device's own page (showLoading) as soon as the device is connected.
 */
class SdCardPresenter(
    private val connectionManagerProvider: ConnectionManagerProvider
) : RealmPresenter<SdCardView>() {

    /**
     * A single listener instance is kept so that removeListener in detachView gets the same object
     * addListener received; putting the constant first tolerates a null status.
     */
    private val connectionListener = ConnectionStatusListener { status ->
        if ("Connected" == status) {
            view?.showLoading()
        }
    }

    override fun attachView(view: SdCardView) {
        super.attachView(view)
        connectionManagerProvider.getConnectionManager().addListener(connectionListener)
    }

    override fun detachView() {
        super.detachView()
        connectionManagerProvider.getConnectionManager().removeListener(connectionListener)
    }

    fun loadVolumes() {
        // When view is null after detach, the safe call skips the call and its argument, so no
        // query runs.
        view?.showVolumes(realm.where(Volume::class.java).equalTo("type", 2).findAll())
    }
}
