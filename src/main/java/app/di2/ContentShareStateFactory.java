/*
 * Exposes ShareModule's share view model binding as one static call that takes the registry and
 * rejects a null result. The abstract class cannot be instantiated directly.
 */
package app.di2;

import viewmodel.ViewModelRegistry;
import com.elmera.app.ui.share.ContentShareState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ContentShareStateFactory implements Factory<ContentShareState> {
  public static ContentShareState provideContentShareState(
      ShareModule module, ViewModelRegistry viewModelRegistry) {
    return Preconditions.checkNotNullFromProvides(
        module.provideContentShareViewModel(viewModelRegistry));
  }
}
