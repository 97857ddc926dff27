/*
 * Lays out recognised people in a three-column grid whose adapter is built before the base class's
 * onCreate. Every view callback that touches the layout is wrapped in runOnUiThread, so those
 * callbacks may arrive from any thread. Persons are copied into a new list before they are
 * submitted, and the count label is set in the same step. The empty container and the
 * suggested-people actions are shown or hidden by the matching callbacks, and showPersonDetails
 * opens a person's screen.
 */
package com.elmera.app.ui.main.browse.persons;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elmera.android.R;
import com.elmera.app.ui.main.browse.persons.content.PersonContentActivity;
import com.elmera.commons.database.model.Person;

import java.util.ArrayList;
import java.util.List;

import app.base.view.BaseSyncActivity;
import app.base.view.BasePresenter;
import app.databinding.ActivityPersonsBinding;
import app.preferences.PreferenceStore;
import app.ui.persons.PersonAdapter;
import app.ui.persons.PersonsListView;
import app.ui.persons.PersonsPresenter;
import dagger.android.AndroidInjection;

/**
 * The people the device recognised in the displayed users' contents, sorted as the user chose; a
 * person opens their contents, the buttons open the suggested people. The people processor hands
 * its results over on a worker thread: they are shown on the main thread.
 */
public class PersonsActivity extends BaseSyncActivity<ActivityPersonsBinding> implements PersonsListView {

    public PersonsPresenter M;

    public PreferenceStore N;

    private PersonAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        // The presenter starts loading as super.onCreate attaches it: the list exists before.
        adapter = new PersonAdapter(M);
        super.onCreate(savedInstanceState);
        binding.setViewModel(M);
        binding.photoList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.photoList.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_persons;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return M;
    }

    @Override
    protected boolean hasUpNavigation() {
        return true;
    }

    @Override
    public void showEmptyState() {
        runOnUiThread(() -> {
            binding.emptyContainer.setVisibility(View.VISIBLE);
            // An empty list is submitted so that no earlier people remain under the empty state.
            adapter.submitList(new ArrayList<>());
        });
    }

    @Override
    public void hideEmptyState() {
        runOnUiThread(() -> binding.emptyContainer.setVisibility(View.GONE));
    }

    @Override
    public void showPersons(List<? extends Person> persons) {
        runOnUiThread(() -> {
            binding.emptyContainer.setVisibility(View.GONE);
            // A copy is submitted so the adapter never sees later changes to the caller's list;
            // submitList ignores the same list instance, so a new one is needed for it to diff.
            adapter.submitList(new ArrayList<>(persons));
            // persons.size() both picks the plural form and fills its placeholder as text: 1 gives
            // the singular form with 1 in it.
            binding.countText.setText(getResources().getQuantityString(R.plurals.faces, persons.size(), String.valueOf(persons.size())));
        });
    }

    /**
     * Unconfirmed people exist: the way to the suggested people is shown.
     */
    @Override
    public void showSuggestedPersons() {
        runOnUiThread(() -> binding.actionsLayout.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideSuggestedPersons() {
        runOnUiThread(() -> binding.actionsLayout.setVisibility(View.GONE));
    }

    @Override
    public void updatePerson(int position) {
        // Only the row at position is redrawn, so position must refer to the list last submitted.
        runOnUiThread(() -> adapter.notifyItemChanged(position));
    }

    @Override
    public void showPersonDetails(Person person) {
        PersonContentActivity.launch(this, person);
    }
}
