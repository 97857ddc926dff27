/*
 * Static-only route to a FreeSpacePresenterImpl through FreeSpaceModule.newFreeSpaceController,
 * which looks up the FreeUpSpaceState itself. Because that method constructs the presenter with
 * new, the null check passes whenever the call returns.
 */
package app.di2;

import androidx.work.WorkManager;
import viewmodel.ViewModelRegistry;
import com.elmera.app.ui.main.settings.freespace.FreeSpacePresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideFreeSpaceControllerFactory implements Factory<FreeSpacePresenterImpl> {
  public static FreeSpacePresenterImpl provideFreeSpaceController(FreeSpaceModule instance,
      WorkManager session, ViewModelRegistry viewModelRegistry) {
    return Preconditions.checkNotNullFromProvides(instance.newFreeSpaceController(session, viewModelRegistry));
  }
}
