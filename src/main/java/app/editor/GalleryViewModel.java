/*
 * Holds the gallery screen's display state as observables so that data binding reacts to changes:
 * TV and slideshow flags, orientation, navigation bar height, thumbnail alpha, scale and progress,
 * selection mode and visibility. It also keeps a plain selected index and item list, which notify
 * no one when they change.
 */
package app.editor;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import app.base.items.ContentItem;

import java.util.ArrayList;
import java.util.List;

public class GalleryViewModel extends BaseObservable {
    public final ObservableBoolean isTvMode = new ObservableBoolean(false);
    public final ObservableBoolean isSlideshowRunning = new ObservableBoolean(false);
    public final ObservableBoolean isSlideshowPlaying = new ObservableBoolean(false);
    public final ObservableBoolean isLandscape = new ObservableBoolean(false);

    public final ObservableInt navigationBarHeight = new ObservableInt();
    public final ObservableFloat thumbAlpha = new ObservableFloat(1f);
    public final ObservableFloat thumbScale = new ObservableFloat(1f);
    public final ObservableFloat progress = new ObservableFloat(1f);
    public final ObservableBoolean isSelectionMode = new ObservableBoolean(false);
    public final ObservableBoolean isVisible = new ObservableBoolean(true);

    /**
     * -1 means no item is selected; the setter stores any value without checks.
     */
    private int selectedIndex = -1;

    private List<ContentItem> selectedItems = new ArrayList<>();

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public List<ContentItem> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Stores the caller's list reference as given, and getSelectedItems hands back that same
     * reference, so edits made through either side show up in the other.
     */
    public void setSelectedItems(List<ContentItem> items) {
        selectedItems = items;
    }
}
