package app.widgets.grid;

/**
 * Callback that receives the grid's new column count.
 */
public interface PhotoGridHost {
    void onColumnCountChanged(int columnCount);
}
