/*
 * Supplies an EditorState by asking PinModule's providePinViewModel for it, with the
 * ViewModelRegistry it needs taken from a stored provider. The instance path resolves the registry
 * inside get(), while the static provideEditorState takes a registry that is already resolved.
 * Both paths end in the same null check.
 */
package app.di2;

import pinentry.EditorState;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditorStateFactory implements Factory<EditorState> {
  private final PinModule module;

  private final Provider<ViewModelRegistry> locatorProvider;

  public EditorStateFactory(
      PinModule module, Provider<ViewModelRegistry> locatorProvider) {
    this.module = module;
    this.locatorProvider = locatorProvider;
  }

  @Override
  public EditorState get() {
    // The registry is fetched at call time, not in the constructor, so building the factory does
    // not create the registry.
    return provideEditorState(module, locatorProvider.get());
  }

  public static EditorStateFactory create(
      PinModule module, Provider<ViewModelRegistry> locatorProvider) {
    return new EditorStateFactory(module, locatorProvider);
  }

  // Rejects a null result from providePinViewModel with an exception instead of returning it.
  public static EditorState provideEditorState(PinModule module, ViewModelRegistry locator) {
    return Preconditions.checkNotNullFromProvides(
        module.providePinViewModel(locator));
  }
}
