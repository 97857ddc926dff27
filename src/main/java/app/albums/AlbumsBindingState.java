/*
 * Observable state for an albums screen's data binding: loading and empty start false, and
 * itemCount starts at zero.
 */
package app.albums;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

public class AlbumsBindingState extends androidx.databinding.BaseObservable {

    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean empty = new ObservableBoolean(false);
    public final ObservableInt itemCount = new ObservableInt(0);
}
