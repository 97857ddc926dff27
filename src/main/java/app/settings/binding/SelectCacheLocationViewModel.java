/*
 * Observable state for a cache-location selection screen: three boolean holders and an integer
 * count, each created once and read through a getter.
 */
package app.settings.binding;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

public final class SelectCacheLocationViewModel extends BaseObservable {

    @NonNull
    private final ObservableBoolean locations = new ObservableBoolean();

    @NonNull
    private final ObservableBoolean selectedPath = new ObservableBoolean();

    /**
     * Backing field for {@link #getFreeSpace()}.
     */
    @NonNull
    private final ObservableBoolean freeSpace = new ObservableBoolean();

    /**
     * Backing field for {@link #getCount()}.
     */
    @NonNull
    private final ObservableInt count = new ObservableInt(0);

    /**
     * <b>{@code ViewModel} property.</b>
     */
    @NonNull
    public final ObservableBoolean getSelectedPath() {
        // Returns the same holder each time, so a binding that observes it sees later set calls.
        return selectedPath;
    }

    /**
     * <b>{@code ViewModel} property.</b>
     */
    @NonNull
    public final ObservableBoolean getLocations() {
        return locations;
    }

    /**
     * <b>{@code ViewModel} property.</b>
     */
    @NonNull
    public final ObservableBoolean getFreeSpace() {
        return freeSpace;
    }

    /**
     * <b>{@code ViewModel} property.</b>
     */
    @NonNull
    public final ObservableInt getCount() {
        return count;
    }

}
