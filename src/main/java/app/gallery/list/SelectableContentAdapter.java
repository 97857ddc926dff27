/*
 * A photo and video grid with a selection mode. Outside selection mode a tap goes to the header
 * binder. A long press turns selection mode on and selects the pressed item, and while the mode is
 * on, each tap toggles its item. Selection state lives both in each ContentItem's selected flag
 * and in the selectedIds set. setItemSelected keeps the two in step and reports every change to
 * the selection listener, and in single-selection mode it drops the earlier pick. Lists arrive
 * through AsyncListAdapter.submitList, diffed without move detection.
 */
package app.gallery.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.commons.model.content.ContentTypeHelper;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import actions.ActionHandler;

import app.base.items.ContentItem;
import app.databinding.ItemContentBinding;
import app.databinding.VideoItemBinding;
import app.util.DurationFormatter;
import app.util.ViewBindings;

import diff.ContentItemDiffCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.widgets.grid.SelectionListener;

public class SelectableContentAdapter extends AsyncListAdapter<RecyclerView.ViewHolder, ContentItem, ContentItem>
        implements FastScrollRecyclerView.SectionedAdapter {

    private SelectionListener selectionListener;
    private boolean selectionMode;
    private boolean singleSelection = false;
    /**
     * Ids of selected items. setItemSelected, selectAll and clearSelection update it next to each
     * item's own flag, and getSelectedIds returns this same set.
     */
    private final Set<Integer> selectedIds = new HashSet<>();

    public Set<Integer> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public String getSectionName(int position) {
        // The fast-scroll bubble shows no text for any position.
        return "";
    }

    class SelectableContentViewHolder extends RecyclerView.ViewHolder {
        private final ItemContentBinding binding;

        SelectableContentViewHolder(final ItemContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final ActionHandler<ContentItem> actionHandler, final ContentItem content) {
            ViewBindings.loadPhotoDefault(binding.contentImage, content, false);
            binding.contentImage.setSelected(content.isSelected());
            binding.contentImage.setSelectionModeEnabled(selectionMode);
            // The click lambda captures the item bound now, and outside selection mode that item
            // goes to the handler.
            itemView.setOnClickListener(v -> onItemClick(actionHandler, content, v));
            itemView.setOnLongClickListener(this::onItemLongClick);

        }

        private void onItemClick(final ActionHandler<ContentItem> actionHandler,
                                 final ContentItem model,
                                 final View unused) {
            // In selection mode, the item at the holder's current position is toggled and its cell
            // rebound, so the check state is redrawn.
            if (selectionMode) {
                final int pos = getBindingAdapterPosition();
                final ContentItem content = items.get(pos);
                setItemSelected(content, !content.isSelected());
                notifyItemChanged(pos);
            } else if (actionHandler != null) {
                actionHandler.onItemClick(model);
            }
        }

        private boolean onItemLongClick(final View unused) {
            // The first long press enters selection mode and selects the item, and returning true
            // consumes the event; once the mode is on, long presses are not consumed.
            if (!selectionMode) {
                final int pos = getBindingAdapterPosition();
                final ContentItem content = items.get(pos);
                setSelectionMode(true);
                setItemSelected(content, true);
                return true;
            }
            return false;
        }
    }

    class SelectableVideoViewHolder extends RecyclerView.ViewHolder {
        private final VideoItemBinding binding;

        SelectableVideoViewHolder(final VideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public void bind(final ActionHandler<ContentItem> actionHandler, final ContentItem content) {
            ViewBindings.loadPhotoDefault(binding.thumbnail, content, false);
            binding.thumbnail.setSelected(content.isSelected());
            binding.thumbnail.setSelectionModeEnabled(selectionMode);
            // Video cells add the formatted duration but share the photo cells' click and
            // selection logic.
            binding.title.setText(DurationFormatter.format(content.getDuration()));
            itemView.setOnClickListener(v -> onItemClick(actionHandler, content, v));
            itemView.setOnLongClickListener(this::onItemLongClick);

        }

        private void onItemClick(final ActionHandler<ContentItem> actionHandler,
                                 final ContentItem model,
                                 final View unused) {
            if (selectionMode) {
                final int pos = getBindingAdapterPosition();
                final ContentItem content = items.get(pos);
                setItemSelected(content, !content.isSelected());
                notifyItemChanged(pos);
            } else if (actionHandler != null) {
                actionHandler.onItemClick(model);
            }
        }

        private boolean onItemLongClick(final View unused) {
            if (!selectionMode) {
                final int pos = getBindingAdapterPosition();
                final ContentItem content = items.get(pos);
                setSelectionMode(true);
                setItemSelected(content, true);
                return true;
            }
            return false;
        }
    }

    public void setSelectionListener(final SelectionListener listener) {
        selectionListener = listener;
    }

    public void clearSelection() {
        // Clears the flags and the id set but calls neither the selection listener nor any notify
        // method.
        for (final ContentItem content : items) {
            content.setSelected(false);
        }
        selectedIds.clear();
    }

    public void setSingleSelection(boolean isSingle) {
        if (!selectionMode) {
            // Single selection can only be set while selection mode is on; otherwise this throws.
            throw new IllegalStateException("Cannot change single selection status. " +
                    "Selection mode should be enabled.");
        }

        singleSelection = isSingle;
    }

    public void removeItemsById(final Set<Integer> ids) {
        // Iterates over a copy because removeItem changes items during the loop; selectedIds is
        // left unchanged.
        List<ContentItem> contents = new ArrayList<>(items);

        for (final ContentItem content : contents) {
            if (ids.contains(content.getId())) {
                removeItem(content);
            }
        }
    }

    private void removeItem(final ContentItem content) {
        // The index is read before removal so notifyItemRemoved gets the old position; the lookup
        // relies on ContentItem equality.
        int index = items.indexOf(content);
        items.remove(content);
        notifyItemRemoved(index);
    }

    private void setItemSelected(final ContentItem content, final boolean selected) {
        content.setSelected(selected);
        Integer id = content.getId();
        if (selected) {
            // In single mode, selecting id 9 while {7} is selected clears item 7's flag, rebinds
            // its cell and leaves {9}.
            if (singleSelection && !selectedIds.isEmpty()) {
                final int oldSelectedId = selectedIds.iterator().next();
                for (int i = 0; i < items.size(); i++) {
                    ContentItem item = items.get(i);
                    if (item.getId() == oldSelectedId) {
                        item.setSelected(false);  // deselect old item
                        selectedIds.remove(oldSelectedId);
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
            selectedIds.add(id);
        } else {
            selectedIds.remove(id);
        }
        // The listener receives the live selectedIds set, not a copy.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedIds);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 0 is a photo cell and 1 a video cell, matching getItemViewType; anything else
        // throws.
        if (viewType == 0) {
            return new SelectableContentViewHolder(ItemContentBinding.inflate(inflater, parent, false));
        } else if (viewType == 1) {
            return new SelectableVideoViewHolder(VideoItemBinding.inflate(inflater, parent, false));
        }
        throw new IllegalStateException("Unknown view type " + viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final int contentType = getItemViewType(position);
        final ContentItem contentWrapper = items.get(position);
        // The header binder acts as the per-item click handler here.
        if (contentType == 0) {
            ((SelectableContentViewHolder) holder).bind(headerBinder, contentWrapper);
        } else if (contentType == 1) {
            ((SelectableVideoViewHolder) holder).bind(headerBinder, contentWrapper);
        }
    }

    @Override
    public int getItemViewType(final int position) {
        return ContentTypeHelper.isPhoto(items.get(position).getType()) ? 0 : 1;
    }

    public void selectAll() {
        // Sets every flag and id without notifying the listener or the adapter.
        for (final ContentItem content: items) {
            content.setSelected(true);
            selectedIds.add(content.getId());
        }
    }

    public void setSelectionMode(final boolean mode) {
        selectionMode = mode;
        if (selectionListener != null) {
            selectionListener.onEditModeChanged(mode);
        }
        // A full refresh lets every cell redraw its selection-mode look.
        notifyDataSetChanged();
    }

    @Override
    protected DiffUtil.DiffResult computeDiff(final List<ContentItem> updated) {
        // Passing false turns off move detection, so reordered items show as removals and inserts.
        return DiffUtil.calculateDiff(new ContentItemDiffCallback(updated, items), false);
    }
}
