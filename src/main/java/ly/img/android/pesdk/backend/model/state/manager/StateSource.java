/*
 * A parcelable source that looks up state objects by Kotlin class reference.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcelable;

import kotlin.reflect.KClass;

public interface StateSource extends Parcelable {
  <StateClass extends StateObservable<?>> StateClass getState(KClass<StateClass> type);
}
