/*
 * RecyclerView adapter that shows one data-bound row per volume. Each row binding gets its volume
 * plus the same VolumesView listener passed to the constructor. The list is held as given, not
 * copied.
 */
package com.elmera.app.ui.main.settings.sdcards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.CollectionUtils;

import com.elmera.commons.database.model.Volume;

import app.databinding.SdCardItemBinding;

import java.util.List;

import volumes.VolumesView;

public class VolumeAdapter extends RecyclerView.Adapter<VolumeAdapter.VolumeViewHolder> {

    private final VolumesView listener;
    private final List<Volume> volumes;

    VolumeAdapter(VolumesView presenter, List<Volume> volumes) {
        this.listener = presenter;
        this.volumes = volumes;
    }

    /**
     * Inflated without attaching to the parent, since RecyclerView attaches row views itself.
     */
    @Override public VolumeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SdCardItemBinding binding = SdCardItemBinding.inflate(inflater, parent, false);

        return new VolumeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(VolumeViewHolder holder, final int position) {
        holder.bind(volumes.get(position));
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(volumes);
    }

    class VolumeViewHolder extends RecyclerView.ViewHolder {
        private final SdCardItemBinding binding;

        VolumeViewHolder(final SdCardItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        void bind(final Volume volume) {
            binding.setVolume(volume);
            binding.setPresenter(listener);
            // Applies the bindings now, so a recycled row does not briefly show its previous
            // volume.
            binding.executePendingBindings();
        }
    }
}
