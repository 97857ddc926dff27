/*
 * Holds one share's state for data binding: three ObservableInt counters the layouts can watch,
 * plus plain fields for the selection, the target and link strings, and the downloaded file URIs.
 * setSelectedIds starts each share and resetProgress sets the counters from the selection, so the
 * selection must be set before the counts mean anything.
 */
package com.elmera.app.ui.share;

import android.net.Uri;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableInt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * What is being shared, kept between the share sheet, the download-and-share dialog and the worker:
 * the selected contents, the target app picked (shareTitle, a package name), the link the device
 * made for them (shareSubtitle), and the files downloaded so far for a share of the files
 * themselves, with their counts and progress.
 */
public class ContentShareState extends BaseObservable {

    public final ObservableInt totalCount = new ObservableInt();
    public final ObservableInt sharedCount = new ObservableInt();
    /** Percent of the selected contents that are downloaded. */
    public final ObservableInt progress = new ObservableInt();

    private List<Integer> selectedContentIds;
    private String shareTitle;
    private String shareSubtitle;
    private final List<Uri> sharedFiles = new ArrayList<>();

    /**
     * A new selection starts a new share: the target and link of the previous one are dropped.
     */
    public void setSelectedIds(Collection<Integer> ids) {
        // The ids are copied, so later changes to the caller's collection do not change the
        // selection.
        selectedContentIds = new ArrayList<>(ids);
        shareTitle = null;
        shareSubtitle = null;
        resetProgress();
    }

    /**
     * Returns null until setSelectedIds runs, and after that the internal list rather than a copy.
     */
    public List<Integer> getSelectedContentIds() {
        return selectedContentIds;
    }

    public void resetProgress() {
        sharedFiles.clear();
        // Before any selection the total is 0. For example, selecting 5 ids sets totalCount to 5
        // and sharedCount and progress to 0.
        totalCount.set(selectedContentIds == null ? 0 : selectedContentIds.size());
        sharedCount.set(0);
        progress.set(0);
    }

    public void setSharedFiles(List<Uri> files) {
        sharedFiles.clear();
        sharedFiles.addAll(files);
    }

    /**
     * The internal list is returned, so a caller's changes to it change this state.
     */
    public List<Uri> getSharedFiles() {
        return sharedFiles;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSubtitle() {
        return shareSubtitle;
    }

    public void setShareSubtitle(String shareSubtitle) {
        this.shareSubtitle = shareSubtitle;
    }
}
