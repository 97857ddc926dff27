/*
 * Adapter for the selectable media grid. Each row binds a GalleryMedia, clicks go to the action
 * handler passed in, and long presses start drag selection through the listener that the activity
 * sets. Items marked as uploaded ignore both gestures. The adapter also supplies fast-scroll
 * section labels and diffs lists with a media diff callback.
 */
package com.elmera.app.ui.upload.file;

import actions.ActionHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.commons.model.storage.local.GalleryMedia;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import app.databinding.GalleryMediaItemBinding;

import diff.MediaDiffCallback;

import java.util.List;

import app.gallery.list.AsyncListAdapter;

import com.afollestad.dragselectrecyclerview.DragSelectTouchListener;

public class UploadFileAdapter extends AsyncListAdapter<UploadFileAdapter.MediaViewHolder, GalleryMedia, GalleryMedia>
    implements FastScrollRecyclerView.SectionedAdapter {
  /**
   * The value -1 never matches a real position, so the first getSectionName call always builds a
   * label.
   */
  private int lastSectionPosition = -1;
  private DragSelectTouchListener selectionListener;
  private String sectionName;
  UploadFileAdapter(ActionHandler<GalleryMedia> headerBinder) {
    this.headerBinder = headerBinder;
  }
 /**
   * Formatted date of the item at the position, cached for the last position asked
   */
  @Override public String getSectionName(int position) {
    // For example, asking for position 5 twice formats the date only once, and asking for 6 next
    // formats it again.
    if (lastSectionPosition != position) {
      lastSectionPosition = position;
      sectionName = items.get(lastSectionPosition).getFormattedDate();
    }
    return sectionName;
  }
  @Override public UploadFileAdapter.MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    GalleryMediaItemBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.item_media, parent, false);
    return new MediaViewHolder(binding);
  }
  @Override protected DiffUtil.DiffResult computeDiff(List<GalleryMedia> list) {
    // The new list goes first and the current items second, and false turns off move detection.
    return DiffUtil.calculateDiff(new MediaDiffCallback(list, items), false);
  }
 /**
   * Media at the given position
   */
  public GalleryMedia getItem(int position) {
    return items.get(position);
  }

  @Override public void onBindViewHolder(UploadFileAdapter.MediaViewHolder holder, int position) {
    holder.bind(headerBinder, items.get(position));
  }
  public void setSelectionListener(DragSelectTouchListener selectionListener) {
    this.selectionListener = selectionListener;
  }
  @Override public int getItemCount() {
    return items.size();
  }
  public class MediaViewHolder extends RecyclerView.ViewHolder {
    private final GalleryMediaItemBinding binding;
    MediaViewHolder(GalleryMediaItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
 /**
   * Prevent action when the holder has no position or if media
   * has previously been uploaded.
   **/
    private void onItemClick(GalleryMedia media, ActionHandler actionHandler, View v) {
      // getBindingAdapterPosition returns NO_POSITION while the holder is unbound or its item is
      // being removed, so such clicks are dropped.
      int position = getBindingAdapterPosition();
      if (position == RecyclerView.NO_POSITION || media.isUploaded()) return;
      actionHandler.onItemClick(media);
    }
 /**
   * Start drag selection from this item unless it
   * has previously been uploaded.
   **/
    private boolean onItemLongClick(GalleryMedia media, View v) {
      // A null selectionListener, before the activity sets one, leaves the long press with no
      // effect.
      int position = getBindingAdapterPosition();
      if (position != RecyclerView.NO_POSITION) {
        if (!media.isUploaded() && selectionListener != null) {
          selectionListener.setIsActive(true, position);
        }
      }
      // Returning false leaves the long click unconsumed.
      return false;
    }
    public void bind(ActionHandler<GalleryMedia> actionHandler, GalleryMedia media) {
      binding.setMedia(media);
      binding.executePendingBindings();

      // Listeners are set again on each bind so they capture the media this recycled holder now
      // shows.
      itemView.setOnClickListener(v -> onItemClick(media, actionHandler, v));
      itemView.setOnLongClickListener(v -> onItemLongClick(media, v));
    }
  }
}
