/*
 * Data-binding model that holds one observable boolean state for the volumes screen.
 */
package volumes;

import androidx.databinding.ObservableBoolean;

public class VolumesViewModel extends androidx.databinding.BaseObservable {
    public final ObservableBoolean observableState = new ObservableBoolean();
}
