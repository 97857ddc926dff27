/*
 * Holds the folder-list selection and a loading flag. Only loading is observable; setSelection
 * changes the three plain fields without notifying data binding.
 */
package app.movetofolder;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

public final class SelectionState extends BaseObservable {
    private final ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * -1 means no position yet. setSelection always writes all three selection values together.
     */
    private int selectedPosition = -1;
    private int previousPosition = -1;
    private boolean expanded;

    public final void setSelection(int selectedPosition, int  previousPosition, boolean expanded) {
        this.selectedPosition = selectedPosition;
        this.previousPosition = previousPosition;
        this.expanded = expanded;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final int getPreviousPosition() {
        return this.previousPosition;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final ObservableBoolean getLoadingObservable() {
        return loading;
    }
}
