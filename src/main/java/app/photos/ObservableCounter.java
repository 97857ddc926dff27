/*
 * Data-binding state holding one observable integer count that starts at zero.
 */
package app.photos;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public class ObservableCounter extends BaseObservable {

    public ObservableField<Integer> count = new ObservableField<>(0);
}
