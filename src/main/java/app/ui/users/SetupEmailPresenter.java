/*
 * Presenter for choosing an existing user during setup. A click on a user builds an access-token
 * request from the user's name, the stored serial number, and device and locale details, and sends
 * it through the cloud API on the io scheduler. The result is delivered on the main thread. On
 * success it fills the shared SetupViewModel, switches the current user and opens
 * EmailConfirmationActivity. On an API error it shows the error instead. Every callback first
 * checks that the view is still attached.
 */
package app.ui.users;

import android.annotation.SuppressLint;

import api.MonumentApi;
import app.base.view.BasePresenter;
import app.network.error.ApiError;
import app.network.error.ResultCallback;
import app.preferences.PreferenceStore;
import setup.SetupViewModel;
import actions.ActionHandler;
import com.elmera.app.ui.setup.email.EmailConfirmationActivity;
import app.util.CurrentUser;
import app.util.MonumentApiClient;
import executors.BackgroundExecutor;
import io.reactivex.schedulers.Schedulers;
import com.elmera.commons.model.requestaccess.AccessTokenRequest;
import com.elmera.commons.model.requestaccess.AccessTokenResponse;
import com.elmera.commons.model.users.User;
import app.util2.DeviceUtils;

import java.util.ArrayList;
import java.util.Locale;

public class SetupEmailPresenter extends BasePresenter<UserSelectionView> implements ActionHandler<User> {

    private final MonumentApiClient apiClient;
    private final PreferenceStore preferences;
    private final SetupViewModel setupViewModel;

    public SetupEmailPresenter(MonumentApiClient apiClient, PreferenceStore preferences,
                               SetupViewModel setupViewModel) {
        this.apiClient = apiClient;
        this.preferences = preferences;
        this.setupViewModel = setupViewModel;
    }

    /**
     * The subscription is not kept, which is why CheckResult is suppressed. The request is never
     * cancelled on detach, so each callback guards on isViewAttached instead.
     */
    @SuppressLint("CheckResult")
    private void requestAccessToken(final User user) {
        // Without a view there is nowhere to show progress or results, so no request is sent.
        if (!isViewAttached()) return;

        getView().showProgress();

        // Marks the user as existing (newUser false). Language comes from the default Locale, so
        // it follows the device setting at the moment of the click.
        AccessTokenRequest tokenRequest = AccessTokenRequest.newBuilder()
                .setUserName(user.getName())
                .setNewUser(false)
                .setSerialNumber(preferences.getSerialNumber())
                .setClientManufacturer(DeviceUtils.getManufacturer())
                .setClientModel(DeviceUtils.getModel())
                .setLanguage(Locale.getDefault().getLanguage())
                .build();

        MonumentApi api = apiClient.getCloudApi().getApi();
        // The network call runs on the io scheduler, and both callbacks are delivered on the main
        // thread, where it is safe to touch the view.
        api.requestAccess(tokenRequest).subscribeOn(Schedulers.io()).observeOn(BackgroundExecutor.mainThread()).subscribe(
                new ResultCallback<AccessTokenResponse>() {
                    @Override
                    public void onApiError(ApiError error) {
                        // The view may have detached while the request was in flight; in that case
                        // the error is dropped.
                        if (!isViewAttached())
                            return;

                        getView().hideProgress();
                        getView().showResult(error);
                    }

                    @Override
                    public void onSuccess(AccessTokenResponse accessTokenResponse) {
                        if (!isViewAttached())
                            return;

                        getView().hideProgress();
                        // The setupViewModel is shared, so the next setup screen can read this
                        // state. The query token and recipient come from the response; the id and
                        // name come from the clicked user.
                        setupViewModel.setUserId(user.getId())
                                .setUserName(user.getName())
                                .setNewUser(false)
                                .setVerified(true)
                                .setQueryToken(accessTokenResponse.getQueryToken())
                                .setSentTo(accessTokenResponse.getSentTo());
                        // Switches the current user before launching the next screen, so that
                        // screen sees the selected user.
                        CurrentUser.switchUser(user.getId(), preferences);
                        getView().launchActivity(EmailConfirmationActivity.class);
                    }
                });
    }

    @Override
    public void attachView(UserSelectionView view) {
        super.attachView(view);
        // A progress indicator left over from before reattachment is hidden. If a request is still
        // running, its callback will not hide it if it arrives while no view is attached.
        if (view.isProgressShowing()) {
            view.hideProgress();
        }
    }

    /**
     * Returns the names in list order, one per user. Duplicates are kept, and an empty input gives
     * an empty list.
     */
    public ArrayList<String> getUserNames(ArrayList<User> users) {
        ArrayList<String> userNames = new ArrayList<>();
        for (User user : users) {
            userNames.add(user.getName());
        }
        return userNames;
    }

    @Override
    public void onItemClick(User selected) {
        // A null selection, such as the adapter's extra row bound with no user, asks the view to
        // report that no user was chosen instead of sending a request.
        if (selected != null) {
            requestAccessToken(selected);
        } else {
            getView().showNoUserSelected();
        }
    }

    @Override
    public boolean onItemLongClick(User user) {
        // Defers to the ActionHandler default behavior for long clicks.
        return ActionHandler.super.onItemLongClick(user);
    }
}
