/*
 * Bindable flags for a content screen, each an ObservableBoolean so layouts update when a flag is
 * set. Loading, empty and error start false; selection mode, connectivity and the select, delete,
 * share and move permissions start true.
 */
package app.base.items;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

public class ContentObservables extends BaseObservable {
    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    public final ObservableBoolean isEmpty = new ObservableBoolean(false);
    public final ObservableBoolean isSelectionMode = new ObservableBoolean(true);
    public final ObservableBoolean isConnected = new ObservableBoolean(true);
    public final ObservableBoolean canSelect = new ObservableBoolean(true);
    public final ObservableBoolean canDelete = new ObservableBoolean(true);
    public final ObservableBoolean canShare = new ObservableBoolean(true);
    public final ObservableBoolean canMove = new ObservableBoolean(true);
    public final ObservableBoolean hasError = new ObservableBoolean(false);
}
