/*
 * Feeds a grid of three row types from the inherited items list: photo content (type 0), other
 * content (type 1) and date headers that hold no content (type 2). Full binds send each row to its
 * holder. Partial binds use payloads, so a download change only reloads the thumbnail and a
 * selection toggle only refreshes the selected flag. Selection state lives in two places kept in
 * step: each ContentItem's selected flag and the selectedIds set. While selectionMode is on, taps
 * select or clear items; while it is off, taps on cells go to headerBinder. A long press enters
 * selection mode, taps on a header spread over that day's rows through ContentHeaders, and fast
 * scrolling reads month labels and fixed per-type heights.
 */
package app.gallery.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.commons.model.content.ContentTypeHelper;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import app.base.items.ContentItem;
import kotlin.Unit;
import app.databinding.ItemContentBinding;
import app.databinding.HeaderItemBinding;
import app.databinding.VideoItemBinding;
import app.util.ContentHeaders;
import app.util.DurationFormatter;
import app.util.ViewBindings;

import diff.ItemDiffCallback;
import actions.ActionHandler;
import app.widgets.grid.SelectionListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter for a grid of photos and videos under date headers.
 */
public class PhotoGridAdapter extends AsyncListAdapter<RecyclerView.ViewHolder, GalleryItem, ContentItem>
        implements FastScrollRecyclerView.SectionedAdapter, FastScrollRecyclerView.MeasurableAdapter {

    /**
     * Integer payload that asks a bound photo or video holder to refresh only its selected flag;
     * any other Integer payload falls back to a full rebind.
     */
    public static final int PAYLOAD_REFRESH_SELECTION_MODE = 10;
    /**
     * Height that getViewTypeHeight reports for every photo and video cell: one third of the
     * screen width in pixels, so a screen 1080 px wide gives 360.
     */
    private final int columnWidth;
    /**
     * Fast-scroll label for rows whose month label is empty.
     */
    private final String noDateLabel;
    private final int headerHeight;
    /**
     * When true, taps on cells toggle selection and taps on headers select or clear their day;
     * when false, taps on cells go to headerBinder.
     */
    private boolean selectionMode;
    private SelectionListener selectionListener;
    /**
     * Position whose section name is cached in lastHeader; -1 means nothing is cached yet, since
     * no row has that position.
     */
    private int lastPosition = -1;
    /**
     * Ids of selected content, kept in step with each item's flag by setItemSelected, selectAll
     * and clearSelection; getSelectedIds returns this same set.
     */
    private final Set<Integer> selectedIds = new HashSet<>();
    private String lastHeader;


    /**
     * All three values are read once from the context's resources and kept in final fields.
     */
    public PhotoGridAdapter(final Context context) {
        this.headerHeight = (int) context.getResources()
                .getDimension(R.dimen.header_height);

        this.columnWidth = context.getResources()
                .getDisplayMetrics().widthPixels / 3;

        this.noDateLabel = context.getResources()
                .getString(R.string.no_date);
    }

    /**
     * Clears the flag on every content row and every header row, then empties selectedIds; it
     * makes no notify call and no listener callback, so views keep their old look until something
     * rebinds them.
     */
    public void clearSelection() {
        for (final GalleryItem item : items) {
            if (item.getContent() != null) {
                item.getContent().setSelected(false);
            } else if (item.isContentMissing()) {
                item.getHeader().setSelected(false);
            }
        }
        selectedIds.clear();
    }

    /**
     * Marks every content row selected and records its id, and marks every header row selected;
     * like clearSelection it triggers no rebind and no listener callback.
     */
    public void selectAll() {
        for (final GalleryItem item : items) {
            final ContentItem content = item.getContent();
            if (content != null) {
                content.setSelected(true);
                selectedIds.add(content.getId());
            } else if (item.isContentMissing()) {
                item.getHeader().setSelected(true);
            }
        }
    }

    /**
     * Any row without content is type 2; a content row that passes the photo test is type 0, and
     * every other content row is type 1 and gets the video layout.
     */
    @Override
    public int getItemViewType(final int position) {
        final GalleryItem item = items.get(position);
        if (item.isContentMissing()) {
            return 2;
        }
        return !ContentTypeHelper.isPhoto(item.getContent().getType()) ? 1 : 0;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The three cases match the codes that getItemViewType returns; any other code throws.
        switch (viewType) {
            case 0:
                return new PhotoViewHolder(ItemContentBinding.inflate(inflater, parent, false));
            case 1:
                return new VideoViewHolder(VideoItemBinding.inflate(inflater, parent, false));
            case 2:
                return new HeaderViewHolder(HeaderItemBinding.inflate(inflater, parent, false));

            default:
                throw new IllegalStateException("Unknown view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The type is derived again from the row, so each cast matches the holder that
        // onCreateViewHolder built for that type.
        final int type = getItemViewType(position);
        final GalleryItem item = items.get(position);

        switch (type) {
            case 0:
                ((PhotoViewHolder) holder).bind(item.getContent());
                break;
            case 1:
                ((VideoViewHolder) holder).bind(item.getContent());
                break;
            case 2:
                ((HeaderViewHolder) holder).bind(item);
                break;
        }
    }

    /**
     * Partial bind that looks only at the first payload: an empty list means a full bind through
     * the superclass, a Bundle carries a replacement row under the key content, and an Integer
     * names an operation.
     */
    @Override
    public void onBindViewHolder(
            final @NonNull RecyclerView.ViewHolder holder,
            final int position,
            final @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        } else {
            final Object object = payloads.get(0);

            if (object instanceof Bundle) {
                final Bundle bundle = (Bundle) object;
                final GalleryItem newItem = bundle.getParcelable("content");
                final GalleryItem oldItem = items.get(position);

                // If the incoming row equals the stored one, it replaces it so later reads see its
                // fresh fields; otherwise the holder is fully rebound from the row still stored.
                if (oldItem.equals(newItem)) {
                    items.set(position, newItem);

                    final ContentItem newContentItem = newItem.getContent();
                    final ContentItem oldContentItem = oldItem.getContent();

                    // Only the download state changed: reload the image instead of a full rebind
                    if (newContentItem.isDownloaded() != oldContentItem.isDownloaded()
                            || newContentItem.getDownloadedAt() != oldContentItem.getDownloadedAt()) {
                        // Only the image is reloaded; the selection flag is left as it is.
                        if (holder instanceof PhotoViewHolder) {
                            ((PhotoViewHolder) holder).reloadThumbnail();
                        } else if (holder instanceof VideoViewHolder) {
                            ((VideoViewHolder) holder).reloadThumbnail();
                        }
                    } else {
                        // Neither download field changed, so the whole row is rebound.
                        onBindViewHolder(holder, position);
                    }
                } else {
                    onBindViewHolder(holder, position);
                }
            } else if (object instanceof Integer) {
                final Integer operation = (Integer) object;

                // PAYLOAD_REFRESH_SELECTION_MODE touches only photo and video holders and leaves
                // header holders as they are; any other code does a full rebind.
                switch (operation) {
                    case PAYLOAD_REFRESH_SELECTION_MODE:
                        if (holder instanceof PhotoViewHolder) {
                            ((PhotoViewHolder) holder).refreshSelectedState();
                        } else if (holder instanceof VideoViewHolder) {
                            ((VideoViewHolder) holder).refreshSelectedState();
                        }
                        break;
                    default:
                        onBindViewHolder(holder, position);
                        break;
                }
            }
        }
    }

    /**
     * Label shown by the fast scroller. The result for the last position asked is cached, so
     * repeated calls for one row skip the lookup; an empty month label maps to noDateLabel.
     */
    @Override
    public @Nullable
    String getSectionName(final int position) {
        if (lastPosition != position) {
            lastPosition = position;
            final String key = items.get(position).getMonthLabel();
            if (!key.isEmpty()) {
                lastHeader = key;
            } else {
                lastHeader = noDateLabel;
            }
        }
        return lastHeader;
    }

    /**
     * Heights that let the fast scroller measure the list without laying it out: columnWidth for
     * types 0 and 1, headerHeight for type 2, and 0 for any other type.
     */
    @Override
    public int getViewTypeHeight(final RecyclerView rv, final RecyclerView.ViewHolder holder, final int viewType) {
        switch (viewType) {
            case 0:
            case 1:
                return columnWidth;

            case 2:
                return headerHeight;
        }

        return 0;
    }

    /**
     * Refreshes one row. It is typed as a function returning Unit so ContentHeaders can call it
     * for each position, and it returns null in place of the Unit value.
     */
    private Unit notifyItemChangedAt(Integer pos) {
        notifyItemChanged(pos);
        return null;
    }

    /**
     * Selects or clears one item, and reports the new set to the listener when one is set.
     */
    private void selectItem(final ContentItem contentItem, final boolean selected) {
        setItemSelected(contentItem, selected, true);
    }

    /**
     * Writes the flag onto the item and mirrors it into selectedIds so the two stay in step. When
     * checkMode is false the listener is skipped; header batches pass the notify flag from
     * ContentHeaders here.
     */
    private void setItemSelected(final ContentItem item, final boolean selected, final boolean checkMode) {
        item.setSelected(selected);
        final Integer id = item.getId();

        if (selected) {
            // Adding an id that is already there, or removing one that is absent, leaves the
            // HashSet unchanged.
            selectedIds.add(id);
        } else {
            selectedIds.remove(id);
        }

        if (selectionListener != null) {
            if (checkMode) {
                // The listener gets the live set, so it also sees later changes unless it copies
                // it.
                selectionListener.onSelectionChanged(selectedIds);
            }
        }
    }

    @Override
    protected DiffUtil.DiffResult computeDiff(final List<GalleryItem> items) {
        // The new list is passed to ItemDiffCallback first and the current rows second.
        return DiffUtil.calculateDiff(new ItemDiffCallback(items, this.items));

    }

    /**
     * Returns the first row whose year, month and day equal the three arguments, or -1 if
     * none match.
     */
    public int indexOfPhoto(final int year, final int month, final int day) {
        int found = -1;
        for (int i = 0; i < items.size(); i++) {
            final GalleryItem item = items.get(i);
            // The loop stops at the first match, so the lowest index wins when several rows share
            // the date.
            if (item.getYear() == year && item.getMonth() == month && item.getDay() == day) {
                found = i;
                break;
            }
        }
        return found;
    }

    /**
     * Returns the first row whose year and month equal the two arguments, or -1 if none match.
     */
    public int indexOfItem(final int year, final int month) {
        int found = -1;
        for (int i = 0; i < items.size(); i++) {
            final GalleryItem item = items.get(i);
            // The day is ignored, so the first row of the month is returned, whether it is a
            // header or content.
            if (item.getYear() == year && item.getMonth() == month) {
                found = i;
                break;
            }
        }
        return found;
    }


    /**
     * Switches the tap behaviour, tells the listener about the new mode and rebinds every row,
     * since each cell and header reads selectionMode in bind. Selections stay as they are;
     * clearSelection is a separate call.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelectionMode(boolean enabled) {
        selectionMode = enabled;

        if (selectionListener != null) {
            selectionListener.onEditModeChanged(enabled);
        }
        notifyDataSetChanged();
    }

    public void notifySelectionChanged(final ContentItem selectedItem, final List<GalleryItem> galleryItems) {
        // Hands the item and list to ContentHeaders together with notifyItemChangedAt, so it can
        // refresh rows by position.
        ContentHeaders.INSTANCE.updateHeaderState(selectedItem, galleryItems, this::notifyItemChangedAt);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public Set<Integer> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Returns null only for an empty list; a position outside a list that is not empty throws from
     * the list.
     */
    public GalleryItem getItem(final int position) {
        if (!items.isEmpty()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Holder for photo rows; as an inner class it reads the adapter's items, selectionMode and
     * headerBinder directly.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ItemContentBinding binding;

        PhotoViewHolder(final ItemContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Click listeners are set again on each bind because holders are recycled. The click
         * lambda keeps this row's item, but the selection paths read the row again at its current
         * position.
         */
        public void bind(final ContentItem item) {
            ViewBindings.loadPhotoDefault(this.binding.contentImage, item, false);
            binding.contentImage.setSelected(item.isSelected());
            binding.contentImage.setSelectionModeEnabled(selectionMode);
            binding.getRoot().setOnClickListener(v -> onPhotoClick(item, v));
            binding.getRoot().setOnLongClickListener(this::onPhotoLongClick);
        }

        private void onPhotoClick(final ContentItem item, final View v) {
            // The position is looked up at click time, since the row may have moved since binding;
            // NO_POSITION means the holder is not tied to an adapter position, so the click is
            // ignored.
            final int position = getBindingAdapterPosition();

            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // In selection mode a tap toggles the item: an unselected item becomes selected, its
            // id joins selectedIds, the cell refreshes only its flag through the payload, and the
            // day's header state is updated.
            if (selectionMode) {
                final ContentItem contentItem = items.get(position).getContent();
                final boolean selected = !contentItem.isSelected();
                setItemSelected(contentItem, selected, true);

                notifyItemChanged(position, PAYLOAD_REFRESH_SELECTION_MODE);
                notifySelectionChanged(contentItem, items);
            } else {
                // Outside selection mode the tap goes to headerBinder, and is dropped when none is
                // set.
                if (headerBinder == null) {
                    return;
                }
                headerBinder.onItemClick(item);
            }
        }

        /**
         * A long press outside selection mode enters it with this item selected and consumes the
         * press; in selection mode it returns false, so normal click handling still applies.
         */
        private boolean onPhotoLongClick(final View v) {
            final int pos = getBindingAdapterPosition();

            if (pos == RecyclerView.NO_POSITION) {
                return false;
            }

            if (!selectionMode) {
                final ContentItem item = items.get(pos).getContent();
                // The rebind that setSelectionMode schedules runs later, so it draws this cell
                // with the flag that selectItem sets next.
                setSelectionMode(true);
                selectItem(item, true);
                notifySelectionChanged(item, items);
                return true;
            } else {
                return false;
            }
        }

        /**
         * Reloads the image for the row at the current position, for download-state payloads; the
         * selected flag is left alone.
         */
        void reloadThumbnail() {
            final ContentItem content = items.get(getBindingAdapterPosition()).getContent();
            ViewBindings.loadPhotoDefault(this.binding.contentImage, content, false);
        }

        /**
         * Reads the flag from the row at the current position, not from the item captured at bind.
         */
        public void refreshSelectedState() {
            final ContentItem content = items.get(getBindingAdapterPosition()).getContent();
            binding.contentImage.setSelected(content.isSelected());
        }
    }

    /**
     * Holder for every content row that is not a photo, with the same click and selection rules as
     * PhotoViewHolder plus a duration title.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public final VideoItemBinding binding;

        VideoViewHolder(final VideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public void bind(final ContentItem item) {
            ViewBindings.loadPhotoDefault(this.binding.thumbnail, item, false);
            binding.thumbnail.setSelected(item.isSelected());
            binding.thumbnail.setSelectionModeEnabled(selectionMode);
            // The title shows the item's duration as formatted by DurationFormatter.
            binding.title.setText(DurationFormatter.format(item.getDuration()));
            binding.getRoot().setOnClickListener(v -> onVideoClick(item, v));
            binding.getRoot().setOnLongClickListener(this::onVideoLongClick);
        }

        /**
         * Same as onPhotoClick: toggles selection while selecting, otherwise forwards the tap to
         * headerBinder.
         */
        private void onVideoClick(final ContentItem item, final View view) {
            final int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            if (selectionMode) {
                final ContentItem contentItem = items.get(position).getContent();
                final boolean selected = !contentItem.isSelected();
                setItemSelected(contentItem, selected, true);

                notifyItemChanged(position, PAYLOAD_REFRESH_SELECTION_MODE);
                notifySelectionChanged(contentItem, items);
            } else {
                if (headerBinder == null) {
                    return;
                }
                headerBinder.onItemClick(item);
            }
        }

        /**
         * Same as onPhotoLongClick: enters selection mode with this item selected, or lets the
         * press fall through.
         */
        private boolean onVideoLongClick(final View v) {
            final int pos = getBindingAdapterPosition();

            if (pos == RecyclerView.NO_POSITION) {
                return false;
            }

            if (!selectionMode) {
                final ContentItem item = items.get(pos).getContent();
                setSelectionMode(true);
                selectItem(item, true);

                notifySelectionChanged(item, items);
                return true;
            } else {
                return false;
            }
        }

        void reloadThumbnail() {
            final ContentItem content = items.get(getBindingAdapterPosition()).getContent();
            ViewBindings.loadPhotoDefault(this.binding.thumbnail, content, false);
        }

        public void refreshSelectedState() {
            final ContentItem content = items.get(getBindingAdapterPosition()).getContent();
            binding.thumbnail.setSelected(content.isSelected());
        }
    }


    /**
     * Holder for date headers; it binds the row's ContentDailyHeader through data binding and
     * selects or clears the day's items when tapped.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        final HeaderItemBinding binding;

        HeaderViewHolder(final HeaderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final GalleryItem item) {
            final ContentDailyHeader metadata = item.getHeader();
            binding.setHeader(metadata);
            binding.setSticky(selectionMode);
            // Applies the header and sticky values at once instead of on the next frame, so a
            // recycled header does not briefly show the previous day.
            binding.executePendingBindings();
            binding.getRoot().setOnClickListener(v -> onHeaderClick(metadata, v));
            binding.getRoot().setOnLongClickListener(v -> onHeaderLongClick(metadata, v));
        }

        private void onHeaderClick(final ContentDailyHeader metadata, final View view) {
            final int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Taps act only in selection mode. If all items under the header are selected the tap
            // clears them, otherwise it selects them; with 3 of 5 selected, selectedAll is false
            // and all 5 become selected.
            if (selectionMode) {
                final boolean selectedAll = ContentHeaders.INSTANCE.areAllItemsSelected(metadata, items);
                metadata.setSelected(!selectedAll);

                // The header row itself is fully redrawn to show its new flag.
                notifyItemChanged(position);

                // ContentHeaders walks this header's rows and calls onHeaderToggled for each one,
                // passing a notify flag that decides whether the listener hears about that step.
                ContentHeaders.INSTANCE.forEachItemInHeaderRange(
                        metadata,
                        position,
                        (itemPosition, notify) -> onHeaderToggled(selectedAll, itemPosition, notify));
            }
        }

        /**
         * Long press starts selection mode with the whole day selected. It returns true when it
         * starts selection mode, so the press is consumed and no click follows.
         */
        private boolean onHeaderLongClick(final ContentDailyHeader metadata, final View view) {
            final int position = getBindingAdapterPosition();

            if (position == RecyclerView.NO_POSITION) {
                return false;
            }

            if (!selectionMode) {
                // The header flag and the mode are set before the walk, so the rebind scheduled by
                // setSelectionMode draws the header selected along with every item that
                // onHeaderSelected flags.
                metadata.setSelected(true);
                setSelectionMode(true);

                ContentHeaders.INSTANCE.forEachItemInHeaderRange(
                        metadata,
                        position,
                        (itemPosition, notify) -> onHeaderSelected(itemPosition, notify));
                return true;
            }
            return false;
        }

        /**
         * Selects one row of the day; no payload is sent, since the full rebind scheduled by
         * setSelectionMode redraws the cell.
         */
        private Unit onHeaderSelected(final Integer position, final Boolean notify) {
            final ContentItem item = items.get(position).getContent();
            setItemSelected(item, true, notify);
            return null;
        }

        /**
         * Sets one row to the opposite of selectedAll and refreshes only its selected flag through
         * the payload.
         */
        private Unit onHeaderToggled(final boolean selectedAll, final Integer position, final Boolean notify) {
            final ContentItem item = items.get(position).getContent();
            setItemSelected(item, !selectedAll, notify);
            notifyItemChanged(position, PAYLOAD_REFRESH_SELECTION_MODE);
            return null;
        }
    }
}
