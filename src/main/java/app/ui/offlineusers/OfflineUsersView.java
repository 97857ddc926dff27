/*
 * View contract for displaying a list of offline users or an empty state.
 */
package app.ui.offlineusers;

import java.util.List;

import app.base.view.ActivityView;
import users.FormModel;

public interface OfflineUsersView extends ActivityView {

    void showNoUsers();

    void showUsers(List<? extends FormModel> users);
}
