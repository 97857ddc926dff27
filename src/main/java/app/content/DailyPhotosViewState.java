/*
 * Bindable state for the daily photos screen: a presenter-set sync flag and a status text starting
 * empty.
 */
package app.content;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public final class DailyPhotosViewState extends androidx.databinding.BaseObservable {
    public final ObservableBoolean syncEnabled = new ObservableBoolean(false);
    public final ObservableField<String> statusText = new ObservableField<>("");
}
