/*
 * Bindable loading and empty flags for a photos screen, both starting false.
 */
package app.content;

import androidx.databinding.ObservableBoolean;

public class PhotosObservables extends androidx.databinding.BaseObservable {
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean empty = new ObservableBoolean(false);
}
