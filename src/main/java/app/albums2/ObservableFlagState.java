/*
 * Data-binding state holding one observable boolean flag that starts false; binding observers
 * watch the flag itself rather than this object.
 */
package app.albums2;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

public final class ObservableFlagState extends BaseObservable {

    private final ObservableBoolean flag = new ObservableBoolean(false);

    public final ObservableBoolean getFlag() {
        return flag;
    }
}
