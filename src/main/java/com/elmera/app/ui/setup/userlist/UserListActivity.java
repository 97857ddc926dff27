/*
 * Lists existing users for selection during setup. start puts the users, and a flag for allowing a
 * new user, into the intent. onCreate reads them back and builds a UserAdapter around the injected
 * presenter, with the extra item switched on by the flag. When no user is chosen,
 * showNoUserSelected turns the list into names through the presenter and opens the new-user screen
 * with them.
 */
package com.elmera.app.ui.setup.userlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elmera.android.R;
import com.elmera.app.ui.setup.newuser.NewUserActivity;
import com.elmera.commons.model.users.User;

import app.base.view.BaseActivity;
import app.base.view.BasePresenter;
import app.databinding.ActivityUserListBindingBase;
import app.ui.users.SetupEmailPresenter;
import app.ui.users.UserAdapter;
import app.ui.users.UserSelectionView;

import java.util.ArrayList;

import dagger.android.AndroidInjection;

public class UserListActivity extends BaseActivity<ActivityUserListBindingBase> implements UserSelectionView {

    SetupEmailPresenter userListPresenter;

    private ArrayList<User> users;
    private boolean newUserAllowed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // Reading the extras also builds the adapter, so the list is set up once per onCreate.
        readIntentExtras();
    }

    @Override
    public void showNoUserSelected() {
        NewUserActivity.start(this, userListPresenter.getUserNames(users));
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, users stays null and newUserAllowed stays false, and the adapter is
            // still built with those values.
            users = extras.getParcelableArrayList("user_list");
            newUserAllowed = extras.getBoolean("is_new_user_allowed");
        }

        setupAdapter();
    }

    private void setupAdapter() {
        UserAdapter adapter = new UserAdapter(userListPresenter);
        adapter.setUsers(users);
        adapter.setExtraItemEnabled(newUserAllowed);
        binding.recyclerView.setAdapter(adapter);
    }

    public static void start(Context context, ArrayList<User> users, boolean newUserAllowed) {
        Intent starter = new Intent(context, UserListActivity.class);
        // These keys must match the ones read in readIntentExtras.
        starter.putExtra("user_list", users);
        starter.putExtra("is_new_user_allowed", newUserAllowed);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_list;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return userListPresenter;
    }
}
