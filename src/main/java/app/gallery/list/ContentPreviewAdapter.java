/*
 * Shows a capped preview grid of content: at most limit cells, photos and videos in their own cell
 * types, and when more content exists than fits, the last cell becomes a counter of what remains.
 * Each view holder keeps one Realm change listener on the managed content it shows. moveListener
 * moves that listener on every rebind, and a change to the object rebinds only that holder's cell.
 * When the adapter leaves its RecyclerView, every listener on the managed items of the list is
 * removed.
 */
package app.gallery.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elmera.commons.database.model.Content;
import com.elmera.commons.model.content.ContentTypeHelper;

import app.base.items.ContentItem;
import app.databinding.ItemContentBinding;
import app.databinding.CoverItemBinding;
import app.databinding.VideoItemBinding;
import app.util.ContentCountFormatter;
import app.util.DurationFormatter;
import app.util.ViewBindings;

import io.realm.ObjectChangeSet;
import io.realm.RealmModel;
import io.realm.RealmObjectChangeListener;

import java.util.List;

public class ContentPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Content> contents;
    private final boolean selectable;
    private final boolean hideTitles;
    /**
     * Count of all content, which may be larger than contents.size(); it only decides the counter
     * cell and the number it shows.
     */
    private final int totalCount;
    private final int limit;

    public ContentPreviewAdapter(List<Content> contents,
                                 int limit) {
        // Uses the list size as the total, so the counter appears only when the list is longer
        // than limit; selection and hidden titles are off.
        this(contents, contents.size(), limit, false, false);
    }

    public ContentPreviewAdapter(List<Content> contents,
                                 int totalCount,
                                 int limit,
                                 boolean selectable,
                                 boolean hideTitles) {
        this.contents = contents;
        this.totalCount = totalCount;
        this.limit = limit;
        this.selectable = selectable;
        this.hideTitles = hideTitles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View types 0 (photo), 1 (video) and 4 (counter) match getItemViewType; any other value
        // throws.
        switch (viewType) {
            case 0:
                return new PhotoPreviewViewHolder(ItemContentBinding.inflate(inflater, parent, false));
            case 1:
                return new VideoPreviewViewHolder(VideoItemBinding.inflate(inflater, parent, false));
            case 4:
                return new CounterViewHolder(CoverItemBinding.inflate(inflater, parent, false));
            default:
                throw new IllegalStateException("Unknown view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        // The counter cell also gets the content at its position, which it shows under the count.
        final Content content = contents.get(position);
        switch (viewType) {
            case 0:
                ((PhotoPreviewViewHolder) holder).bind(content, selectable);
                break;
            case 1:
                ((VideoPreviewViewHolder) holder).bind(content, selectable);
                break;
            case 4:
                ((CounterViewHolder) holder).bind(content, totalCount, limit, selectable);
                break;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView view) {
        // removeAllChangeListeners drops every listener on each managed object, including any
        // registered outside this adapter, not only the holders' own listeners.
        for (Content content : contents) {
            if (content.isManaged()) {
                content.removeAllChangeListeners();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last visible cell shows the count of remaining items
        if (position == limit - 1 && totalCount > limit) {
            return 4;
        }
        return ContentTypeHelper.isPhoto(contents.get(position).getType())
                ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Caps the cells at limit; for example 3 items with limit 6 give 3 cells.
        return Math.min(contents.size(), limit);
    }

    /**
     * Moves a cell's listener from the content it showed to the one it shows now. Only managed
     * Realm objects accept listeners; returns the content that holds the listener, or null.
     */
    private static Content moveListener(Content bound, Content content, RealmObjectChangeListener<RealmModel> listener) {
        // Removing from the old object first keeps a holder from listening on two objects after it
        // is reused.
        if (bound != null) {
            bound.removeChangeListener(listener);
        }
        // Unmanaged content cannot take a listener, and the null result leaves the next bind
        // nothing to remove.
        if (!content.isManaged()) {
            return null;
        }
        content.addChangeListener(listener);
        return content;
    }

    class CounterViewHolder extends RecyclerView.ViewHolder {
        final CoverItemBinding binding;
        private final RealmObjectChangeListener<RealmModel> changeListener = this::onContentChanged;
        private Content boundContent;

        CounterViewHolder(CoverItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final Content content, int totalCount, int limit, final boolean selectable) {
            // Each bind replaces the previous listener; the remaining one is removed on detach.
            boundContent = moveListener(boundContent, content, changeListener);
            binding.setViewModel(new ContentItem(content));
            binding.setSelected(selectable);
            // Shows the content not covered by the limit - 1 cells before it; with totalCount 20
            // and limit 6 the text is formatCountWithPlus(15).
            binding.titleView.setText(ContentCountFormatter.formatCountWithPlus(totalCount - (limit - 1)));
            binding.executePendingBindings();
        }

        private void onContentChanged(final RealmModel content, final ObjectChangeSet changeSet) {
            // Rebinds this cell at its current adapter position, and that rebind calls bind again,
            // which puts the same listener back on the same object.
            notifyItemChanged(getBindingAdapterPosition());
        }
    }

    class VideoPreviewViewHolder extends RecyclerView.ViewHolder {
        final VideoItemBinding binding;
        private final RealmObjectChangeListener<RealmModel> changeListener = this::onContentChanged;
        private Content boundContent;

        VideoPreviewViewHolder(VideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final Content content, final boolean selectable) {
            boundContent = moveListener(boundContent, content, changeListener);
            ContentItem item = new ContentItem(content);
            ViewBindings.loadPhotoDefault(binding.thumbnail, item, selectable);
            // With hideTitles set, the duration is not formatted and both the icon and the title
            // are hidden.
            if (!hideTitles) {
                binding.title.setText(DurationFormatter.format(item.getDuration()));
            }
            binding.icon.setVisibility(hideTitles ? View.GONE : View.VISIBLE);
            binding.title.setVisibility(hideTitles ? View.GONE : View.VISIBLE);
        }

        private void onContentChanged(final RealmModel content, final ObjectChangeSet changeSet) {
            notifyItemChanged(getBindingAdapterPosition());
        }
    }

    class PhotoPreviewViewHolder extends RecyclerView.ViewHolder {
        final ItemContentBinding binding;
        private final RealmObjectChangeListener<RealmModel> changeListener = this::onContentChanged;
        private Content boundContent;

        PhotoPreviewViewHolder(ItemContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final Content content, final boolean selectable) {
            boundContent = moveListener(boundContent, content, changeListener);
            // Photo cells only load the image, with the selectable flag passed to the loader.
            ViewBindings.loadPhotoDefault(binding.contentImage, new ContentItem(content), selectable);
        }

        private void onContentChanged(final RealmModel content, final ObjectChangeSet changeSet) {
            notifyItemChanged(getBindingAdapterPosition());
        }
    }
}
