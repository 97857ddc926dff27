/*
 * A state source that also finds settings by class, gives the edit config and answers feature
 * checks.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import ly.img.android.Category;
import ly.img.android.EditSaveCallback;

public interface StateContext extends StateSource {

  <StateClass extends Settings<?>> StateClass getSettings(Class<StateClass> stateClass);

  EditSaveCallback getConfig();

  boolean hasFeature2(Category watermark);
}
