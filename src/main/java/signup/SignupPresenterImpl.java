/*
 * Drives the signup screen: createAccount validates the entered email and password, shows the
 * results on the view, and only when both are valid sends a create-user request through the API
 * taken from the network provider. The request runs on the I/O scheduler and its callbacks on the
 * main thread; on success the returned ids and email go to preferences and the response status
 * picks the next screen or an error. Every view call is guarded by isViewAttached because the view
 * can detach while the request is in flight, and attachView clears any progress spinner left from
 * such a request.
 */
package signup;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import api.MonumentApi;

import app.base.view.BasePresenter;
import app.network.ThumbnailWriter;
import app.network.error.ApiError;
import app.network.error.ResultCallback;
import app.preferences.PreferenceStore;

import com.elmera.app.ui.setup.email.EmailConfirmationActivity;
import com.elmera.app.ui.setup.permission.ConnectionPermissionRequestActivity;
import com.elmera.commons.model.user.CreateUserResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Locale;

import setup.SetupViewModel;

import validation.EmailValidator;
import validation.PasswordValidationResult;
import validation.PasswordValidator;

import io.reactivex.schedulers.Schedulers;

public class SignupPresenterImpl extends BasePresenter<SignupView> implements SignupPresenter {

  private final SignupViewModel viewModel;
  private final MonumentApi userApi;
  private final PreferenceStore preferences;
  private final SetupViewModel setupViewModel;

  public SignupPresenterImpl(
      SignupViewModel viewModel,
      ThumbnailWriter networkProvider,
      PreferenceStore preferences,
      SetupViewModel setupViewModel
  ) {
    this.viewModel = viewModel;
    this.preferences = preferences;
    this.userApi = networkProvider.getUserApi();
    this.setupViewModel = setupViewModel;

    // The shared setup model is put in mode 0 as soon as this presenter is created.
    setupViewModel.setMode(0);
  }

  @SuppressLint("CheckResult") // Results are handled in callback
  @Override
  public void createAccount() {
    PasswordValidationResult passwordValidationResult = PasswordValidator.validatePassword(viewModel.password.get());
    String emailStr = viewModel.email.get();
    PasswordValidationResult emailValidationResult = EmailValidator.validateEmail(emailStr);

    // Results are shown only to an attached view; the validity check below runs either way.
    if (isViewAttached()) {
      getView().showPasswordValidation(passwordValidationResult);
      getView().showEmailValidation(emailValidationResult);
    }

    if (passwordValidationResult == PasswordValidationResult.VALID
        && emailValidationResult == PasswordValidationResult.VALID) {
      // The email is stored as both user name and email before the view check, so it is saved even
      // when no request is then sent.
      preferences.setUserName(emailStr);
      preferences.setUserEmail(emailStr);
      if (!isViewAttached()) {
        return;
      }
      getView().showProgress();
      // The device's language code goes with the request; the email is captured now, while the
      // password is read from the view model again on success.
      userApi
          .createUser(emailStr, viewModel.password.get(), Locale.getDefault().getLanguage())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ResultCallback<CreateUserResponse>() {
            @Override
            public void onApiError(ApiError error) {
              if (!isViewAttached()) {
                return;
              }

              getView().hideProgress();
              getView().showToast(error.getErrorMessage());
            }

            @Override
            public void onSuccess(CreateUserResponse response) {
              // The user id, cloud API key and session are stored even when the view is detached.
              if (isViewAttached()) {
                getView().hideProgress();
              }
              preferences.setGlobalUserId(response.getUserId());
              preferences.setCloudApiKey(response.getCloudApiKey());
              preferences.setMonumentEmail(emailStr);
              // Status 1 with a query token leads to email confirmation, 2 to the connection
              // permission screen, 3 to a signup error; any other status changes nothing on the
              // view.
              switch (response.getStatus()) {
                case 1:
                  if (!TextUtils.isEmpty(response.getQueryToken())) {
                    // The setup model carries the new account's id, password, token and email into
                    // the confirmation flow, and is filled even if the view has gone.
                    setupViewModel
                        .setUserId(response.getUserId())
                        .setPassword(viewModel.password.get())
                        .setNewAccount(true)
                        .setExistingAccount(false)
                        .setQueryToken(response.getQueryToken())
                        .setEmail(emailStr)
                        .setLoginEmail(emailStr);
                    if (!isViewAttached()) {
                      return;
                    }
                    getView().launchActivity(EmailConfirmationActivity.class);
                    break;
                  }
                  // An empty query token continues as a plain account creation
                case 2:
                  setupViewModel.setPassword(viewModel.password.get());
                  if (!isViewAttached()) {
                    return;
                  }
                  getView().launchActivity(ConnectionPermissionRequestActivity.class);
                  break;
                case 3:
                  if (!isViewAttached()) {
                    return;
                  }
                  getView().showSignupError();
              }
            }
          });
    }
  }

  @Override
  public void attachView(SignupView view) {
    super.attachView(view);

    // A spinner can stay visible when a callback skipped hideProgress while the view was detached,
    // so it is cleared on reattach.
    if (view.isProgressShowing()) {
      view.hideProgress();
    }
  }
}
