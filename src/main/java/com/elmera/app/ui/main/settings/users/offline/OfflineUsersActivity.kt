/*
 * Lists the offline users in a recycler, using data from an injected presenter. onCreate injects,
 * runs the base setup and starts loading. showUsers fills the list, and showNoUsers swaps this
 * screen for the users screen with no animation.
 */
package com.elmera.app.ui.main.settings.users.offline

import android.os.Bundle
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import com.elmera.android.R
import com.elmera.app.ui.mss.MonumentScreenActivity
import app.databinding.RecyclerBinding
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.ui.offlineusers.OfflineUsersView
import app.ui.offlineusers.UserSharePresenter
import users.FormModel
import users.UserAdapter

class OfflineUsersActivity : BaseActivity<RecyclerBinding>(), OfflineUsersView {

    @Inject
    lateinit var presenter: UserSharePresenter

    override fun usesSlideAnimation() = false
    override fun getLayoutResId() = R.layout.activity_users_offline
    override fun getPresenter(): BasePresenter<*> = presenter
    override fun hasUpNavigation() = true

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate, because getPresenter reads the lateinit presenter.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        presenter.loadUsers()
    }

    override fun showNoUsers() {
        // With no users, the screen opens the users screen without a transition and then finishes,
        // so back does not land on an empty list.
        overridePendingTransition(0, 0)
        MonumentScreenActivity.startScreen(this, "users", false)
        finish()
    }

    override fun showUsers(users: List<FormModel>) {
        // Each call installs a new adapter that holds the given list, replacing any earlier one.
        binding.recyclerView.adapter = UserAdapter(null).apply { setItems(users) }
    }
}
