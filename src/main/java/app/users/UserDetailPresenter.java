package app.users;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.j_2;
import androidx.databinding.l_2;

import com.elmera.android.R;
import com.elmera.commons.database.model.User;
import com.elmera.commons.database.model.UserShare;
import com.elmera.commons.model.sharecontents.ShareAllContentsRequest;

import api.ApiService;

import app.base.view.RealmPresenter;
import app.forms.FormModel;
import app.network.error.ApiError;
import app.network.error.ErrorCallback;
import app.network.error.ResultCallback;
import app.util.CurrentUser;
import app.util.MonumentApiClient;
import app.validation.NameValidator;
import app.validation.PasswordValidationResult;

import dj.c_2;

import io.realm.RealmResults;
import io.realm.j3_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import app.core.k_2;

import xm.e0_2;

public class UserDetailPresenter extends RealmPresenter<UserDetailView> {

    @NonNull private final MonumentApiClient session;
    @NonNull private UserDetailState state;

    /**
     * The user id for this page.
     */
    private int userId;
    private ArrayList<String> userNames;

    public UserDetailPresenter(@NonNull MonumentApiClient session, @NonNull UserDetailState state) {
        this.session = session;
        this.state = state;
    }

    private boolean isSharedWithUser() {
        return getRealm().y1(UserShare.class)
                .s("owner_id", CurrentUser.getUserId())
                .s("user_id", userId)
                .y() != null;
    }

    private void onShareQueryResult(RealmResults<UserShare> result) {
        boolean isSharing = !result.isEmpty();
        applyShareState(isSharing);
    }

    private void applyShareState(boolean isSharing) {
        state.shareEnabled.l(false);
        if (isSharing) {
            getView().showContentsShared();
            getView().showToast(R.string.settings_user_detail_title_share_contents);
        } else {
            getView().showContentsUnshared();
            getView().showToast(R.string.settings_user_detail_title_unshare_contents);
        }
    }

    private boolean getCachedShareState() {
        return getOrCreateShareState().d();
    }

    private k_2<Boolean, Boolean> getOrCreateShareState() {
        @Nullable k_2<Boolean, Boolean> shareState = state.shareStates.get(userId);
        if (shareState == null) {
            boolean shared = isSharedWithUser();
            shareState = new k_2<>(shared, Boolean.FALSE);
            state.shareStates.put(userId, shareState);
            state.shareEnabled.l(false);
            return shareState;
        }
        state.shareEnabled.l(shareState.e());
        return shareState;
    }

    public boolean isCurrentUser() {
        final User user = (User) getRealm().y1(User.class)
                .R("id", j3_2.ASCENDING)
                .y();
        return user != null
                && user.getId() == CurrentUser.getUserId();
    }

    public void loadShares() {
        addDisposable(getRealm().y1(UserShare.class)
                .s("owner_id", CurrentUser.getUserId())
                .s("user_id", userId)
                .w()
                .r()
                .P(1L)
                .s(RealmResults::C)
                .s(UserDetailPresenter::isValidShare)
                .s(this::isActive)
                .Q(this::onShareQueryResult));
    }

    @SuppressLint("CheckResult")
    public void renameUser(final String name) {
        if (!isViewAttached()) return;
        if (getView().isInEditMode()) {
            String trimmedName = name.trim();
            PasswordValidationResult result = NameValidator.validateName(trimmedName, userNames);
            getView().showNameValidation(result);
            if (result.equals(PasswordValidationResult.VALID)) {
                if (!session.isConnected()) {
                    if (!isViewAttached()) return;
                    getView().showNoConnection();
                    return;
                }
                /*
                Prepare the values to update the user name with our API:
                 */
                getView().showProgress();
                Map<String, String> params = Collections.singletonMap("name", trimmedName);
                ApiService service = (ApiService) session.getAddressStore().getApi();
                service.updateUser(userId, params)
                        .A(zj.a_2.c())
                        .s(cj.b_2.c())
                        .b(new ErrorCallback() {
                            @Override public void onSuccess() {
                                if (!isViewAttached()) return;
                                getView().hideProgress();
                                getView().hideNameEditor();
                                getView().setName(name);
                                getView().setSubtitle(name);
                                // Update our current state's list of names:
                                userNames.remove(getView().getCurrentName());
                                userNames.add(name);
                            }

                            @Override public void onApiError(ApiError apiError) {
                                if (!isViewAttached()) return;
                                getView().hideProgress();
                                getView().hideNameEditor();
                                getView().showResult(apiError);
                            }
                        });
            }
        } else {
            getView().hideNameEditor();
        }
    }

    /**
     * Deletes the user with the given id.
     */
    public void deleteUser(final int userId) {
        if (!session.isConnected()) {
            if (!isViewAttached()) return;
            getView().showNoConnection();
            return;
        }
        getView().showProgress();
        ApiService service = (ApiService) session.getAddressStore().getApi();
        service.deleteUser(userId)
                .I(zj.a_2.c())
                .C(cj.b_2.c())
                .J(new ResultCallback<e0_2>() {
                    @Override public void onApiError(ApiError apiError) {
                        if (!isViewAttached()) return;
                        getView().hideProgress();
                        getView().showResult(apiError);
                    }

                    @Override public void onSuccess(e0_2 response) {
                        if (!isViewAttached()) return;
                        getView().hideProgress();
                        getView().showToast(R.string.settings_users_delete_user);
                        getView().finish();
                    }
                });
    }

    public void refreshShareState() {
        boolean isSharing = isSharedWithUser();
        boolean cached = getCachedShareState();
        boolean byUser = state.shareEnabled.k();
        if (isSharing != cached) {
            state.shareStates.put(userId, new k_2<>(isSharing, byUser));
            applyShareState(isSharing);
        }
    }

    public void setUserNames(ArrayList<FormModel> userFormModel) {
        ArrayList<String> names = new ArrayList<>();
        for (FormModel model : userFormModel) {
            names.add(model.getName());
        }
        this.userNames = names;
    }

    /**
     * Shares all contents with the User id assigned to this page.
     */
    public void shareAllContents() {
        if (!session.isConnected()) {
            if (!isViewAttached()) return;
            getView().showNoConnection();
            return;
        }
        ShareAllContentsRequest shareAll = new ShareAllContentsRequest(userId);
        ApiService addressStore = (ApiService) session.getAddressStore().getApi();
        addressStore.shareAllContents(shareAll)
                .I(zj.a_2.c())
                .C(cj.b_2.c())
                .p(this::onShareSuccess)
                .J(new ResultCallback<e0_2>() {
            @Override public void onApiError(ApiError apiError) {
                state.shareEnabled.l(false);
                if (!isViewAttached()) return;
                getView().showContentsUnshared();
                getView().showResult(apiError);
            }

            @Override public void onSuccess(e0_2 response) {
                ho.a_2.d("Share with user " + userId + " successful.");
            }
        });
    }

    private static boolean isValidShare(Object b) {
        return ((RealmResults) b).isValid();
    }

    private boolean isActive(RealmResults<UserShare> c) {
        return isViewAttached();
    }

    private void onShareSuccess(c_2 disposable) {
        state.shareEnabled.l(true);
    }

    public void unshareAllContents() {
        if (!session.isConnected()) {
            if (!isViewAttached()) return;
            getView().showNoConnection();
            return;
        }
        ShareAllContentsRequest shareAll = new ShareAllContentsRequest(userId);
        ApiService addressStore = (ApiService) session.getAddressStore().getApi();
        addressStore.unshareAllContents(shareAll)
                .I(zj.a_2.c())
                .C(cj.b_2.c())
                .p(this::onUnshareSuccess)
                .J(new ResultCallback<e0_2>() {
            @Override public void onApiError(ApiError apiError) {
                if (!isViewAttached()) return;
                state.shareEnabled.l(false);
                getView().showContentsShared();
                getView().showResult(apiError);
            }

            @Override public void onSuccess(e0_2 response) {
                ho.a_2.d("Unshare with user " + userId + " successful.");
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        state.shareEnabled.f(shareListener);
    }

    @Override public void attachView(UserDetailView view) {
        super.attachView(view);
        state.shareEnabled.a(shareListener);
    }

    private void onUnshareSuccess(c_2 disposable) {
        state.shareEnabled.l(true);
    }

    private androidx.databinding.j_2.a_2 shareListener = new j_2.a_2() {
        @Override public void d(j_2 sender, int propertyId) {
            k_2<Boolean, Boolean> pair = state.shareStates.get(userId);
            if (pair != null) {
                boolean byUser = ((l_2) sender).k();
                state.shareStates.put(userId, pair.c(pair.d(), byUser));
            }
        }
    };

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
