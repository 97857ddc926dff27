/*
 * Lists persons nobody has named yet in a three-column grid, reloading them each time the screen
 * starts, and lets FacePresenter drive the rest through PersonsView callbacks. A person the user
 * picks ends in showPerson, which opens AddPersonActivity for naming. The toolbar item asks the
 * presenter to toggle selection mode, and showSelectionMode updates the menu title, the action bar
 * and the adapter. The selectionMode field is set only by showSelectionMode and is used only to
 * choose the menu title.
 */
package com.elmera.app.ui.main.browse.persons.suggested;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elmera.android.R;
import com.elmera.app.ui.main.browse.persons.add.AddPersonActivity;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;
import com.elmera.commons.database.model.Person;

import java.util.ArrayList;
import java.util.List;

import app.base.view.BaseSyncActivity;
import app.base.view.BasePresenter;
import app.databinding.ActivitySuggestedPersonsBinding;
import app.ui.persons2.FacePresenter;
import app.ui.persons2.PersonAdapter;
import app.ui.persons2.PersonsView;
import dagger.android.AndroidInjection;

/**
 * The people the device found but nobody named yet: one opens to be named; the toolbar's select
 * item turns selection mode on and off, in which several can be merged into one or deleted.
 */
public class SuggestedPersonsActivity extends BaseSyncActivity<ActivitySuggestedPersonsBinding> implements PersonsView {

    public FacePresenter presenter;

    private PersonAdapter adapter;

    private boolean selectionMode;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SuggestedPersonsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding.setModel(presenter);
        adapter = new PersonAdapter(presenter);
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // invalidateOptionsMenu in showSelectionMode rebuilds this, so the single item shows the
        // cancel text while selecting and the select text otherwise.
        menu.add(0, R.id.options, 0, selectionMode ? R.string.generic_cancel : R.string.browse_select)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.options) {
            presenter.toggleSelectionMode();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs in onStart rather than onCreate, so coming back from naming a person shows a
        // freshly loaded list.
        setLoading(true);
        presenter.loadSuggestedPersons();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_suggested_persons;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return presenter;
    }

    @Override
    protected boolean hasUpNavigation() {
        return true;
    }

    @Override
    public void setLoading(boolean loading) {
        binding.setLoading(loading);
    }

    @Override
    public void setCount(int count) {
        // The count serves both as the plural selector and as the string argument; 3 picks the
        // plural form and fills in "3".
        setSubtitle(getResources().getQuantityString(R.plurals.faces, count, String.valueOf(count)));
    }

    @Override
    public void showPersons(List<? extends Person> persons) {
        setLoading(false);
        // A fresh copy is handed over each time, so the adapter never shares a list with the
        // caller.
        adapter.submitList(new ArrayList<>(persons));
        // The subtitle counts what is shown; showEmptyState sets it to zero.
        setCount(persons.size());
    }

    @Override
    public void showEmptyState() {
        setLoading(false);
        adapter.submitList(new ArrayList<>());
        setCount(0);
    }

    @Override
    public void clearPersons() {
        // Unlike showEmptyState, this leaves the loading flag and the subtitle as they are.
        adapter.submitList(new ArrayList<>());
    }

    @Override
    public void showPerson(Person person) {
        AddPersonActivity.start(this, person.getId());
    }

    @Override
    public void showSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        invalidateOptionsMenu();
        // The selection action bar is looked up by id in the layout rather than through the
        // binding.
        findViewById(R.id.selection_actions).setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        adapter.setSelectionMode(selectionMode);
        // Ending selection mode fetches the list again.
        if (!selectionMode) presenter.loadSuggestedPersons();
    }

    @Override
    public void showDeleteConfirmation() {
        // Deletion waits for the positive button; only then does the presenter delete the
        // selection.
        new MonumentAlertDialog.Builder(this, "delete_persons")
                .setTitle(R.string.generic_delete_items_warning_description)
                .setPositiveText(R.string.generic_delete)
                .setMessage(R.string.generic_cancel)
                .setPositiveListener(dialog -> presenter.deleteSelected())
                .build()
                .showIn(this);
    }

    @Override
    public void updateItem(int position) {
        // Redraws one row without resubmitting the list.
        adapter.notifyItemChanged(position);
    }
}
