/*
 * Data-binding state for the gallery screen: a title that starts empty, plus loading and empty
 * flags that start false.
 */
package app.gallery;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public final class GalleryViewState extends BaseObservable {
	public final ObservableField<String>  title   = new ObservableField<>("");
	public final ObservableBoolean loading = new ObservableBoolean(false);
	public final ObservableBoolean empty   = new ObservableBoolean(false);
}
