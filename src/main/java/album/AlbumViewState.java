/*
 * Holds the album screen's bindable state for data binding: three text values that start empty and
 * five flags, all false except visible.
 */
package album;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * The field references are final; bound values change through each field's set method, which
 * notifies anything bound to it.
 */
public class AlbumViewState extends androidx.databinding.BaseObservable {

    final public ObservableField<String> title = new ObservableField<>("");
    final public ObservableField<String> description = new ObservableField<>("");
    final public ObservableField<String> dateText = new ObservableField<>("");

    final public ObservableBoolean loading = new ObservableBoolean(false);
    final public ObservableBoolean empty = new ObservableBoolean(false);
    final public ObservableBoolean selectionMode = new ObservableBoolean(false);
    final public ObservableBoolean refreshing = new ObservableBoolean(false);
    final public ObservableBoolean visible = new ObservableBoolean(true);
}
