/*
 * Grid adapter for local albums that binds each GalleryAlbum and the presenter's action handler
 * into a folder item layout. The holder passes the handler to the layout binding and sets no click
 * listeners of its own. Lists are diffed against the current items with an album diff callback.
 */
package com.elmera.app.ui.upload.folder;

import actions.ActionHandler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.commons.model.storage.local.GalleryAlbum;

import app.databinding.LocalFolderItemBinding;

import diff.AlbumDiffCallback;

import java.util.List;

import app.gallery.list.AsyncListAdapter;

public class UploadFolderAdapter extends AsyncListAdapter<UploadFolderAdapter.AlbumViewHolder, GalleryAlbum, GalleryAlbum> {
  UploadFolderAdapter(ActionHandler<GalleryAlbum> headerBinder) {
    this.headerBinder = headerBinder;
  }
  @Override protected DiffUtil.DiffResult computeDiff(List<GalleryAlbum> list) {
    // The new list goes first and the current items second, and move detection is off.
    return DiffUtil.calculateDiff(new AlbumDiffCallback(list, items), false);
  }

  @Override public void onBindViewHolder(AlbumViewHolder holder, int position) {
    holder.bind(headerBinder, items.get(position));
  }
  @Override public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    LocalFolderItemBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.item_local_folder, parent, false);
    return new AlbumViewHolder(binding);
  }
 /**
   * Bind the album and the action handler to the item layout
   */
  static class AlbumViewHolder extends RecyclerView.ViewHolder {
    private final LocalFolderItemBinding binding;
    AlbumViewHolder(LocalFolderItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
    public void bind(ActionHandler actionHandler, GalleryAlbum album) {
      binding.setActionHandler(actionHandler);
      binding.setAlbum(album);
      // The bindings are applied at once rather than on the next frame, so a recycled card shows
      // the new album straight away.
      binding.executePendingBindings();
    }
  }
}
