/*
 * Data-binding state for a header: title and subtitle start empty, the loading and empty flags
 * start false, and visibility starts true.
 */
package app.photos;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class ObservableHeaderState extends BaseObservable {

    public ObservableField<String> title = new ObservableField<>("");
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableBoolean empty = new ObservableBoolean(false);
    public ObservableBoolean visible = new ObservableBoolean(true);

}
