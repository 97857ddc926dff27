/*
 * Reads the users and their share records from Realm each time the screen resumes, turns them into
 * FormModel rows and hands them to UserAdapter. A tap passes the tapped row and the whole list to
 * UserDetailActivity. There is no presenter; the activity itself is the adapter's ActionHandler.
 */
package com.elmera.app.ui.main.settings.users

import android.os.Bundle
import actions.ActionHandler
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import app.databinding.UsersBinding
import app.util.CurrentUser
import com.elmera.android.R
import com.elmera.app.ui.main.settings.users.userdetail.UserDetailActivity
import com.elmera.commons.database.model.User
import com.elmera.commons.database.model.UserShare
import dagger.android.AndroidInjection
import io.realm.Realm
import io.realm.Sort
import users.FormModel
import users.UserAdapter
import users.UsersViewModel

/**
 * The users of the device (settings, job 41), as the sync keeps them in Realm: the phone's own
 * user and the others, each marked when this user shares photos with it. A tap opens the user's
 * detail screen (rename, share all, delete), which changes them on the device; the list is read
 * again when the screen comes back.
 */
class UsersActivity : BaseSyncActivity<UsersBinding>(), ActionHandler<FormModel> {

    private val viewModel = UsersViewModel()

    private val adapter = UserAdapter(this)

    private var users = ArrayList<FormModel>()

    override fun getLayoutResId() = R.layout.activity_users

    override fun getPresenter(): BasePresenter<*>? = null

    override fun hasUpNavigation() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setSubtitle(getString(R.string.settings_users))
        binding.setViewModel(viewModel)
        binding.usersList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        loadUsers()
    }

    private fun loadUsers() {
        // Each row is copied into a FormModel while the Realm is open, because use closes it at
        // the end of the block and managed objects throw if read after close.
        Realm.getDefaultInstance().use { realm ->
            val list = ArrayList<FormModel>()
            for (user in realm.where(User::class.java).sort("id", Sort.ASCENDING).findAll()) {
                val share = realm.where(UserShare::class.java).equalTo("user_id", user.id).findFirst()
                // A row is marked as the current user when its id equals CurrentUser.userId, and
                // as shared when any UserShare with that user_id exists.
                list.add(FormModel(user.id, user.name, user.id == CurrentUser.userId, share != null))
            }
            users = list
        }
        // flag is true for zero or one user, for example when only the phone's own user exists.
        viewModel.flag.set(users.size <= 1)
        adapter.setItems(users)
    }

    override fun onItemClick(item: FormModel) {
        UserDetailActivity.launch(this, item, users)
    }
}
