/*
 * Runs a user detail screen: renaming and deleting a user, and sharing or unsharing all of the
 * current user's contents with the page's user. The share state comes from UserShare rows in Realm
 * that the current user owns and that name userId. It is remembered per user in the
 * UserDetailState map as a Pair of (shared when last seen, shareEnabled flag), and shareListener
 * copies each change of shareEnabled into that pair while a view is attached. setUserId, and for
 * renaming setUserNames, must be called first. Server calls run on the io scheduler and report on
 * the main thread.
 */
package app.users;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.elmera.android.R;
import com.elmera.commons.database.model.User;
import com.elmera.commons.database.model.UserShare;
import com.elmera.commons.model.sharecontents.ShareAllContentsRequest;

import api.ApiService;

import app.base.view.RealmPresenter;
import users.FormModel;
import app.network.error.ApiError;
import app.network.error.ErrorCallback;
import app.network.error.ResultCallback;
import app.util.CurrentUser;
import app.util.MonumentApiClient;
import validation.UserNameValidator;
import validation.PasswordValidationResult;

import io.reactivex.disposables.Disposable;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

import okhttp3.ResponseBody;

public class UserDetailPresenter extends RealmPresenter<UserDetailView> {

    @NonNull private final MonumentApiClient session;
    @NonNull private UserDetailState state;

    /**
     * The user id for this page.
     */
    private int userId;
    /**
     * Names already taken, used for the uniqueness check in renameUser; null until setUserNames
     * runs.
     */
    private ArrayList<String> userNames;

    public UserDetailPresenter(@NonNull MonumentApiClient session, @NonNull UserDetailState state) {
        this.session = session;
        this.state = state;
    }

    private boolean isSharedWithUser() {
        // True when at least one share row exists from the current user to this page's user.
        return getRealm().where(UserShare.class)
                .equalTo("owner_id", CurrentUser.getUserId())
                .equalTo("user_id", userId)
                .findFirst() != null;
    }

    private void onShareQueryResult(RealmResults<UserShare> result) {
        boolean isSharing = !result.isEmpty();
        applyShareState(isSharing);
    }

    private void applyShareState(boolean isSharing) {
        // The flag is reset first. If it was true and a view is attached, shareListener then drops
        // the pair's second value to false.
        state.shareEnabled.set(false);
        if (isSharing) {
            getView().showContentsShared();
            getView().showToast(R.string.settings_user_detail_title_share_contents);
        } else {
            getView().showContentsUnshared();
            getView().showToast(R.string.settings_user_detail_title_unshare_contents);
        }
    }

    private boolean getCachedShareState() {
        // Reads the first value of the pair, the share state remembered for this user.
        return getOrCreateShareState().getFirst();
    }

    private Pair<Boolean, Boolean> getOrCreateShareState() {
        @Nullable Pair<Boolean, Boolean> shareState = state.shareStates.get(userId);
        if (shareState == null) {
            // First visit for this user: the cached state is taken from Realm right now, so a
            // comparison with Realm made straight away matches.
            boolean shared = isSharedWithUser();
            shareState = new Pair<>(shared, Boolean.FALSE);
            state.shareStates.put(userId, shareState);
            state.shareEnabled.set(false);
            return shareState;
        }
        // Known user: the flag is restored from the pair, so the screen resumes the remembered
        // flag.
        state.shareEnabled.set(shareState.getSecond());
        return shareState;
    }

    public boolean isCurrentUser() {
        // Picks the user with the lowest id. The result is true only when that user is the current
        // user, and false when there are no users.
        final User user = getRealm().where(User.class)
                .sort("id", Sort.ASCENDING)
                .findFirst();
        return user != null
                && user.getId() == CurrentUser.getUserId();
    }

    public void loadShares() {
        // Realm's flowable first emits the current results, and skip(1) drops that emission. Only
        // later changes to the matching share rows reach onShareQueryResult, and only while the
        // results are loaded and valid and a view is attached. For example, a new row appearing
        // flips the screen to shared with a toast.
        addDisposable(getRealm().where(UserShare.class)
                .equalTo("owner_id", CurrentUser.getUserId())
                .equalTo("user_id", userId)
                .findAll()
                .asFlowable()
                .skip(1L)
                .filter(RealmResults::isLoaded)
                .filter(UserDetailPresenter::isValidShare)
                .filter(this::isActive)
                .subscribe(this::onShareQueryResult));
    }

    @SuppressLint("CheckResult")
    public void renameUser(final String name) {
        if (!isViewAttached()) return;
        // Outside edit mode the call only closes the name editor; inside it, the trimmed name is
        // validated and sent.
        if (getView().isInEditMode()) {
            String trimmedName = name.trim();
            // userNames is passed as it is, so setUserNames must have run first.
            PasswordValidationResult result = UserNameValidator.validateUnique(trimmedName, userNames);
            // The validation result is shown in every case; the request goes out only for VALID.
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
                // The body holds a single name entry with the trimmed name.
                Map<String, String> params = Collections.singletonMap("name", trimmedName);
                ApiService service = session.getAddressStore().getApi();
                service.updateUser(userId, params)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ErrorCallback() {
                            @Override public void onSuccess() {
                                if (!isViewAttached()) return;
                                getView().hideProgress();
                                getView().hideNameEditor();
                                getView().setName(name);
                                getView().setTitle(name);
                                // Update our current state's list of names:
                                userNames.remove(getView().getCurrentName());
                                userNames.add(name);
                            }

                            // Errors close the editor as well, and the server's error is shown.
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
        // Deletes the user passed in, which need not be this page's user. On success the screen
        // shows a toast and finishes.
        if (!session.isConnected()) {
            if (!isViewAttached()) return;
            getView().showNoConnection();
            return;
        }
        getView().showProgress();
        ApiService service = session.getAddressStore().getApi();
        service.deleteUser(userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResultCallback<ResponseBody>() {
                    @Override public void onApiError(ApiError apiError) {
                        if (!isViewAttached()) return;
                        getView().hideProgress();
                        getView().showResult(apiError);
                    }

                    @Override public void onSuccess(ResponseBody response) {
                        if (!isViewAttached()) return;
                        getView().hideProgress();
                        getView().showToast(R.string.settings_users_delete_user);
                        getView().finish();
                    }
                });
    }

    public void refreshShareState() {
        // Current Realm state, compared below with the state remembered from earlier.
        boolean isSharing = isSharedWithUser();
        // Order matters: this call restores shareEnabled from the pair before byUser reads it. So
        // byUser is the remembered flag, or false for a new entry.
        boolean cached = getCachedShareState();
        boolean byUser = state.shareEnabled.get();
        // For example, the state was remembered as not shared while Realm now has a row. True
        // differs from false, so the pair becomes (true, byUser) and the screen shows shared with
        // a toast. On a first visit the entry was just built from Realm, so the two always match.
        if (isSharing != cached) {
            state.shareStates.put(userId, new Pair<>(isSharing, byUser));
            applyShareState(isSharing);
        } else {
            // Unchanged since the last open: no notice, but the button says what it does.
            state.shareEnabled.set(false);
            if (isSharing) getView().showContentsShared(); else getView().showContentsUnshared();
        }
    }

    public void setUserNames(ArrayList<FormModel> userFormModel) {
        ArrayList<String> names = new ArrayList<>();
        for (FormModel model : userFormModel) {
            names.add(model.getName());
        }
        // Replaces the list with a new one holding only the names.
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
        // Built from the page's userId, so setUserId must have run.
        ShareAllContentsRequest shareAll = new ShareAllContentsRequest(userId);
        ApiService service = session.getAddressStore().getApi();
        // doOnSubscribe sets shareEnabled to true when the request is subscribed, before any
        // response arrives, and shareListener records that in the pair.
        service.shareAllContents(shareAll)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onShareSuccess)
                .subscribeWith(new ResultCallback<ResponseBody>() {
            @Override public void onApiError(ApiError apiError) {
                // The reset comes before the attachment check. With no view, shareListener is not
                // registered and the pair keeps its value.
                state.shareEnabled.set(false);
                if (!isViewAttached()) return;
                getView().showContentsUnshared();
                getView().showResult(apiError);
            }

            // Success only logs. The screen keeps the flag set at subscription, and row changes
            // reach it through loadShares.
            @Override public void onSuccess(ResponseBody response) {
                timber.log.Timber.d("Share with user " + userId + " successful.");
            }
        });
    }

    private static boolean isValidShare(RealmResults<UserShare> shares) {
        // Realm results stop being valid once their Realm is closed, and such emissions are
        // dropped.
        return shares.isValid();
    }

    private boolean isActive(RealmResults<UserShare> shares) {
        // The argument is ignored; emissions pass only while a view is attached.
        return isViewAttached();
    }

    private void onShareSuccess(Disposable disposable) {
        // Runs at subscription, not on a server reply.
        state.shareEnabled.set(true);
    }

    public void unshareAllContents() {
        if (!session.isConnected()) {
            if (!isViewAttached()) return;
            getView().showNoConnection();
            return;
        }
        ShareAllContentsRequest shareAll = new ShareAllContentsRequest(userId);
        ApiService service = session.getAddressStore().getApi();
        // Follows shareAllContents but uses the unshare call; the flag also goes true at
        // subscription.
        service.unshareAllContents(shareAll)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onUnshareSuccess)
                .subscribeWith(new ResultCallback<ResponseBody>() {
            @Override public void onApiError(ApiError apiError) {
                // Here the attachment check comes first, so without a view the flag stays true.
                if (!isViewAttached()) return;
                state.shareEnabled.set(false);
                getView().showContentsShared();
                getView().showResult(apiError);
            }

            @Override public void onSuccess(ResponseBody response) {
                timber.log.Timber.d("Unshare with user " + userId + " successful.");
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Removed after the view detaches, so flag changes are recorded only while a view is
        // attached.
        state.shareEnabled.removeOnPropertyChangedCallback(shareListener);
    }

    @Override public void attachView(UserDetailView view) {
        super.attachView(view);
        // Registered after attaching. From then on, each change of shareEnabled updates the pair
        // for userId.
        state.shareEnabled.addOnPropertyChangedCallback(shareListener);
    }

    private void onUnshareSuccess(Disposable disposable) {
        state.shareEnabled.set(true);
    }

    private androidx.databinding.Observable.OnPropertyChangedCallback shareListener = new Observable.OnPropertyChangedCallback() {
        @Override public void onPropertyChanged(Observable sender, int propertyId) {
            // With no pair yet, nothing is recorded; pairs come from getOrCreateShareState or
            // refreshShareState.
            Pair<Boolean, Boolean> pair = state.shareStates.get(userId);
            if (pair != null) {
                boolean byUser = ((ObservableBoolean) sender).get();
                // Keeps the remembered share state and stores the new flag. For example, (true,
                // false) becomes (true, true) when the flag is set.
                state.shareStates.put(userId, pair.copy(pair.getFirst(), byUser));
            }
        }
    };

    public void setUserId(int userId) {
        // Until this runs the id is 0, and every query and request uses that value.
        this.userId = userId;
    }
}
