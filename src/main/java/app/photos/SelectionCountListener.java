/*
 * Callback that receives the current photo and video counts.
 */
package app.photos;

public interface SelectionCountListener {
    void onCountChanged(int photos, int videos);
}
