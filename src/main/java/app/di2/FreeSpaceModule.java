/*
 * Wires the free-space screen. newFreeSpaceController looks up the FreeUpSpaceState through
 * getFreeSpaceViewModel, which fetches it from the registry by its class token, and passes it with
 * the WorkManager to a new FreeSpacePresenterImpl.
 */
package app.di2;

import androidx.work.WorkManager;
import viewmodel.ViewModelRegistry;
import com.elmera.app.ui.main.settings.freespace.FreeSpacePresenterImpl;
import com.elmera.app.ui.main.settings.freespace.FreeUpSpaceState;

public class FreeSpaceModule {

  FreeSpacePresenterImpl newFreeSpaceController(WorkManager session,
      ViewModelRegistry viewModelRegistry) {
    return new FreeSpacePresenterImpl(session, getFreeSpaceViewModel(viewModelRegistry));
  }

  FreeUpSpaceState getFreeSpaceViewModel(ViewModelRegistry viewModelRegistry) {
    return viewModelRegistry.get(FreeUpSpaceState.class);
  }

}
