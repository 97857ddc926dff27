/*
 * Turns the locally stored users into list items for an offline-users view, flagging which one is
 * the current user and which have a share record. loadUsers reads every User from the presenter's
 * realm, sorted by id, maps each one through toShareItem and hands the list to the view. While a
 * view is attached, the presenter also listens to the connection manager and shows the empty state
 * when the status reports a connection.
 */
package app.ui.offlineusers

import app.base.view.RealmPresenter
import app.util.CurrentUser
import com.elmera.commons.database.model.User
import com.elmera.commons.database.model.UserShare
import connection.ConnectionManagerProvider
import connection.ConnectionStatusListener
import io.realm.Sort
import users.FormModel

class UserSharePresenter(
    private val connectionManagerProvider: ConnectionManagerProvider
) : RealmPresenter<OfflineUsersView>() {

    private val connectionListener: ConnectionStatusListener =
        object : ConnectionStatusListener {
            override fun onStatusChanged(state: String) {
                onConnectionChanged(state)
            }
        }

    /**
     * Only the exact string "Connected" reacts; any other state leaves the view as it is.
     */
    private fun onConnectionChanged(state: String) {
        if ("Connected" == state) {
            view?.showNoUsers()
        }
    }

    private fun toShareItem(user: User): FormModel {
        // The lookup uses the realm the user object belongs to, and isSharing is true when any
        // UserShare row has user_id equal to this user's id.
        val query = user
            .realm
            .where(UserShare::class.java)
        val share = query
            .equalTo("user_id", user.id)
            .findFirst()

        return FormModel(
            id = user.id,
            name = user.name,
            isCurrent = user.id == CurrentUser.userId,
            isSharing = share != null
        )
    }

    override fun detachView() {
        super.detachView()
        // Removing the listener here pairs with adding it in attachView, so status changes after
        // detach don't reach the presenter.
        connectionManagerProvider.getConnectionManager().removeListener(connectionListener)
    }

    override fun attachView(view: OfflineUsersView) {
        super.attachView(view)
        connectionManagerProvider.getConnectionManager().addListener(connectionListener)
    }

    fun loadUsers() {
        val query = realm.where(User::class.java)
        val users = query.sort("id", Sort.ASCENDING).findAll()
        val list = ArrayList<FormModel>()
        for (user in users) {
            list.add(toShareItem(user))
        }
        view?.showUsers(list)
    }

}
