package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcelable;

import tokens.StateTypeToken;

/**
 * Source from which state models are looked up by type token.
 */
public interface StateSource extends Parcelable {
  <StateClass extends StateObservable<?>> StateClass getState(StateTypeToken<StateClass> type);
}
