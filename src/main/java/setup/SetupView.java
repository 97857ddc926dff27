/*
 * Screen calls SetupPresenter makes while checking the database and routing setup.
 */
package setup;

import app.base.view.ActivityView;

public interface SetupView extends ActivityView {
    void showNoSpaceError();
    void showCompacting();
    void showDeleting();
    void onRealmRemoved();
    boolean canOpenMain();
}
