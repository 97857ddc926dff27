/*
 * Callbacks for entering or leaving edit mode and for a changed set of selected items.
 */
package app.widgets.grid;

import java.util.Collection;

public interface SelectionListener {
    void onEditModeChanged(boolean enabled);
    void onSelectionChanged(Collection<Integer> items);
}
