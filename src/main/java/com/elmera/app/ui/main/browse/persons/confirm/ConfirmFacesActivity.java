/*
 * Shows, in a three-column grid, the faces the presenter loads for the person id from the intent,
 * and hands the toolbar's OK item to the presenter to submit. FaceConfirmPresenter owns the
 * picking and calls back here. showFaces replaces the whole list, showFaceAt redraws one face,
 * showLoading and hideLoading drive the progress bar, and showEmpty closes the screen. The faces
 * list is shared with the adapter, so it is refilled in place rather than replaced.
 */
package com.elmera.app.ui.main.browse.persons.confirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elmera.android.R;
import com.elmera.app.ui.main.browse.persons.preview.FaceContentPreviewActivity;
import com.elmera.commons.database.model.Face;

import java.util.ArrayList;
import java.util.List;

import app.base.view.BaseSyncActivity;
import app.base.view.BasePresenter;
import app.databinding.ActivityConfirmFacesBinding;
import app.person.edit.FaceAdapter;
import dagger.android.AndroidInjection;
import encoding.Encoder;
import face.FaceConfirmPresenter;
import face.FaceConfirmView;

/**
 * The faces the device thinks are one person, nine at a time: the user unpicks the wrong ones and
 * confirms; the picked are accepted, the others rejected. A long tap shows a face's photos.
 */
public class ConfirmFacesActivity extends BaseSyncActivity<ActivityConfirmFacesBinding> implements FaceConfirmView {

    private static final String ARG_PERSON_ID = "arg_person_id";

    public Encoder encoder;

    public FaceConfirmPresenter presenter;

    /**
     * The adapter reads this list directly; it is never reassigned, only cleared and refilled by
     * showFaces.
     */
    private final List<Face> faces = new ArrayList<>();

    private FaceAdapter adapter;

    private int personId;

    public static void start(Context context, int personId) {
        context.startActivity(new Intent(context, ConfirmFacesActivity.class).putExtra(ARG_PERSON_ID, personId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // A missing extra gives -1; the same id is used both to load the faces and to submit the
        // confirmation.
        personId = getIntent().getIntExtra(ARG_PERSON_ID, -1);
        adapter = new FaceAdapter(faces, presenter, encoder);
        binding.list.setLayoutManager(new GridLayoutManager(this, 3));
        binding.list.setAdapter(adapter);
        presenter.loadFaces(personId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This is the only item added, so R.id.options is the one id onOptionsItemSelected looks
        // for.
        menu.add(0, R.id.options, 0, R.string.generic_ok).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.options) {
            // Nothing is read from the adapter here; the presenter submits from its own record of
            // which faces are picked.
            presenter.submitConfirmation(personId);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_confirm_faces;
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
    public void showLoading() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void showFaces(List<? extends Face> faces) {
        this.faces.clear();
        this.faces.addAll(faces);
        adapter.notifyDataSetChanged();
    }

    /** A face's photos, for a closer look. */
    @Override
    public void showFace(Face face) {
        FaceContentPreviewActivity.start(this, face.getId());
    }

    /** A face was picked or unpicked. */
    @Override
    public void showFaceAt(Face face, int index) {
        // Only the face is handed on; the index is not used here.
        adapter.updateFace(face);
    }

    /** Every face is decided. */
    @Override
    public void showEmpty() {
        finish();
    }
}
