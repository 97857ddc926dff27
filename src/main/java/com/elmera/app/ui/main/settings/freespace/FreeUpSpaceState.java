/*
 * Observable holder of the free-up-space screen's state: percentage progress in fileCount, a
 * loading flag, the total byte size of the selected files, and the selected list itself.
 * setFilesToDelete replaces the list and recomputes the total, and reset empties all of it.
 */
package com.elmera.app.ui.main.settings.freespace;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.elmera.commons.model.storage.local.GalleryMedia;

import java.util.ArrayList;
import java.util.List;

public class FreeUpSpaceState extends BaseObservable {
    public final ObservableInt fileCount = new ObservableInt(0);

    public final ObservableBoolean loading = new ObservableBoolean(false);

    final ObservableLong totalSize = new ObservableLong(0);

    private final List<GalleryMedia> selectedFiles = new ArrayList<>();

    void reset() {
        selectedFiles.clear();

        loading.set(false);
        fileCount.set(0);
        totalSize.set(0);
    }

    /**
     * Copies the given items into the held list, so later changes to the argument do not reach the
     * state. The total is the sum of the sizes; for example, sizes 200 and 300 give 500.
     */
    void setFilesToDelete(List<GalleryMedia> list) {
        selectedFiles.clear();
        selectedFiles.addAll(list);

        long size = 0L;

        for (GalleryMedia media : list) {
            size += media.getSize();
        }

        totalSize.set(size);
    }

    /**
     * Returns the held list itself, not a copy, so a caller that changes it changes the state.
     */
    List<GalleryMedia> getFilesToDelete() {
        return selectedFiles;
    }
}
