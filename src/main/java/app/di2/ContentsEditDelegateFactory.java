/*
 * Maps the ContentsEditDelegate binding to HistoryModule.createHistory, which takes the user
 * status. A null delegate from the module raises NullPointerException.
 */
package app.di2;

import app.binding.ContentsEditDelegate;
import app.config.UserStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ContentsEditDelegateFactory implements Factory<ContentsEditDelegate> {
  public static ContentsEditDelegate provideContentsEditDelegate(
      HistoryModule module, UserStatus userStatus) {
    return Preconditions.checkNotNullFromProvides(
        module.createHistory(userStatus));
  }
}
