// Stand-in for the photo editor SDK's list adapter of its tool panels: shows AdapterItems with the view holder each
// item names, keeps one selected item, expands folders in place, and reports clicks.
package ly.img.android.pesdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.options.FolderOption;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class ViewHolderAdapter extends RecyclerView.Adapter<ViewHolderAdapter.BaseViewHolder> {
    private static final String FOLDER_SUBITEM = "FLAVOR_OPTION_LIST_FOLDER_SUBITEM";

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    private List<? extends AdapterItem> data = Collections.emptyList();
    private final List<AdapterItem> visible = new ArrayList<>();
    private final List<Boolean> subItems = new ArrayList<>();
    private final Map<Integer, Class<? extends BaseViewHolder>> holderClasses = new HashMap<>();
    private OnItemClickListener listener;
    private AdapterItem selection;

    public void setData(List<? extends AdapterItem> items) {
        data = items != null ? items : Collections.<AdapterItem>emptyList();
        rebuild();
    }

    public <T extends AdapterItem> void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public void setSelection(AdapterItem item) {
        setSelection(item, false);
    }

    /** Selects the item; with dispatch, the click listener hears about it too. */
    @SuppressWarnings("unchecked")
    public void setSelection(AdapterItem item, boolean dispatch) {
        if (item != null && !item.isSelectable()) {
            return;
        }
        AdapterItem old = selection;
        selection = item;
        invalidateItem(old);
        invalidateItem(item);
        if (dispatch && listener != null && item != null) {
            listener.onItemClick(item);
        }
    }

    public AdapterItem getSelection() {
        return selection;
    }

    public int getSelectedIndex() {
        return indexOf(selection);
    }

    public int indexOf(AdapterItem item) {
        return item == null ? -1 : visible.indexOf(item);
    }

    public void invalidateItem(AdapterItem item) {
        int index = indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /** Opens the folder that holds the item, so that the item is shown. */
    public void expandFolderOf(AdapterItem item) {
        for (AdapterItem entry : data) {
            if (entry instanceof FolderOption && item != null
                && ((FolderOption<?>) entry).getItems().contains(item)) {
                ((FolderOption<?>) entry).setExpanded(true);
            }
        }
        rebuild();
    }

    private void rebuild() {
        visible.clear();
        subItems.clear();
        for (AdapterItem item : data) {
            visible.add(item);
            subItems.add(false);
            if (item instanceof FolderOption && ((FolderOption<?>) item).isExpanded()) {
                for (Object sub : ((FolderOption<?>) item).getItems()) {
                    visible.add((AdapterItem) sub);
                    subItems.add(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    void onItemClicked(int position) {
        if (position < 0 || position >= visible.size()) {
            return;
        }
        AdapterItem item = visible.get(position);
        if (item instanceof FolderOption) {
            FolderOption<?> folder = (FolderOption<?>) item;
            folder.setExpanded(!folder.isExpanded());
            rebuild();
        }
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    @Override
    public int getItemCount() {
        return visible.size();
    }

    @Override
    public int getItemViewType(int position) {
        AdapterItem item = visible.get(position);
        int layout = item.getLayout(subItems.get(position) ? FOLDER_SUBITEM : "");
        holderClasses.put(layout, item.getViewHolderClass());
        return layout;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        try {
            Constructor<? extends BaseViewHolder> constructor = holderClasses.get(viewType).getConstructor(View.class);
            BaseViewHolder holder = constructor.newInstance(view);
            holder.adapter = this;
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't create the view holder for layout " + viewType, e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        AdapterItem item = visible.get(position);
        holder.isAttached = true;
        holder.bind(item, item.equals(selection));
    }

    /**
     * Shows one item of a ViewHolderAdapter.
     *
     * @param <T> the item type
     * @param <D> the type of the data computed for the item (e.g. a thumbnail)
     */
    public abstract static class BaseViewHolder<T, D> extends RecyclerView.ViewHolder {
        protected final float uiDensity;
        protected boolean receiveTouches = true;
        protected boolean isInVerticalLayout = false;
        protected boolean isAttached = false;
        private final StateHandler stateHandler;
        ViewHolderAdapter adapter;
        private T item;

        public BaseViewHolder(View view) {
            super(view);
            Context context = view.getContext();
            uiDensity = context.getResources().getDisplayMetrics().density;
            stateHandler = StateHandler.findInViewContext(context);
        }

        public StateHandler getStateHandler() {
            return stateHandler;
        }

        void bind(T item, boolean selected) {
            this.item = item;
            bindData(item);
            D data = createAsyncData(item);
            if (data != null) {
                bindData(item, data);
            }
            setSelectedState(selected);
        }

        protected D createAsyncData(T item) {
            return null;
        }

        protected abstract void bindData(T item);

        protected void bindData(T item, D data) {
        }

        public abstract void setSelectedState(boolean selected);

        /** Makes this holder's item the selected one of the list. */
        protected void dispatchSelection() {
            if (adapter != null && item instanceof AdapterItem) {
                adapter.setSelection((AdapterItem) item);
            }
        }

        protected void dispatchOnItemClick() {
            if (adapter != null) {
                adapter.onItemClicked(getAdapterPosition());
            }
        }

        protected void dispatchInvalidate() {
            if (adapter != null && item instanceof AdapterItem) {
                adapter.invalidateItem((AdapterItem) item);
            }
        }
    }
}
