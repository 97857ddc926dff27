/*
 * View contract that adds one callback, used when a click arrives without a selected user.
 */
package app.ui.users;

import app.base.view.ActivityView;

public interface UserSelectionView extends ActivityView {
   void showNoUserSelected();
}
