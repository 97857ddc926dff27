/*
 * Data-binding state for the settings screen, where each field is an observable that bound views
 * can watch. Of these, SettingsPresenter writes only pinAskDelay, through setPinAskDelay.
 */
package app.settings;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class SettingsViewModel extends BaseObservable {
    /**
     * Fields without an explicit initial value start at their type's default: false for booleans,
     * null for fields, and 0 for the int.
     */
    public final ObservableBoolean busy = new ObservableBoolean();
    public final ObservableField<String> resolution = new ObservableField<>();

    public final ObservableField<String> firmwareVersion = new ObservableField<>();
    public final ObservableField<String> serialNumber = new ObservableField<>();
    public final ObservableField<String> connectionStatus = new ObservableField<>();
    public final ObservableBoolean remoteAccessEnabled = new ObservableBoolean(false);
    public final ObservableBoolean remoteAccessLoaded = new ObservableBoolean(false);
    public final ObservableBoolean thumbnailStorageError = new ObservableBoolean(false);
    public final ObservableBoolean pinEnabled = new ObservableBoolean();
    /**
     * setPinAskDelay() writes the minutes value here.
     */
    public final ObservableInt pinAskDelay = new ObservableInt();
    public final ObservableBoolean pinUseBiometric = new ObservableBoolean();
}
