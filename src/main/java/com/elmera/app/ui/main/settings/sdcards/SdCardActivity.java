/*
 * Screen listing storage volumes, with an option to forget one. After injection it sets the
 * subtitle, binds the view model, adds spacing between rows and asks the presenter to load the
 * volumes. The presenter answers through showVolumes, which sets the view model's non-empty flag
 * and installs a fresh adapter. It also answers through showVolume, which asks for confirmation
 * before passing the volume back to the presenter for removal.
 */
package com.elmera.app.ui.main.settings.sdcards;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.elmera.android.R;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;
import com.elmera.commons.database.model.Volume;

import app.base.view.BaseSyncActivity;
import app.base.view.BasePresenter;
import app.databinding.ListScreenBinding;
import app.volumes2.VolumeSpacingDecoration;

import java.util.List;

import javax.inject.Inject;

import volumes.VolumesPresenter;
import volumes.VolumesView;
import volumes.VolumesViewModel;

import dagger.android.AndroidInjection;

public class SdCardActivity extends BaseSyncActivity<ListScreenBinding> implements VolumesView {

    @Inject
    VolumesPresenter presenter;

    @Inject
    VolumesViewModel state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        setSubtitle(getString(R.string.settings_sd_cards));

        binding.setContentModel(state);

        binding.recycler.addItemDecoration(new VolumeSpacingDecoration(
                getResources().getDimensionPixelOffset(R.dimen.volume_spacing)));

        presenter.loadVolumes();
    }

    @Override
    protected boolean hasUpNavigation() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sd_card;
    }

    @Override
    public void showVolumes(List<Volume> volumes) {
        // Set to false for an empty list and true when at least one volume exists.
        state.observableState.set(!volumes.isEmpty());

        // Each call replaces the previous adapter with a new one, and the activity itself is
        // passed as the row listener.
        VolumeAdapter adapter = new VolumeAdapter(this, volumes);

        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void showVolume(Volume volume) {
        // The positive button is the only path to removal; dismissing the dialog any other way
        // leaves the volume in place.
        new MonumentAlertDialog.Builder(this, "remove_sd_card")
                .setTitle(R.string.settings_usb_drives_remove_drive_warning_title)
                .setMessage(R.string.generic_cancel)
                .setPositiveText(R.string.generic_forget)
                .setPositiveListener(dialog -> removeVolume(volume, dialog))
                .build()
                .showIn(this);
    }

    private void removeVolume(Volume volume, DialogFragment dialog) {
        presenter.removeVolume(volume);
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return presenter;
    }
}
