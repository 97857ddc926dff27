package app.widgets.grid;

/**
 * Callback that receives the grid's new view type.
 */
public interface PhotoGridHost {
    void onViewTypeChanged(int viewType);
}
