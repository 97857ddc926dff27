/*
 * Presenter contract bound to a SetupView that can advance setup onward.
 */
package app.setup;

import app.base.view.ViewSource;

public interface SetupStartPresenter extends ViewSource<SetupView> {
  void navigateNext();
}
