/*
 * Keyed list item that groups child keyed options in a FilterList, plus an expanded flag.
 * containsOption matches children by id through findById. Parceling writes the keyed fields and
 * then the list. The expanded flag is not parceled, so a restored folder starts collapsed.
 */
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lists.FilterList;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.FolderViewHolder;
import res.LayoutIds;

public class FolderOption<T extends KeyedOption> extends KeyedOption {
    private boolean expanded;
    /**
     * Wraps the list passed at construction. getItemCount treats a null list as zero items.
     */
    private FilterList<T> items;
    public static final Parcelable.Creator<FolderOption> CREATOR = new Parcelable.Creator<FolderOption>() {
        @Override
        public FolderOption createFromParcel(Parcel parcel) {
            return new FolderOption<>(parcel);
        }

        @Override
        public FolderOption[] newArray(int size) {
            return new FolderOption[size];
        }
    };

    public FolderOption(String id, int title, ImageSource imageSource, List<T> list) {
        super(id, title, imageSource);
        this.expanded = false;
        this.items = new FilterList<>(list);
    }

    public boolean containsOption(KeyedOption option) {
        // Looks the child up by the option's id, not by equals.
        return getItems().findById(option.getId()) != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getItemCount() {
        FilterList<T> filterList = this.items;
        return filterList == null ? 0 : filterList.size();
    }

    public FilterList<T> getItems() {
        return this.items;
    }

    @Override
    public int getType() {
        return LayoutIds.folderItem;
    }

    @Override
    public Class<? extends ly.img.android.pesdk.ui.adapter.ViewHolderAdapter.BaseViewHolder> getViewHolderClass() {
        return FolderViewHolder.class;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The list is written last, so the Parcel constructor restores it with
        // FilterList.fromParcel after the keyed fields.
        parcel.writeList(this.items);
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    protected FolderOption(Parcel parcel) {
        super(parcel);
        this.expanded = false;
        // Uses KeyedOption's class loader to recreate the child items.
        this.items = FilterList.fromParcel(parcel, KeyedOption.class.getClassLoader());
    }
}
