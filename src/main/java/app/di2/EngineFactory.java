package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import viewmodel.ViewModelRegistry;

/**
 * Provides the ViewModelRegistry itself. Many factories in this package read from it.
 */
public final class EngineFactory implements Factory<ViewModelRegistry> {
  private final AppModule module;

  public EngineFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ViewModelRegistry get() {
    return provideEngine(module);
  }

  public static EngineFactory create(AppModule module) {
    return new EngineFactory(module);
  }

  public static ViewModelRegistry provideEngine(AppModule module) {
    // Non-null is enforced on the registry returned by provideComponent.
    return Preconditions.checkNotNullFromProvides(module.provideComponent());
  }
}
