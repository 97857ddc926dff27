/*
 * Supplies FreeUpSpaceState by resolving a ViewModelRegistry on each get() and passing it to
 * FreeSpaceModule.getFreeSpaceViewModel, which looks the state up by class. The same lookup also
 * feeds newFreeSpaceController, so this factory and the controller obtain the state through one
 * module method.
 */
package app.di2;

import viewmodel.ViewModelRegistry;
import com.elmera.app.ui.main.settings.freespace.FreeUpSpaceState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFreeSpaceViewModelFactory implements Factory<FreeUpSpaceState> {
  private final FreeSpaceModule module;

  private final Provider<ViewModelRegistry> providerField;

  public ProvideFreeSpaceViewModelFactory(FreeSpaceModule module,
      Provider<ViewModelRegistry> providerField) {
    this.module = module;
    this.providerField = providerField;
  }

  @Override
  public FreeUpSpaceState get() {
    return provideFreeSpaceViewModel(module, providerField.get());
  }

  public static ProvideFreeSpaceViewModelFactory create(FreeSpaceModule module,
      Provider<ViewModelRegistry> providerField) {
    return new ProvideFreeSpaceViewModelFactory(module, providerField);
  }

  /**
   * A registry lookup that comes back null is turned into a NullPointerException here.
   */
  public static FreeUpSpaceState provideFreeSpaceViewModel(FreeSpaceModule instance,
      ViewModelRegistry viewModelRegistry) {
    return Preconditions.checkNotNullFromProvides(instance.getFreeSpaceViewModel(viewModelRegistry));
  }
}
