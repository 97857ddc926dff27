/*
 * Mutable holder for one load result: page count, the item list, gallery markers, a loading flag
 * and photo and video counts. Setters store the given list reference as is, and the presenter
 * tests markers for emptiness to choose between the empty and data views.
 */
package app.base.items;

import app.gallery.list.GalleryItem;

import java.util.Collections;
import java.util.List;

public class ContentsState {

    private int pageCount;
    /**
     * Both lists start as the shared immutable empty list, so getters return non-null until a
     * setter passes null.
     */
    private List<ContentItem> dailyData = Collections.emptyList();
    private List<GalleryItem> markers = Collections.emptyList();
    private boolean loading;
    private int photoCount;
    private int videoCount;

    public int getPageCount() {
        return pageCount;
    }

    public List<ContentItem> getDailyData() {
        return dailyData;
    }

    public List<GalleryItem> getMarkers() {
        return markers;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setDailyData(List<ContentItem> dailyData) {
        this.dailyData = dailyData;
    }

    public void setMarkers(List<GalleryItem> markers) {
        this.markers = markers;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }
}
