/*
 * Bindable holder for one loading flag; getLoading returns the same ObservableBoolean instance on
 * every call.
 */
package app.cameras;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

public final class EmptyViewModel extends BaseObservable {
  private final ObservableBoolean loading = new ObservableBoolean();

  public final ObservableBoolean getLoading() {
    return loading;
  }
}
