/*
 * Runs the email step of account setup by validating the typed address, requesting access for a
 * new user and, on success, recording the response in the shared SetupViewModel before opening the
 * confirmation screen. The request runs on the IO scheduler and its callbacks on the main thread.
 * Each callback checks again that a view is attached, because it may have detached while the
 * request ran. attachView clears a leftover progress indicator and shows the prompt.
 */
package app.setup3;

import android.annotation.SuppressLint;

import com.elmera.app.ui.setup.email.EmailConfirmationActivity;
import com.elmera.commons.model.requestaccess.AccessTokenRequest;
import com.elmera.commons.model.requestaccess.AccessTokenResponse;

import app.base.view.BasePresenter;
import app.network.error.ApiError;
import app.network.error.ResultCallback;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import app.util2.DeviceUtils;

import setup.SetupViewModel;

import validation.PasswordValidationResult;
import validation.UserNameValidator;

import java.util.ArrayList;
import java.util.Locale;

public class EmailSetupPresenterImpl extends BasePresenter<EmailSetupView> implements EmailSetupPresenter {

    private final MonumentApiClient apiProvider;
    private final PreferenceStore preferences;
    private final SetupViewModel setupViewModel;
    /**
     * Addresses the input must not repeat; null until setExistingEmails is called.
     */
    private ArrayList<String> existingEmails;

    public EmailSetupPresenterImpl(MonumentApiClient apiProvider, PreferenceStore preferences,
                            SetupViewModel setupViewModel) {
        this.apiProvider = apiProvider;
        this.preferences = preferences;
        this.setupViewModel = setupViewModel;
    }

    @SuppressLint("CheckResult")
    @Override
    public void submitEmail(final String emailInput) {
        if (!isViewAttached()) {
            return;
        }

        // The trimmed address is what gets validated, sent and stored.
        final String email = emailInput.trim();
        final PasswordValidationResult validationResult = UserNameValidator.validateUnique(
                email, existingEmails);
        // The result is shown whether or not it is valid; only VALID goes on to the request.
        getView().showEmailValidation(validationResult);
        if (!validationResult.equals(PasswordValidationResult.VALID)) {
            return;
        }

        getView().showLoading();
        getView().showProgress();

        // New-user request from the trimmed address, the stored serial number, the device maker
        // and model, and the default locale's language code.
        final AccessTokenRequest tokenRequest = AccessTokenRequest.newBuilder()
                .setUserName(email)
                .setNewUser(true)
                .setSerialNumber(preferences.getSerialNumber())
                .setClientManufacturer(DeviceUtils.getManufacturer())
                .setClientModel(DeviceUtils.getModel())
                .setLanguage(Locale.getDefault().getLanguage())
                .build();
        apiProvider.getCloudApi()
                .getService()
                .requestAccess(tokenRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback<AccessTokenResponse>() {
                    @Override
                    public void onApiError(final ApiError aPIError) {
                        if (!isViewAttached()) {
                            return;
                        }

                        getView().hideProgress();
                        getView().showGenericError(true);
                    }

                    @Override
                    public void onSuccess(final AccessTokenResponse result) {
                        if (!isViewAttached()) {
                            return;
                        }

                        getView().hideProgress();
                        // Sets the step to 0 and stores the address, the new-user and
                        // awaiting-confirmation flags, and the response's query token and sent-to
                        // value for the confirmation screen.
                        setupViewModel
                                .setStep(0)
                                .setUserName(email)
                                .setNewUser(true)
                                .setAwaitingConfirmation(true)
                                .setQueryToken(result.getQueryToken())
                                .setSentTo(result.getSentTo());
                        getView().launchActivity(EmailConfirmationActivity.class);
                    }
                });
    }

    @Override
    public void attachView(final EmailSetupView mvpView) {
        super.attachView(mvpView);
        // Progress may still be showing from before the view was attached, e.g. if it was
        // reattached while a request ran.
        if (mvpView.isProgressShowing()) {
            mvpView.hideProgress();
        }
        mvpView.showEmailPrompt();
    }

    public void setExistingEmails(final ArrayList<String> existingEmails) {
        this.existingEmails = existingEmails;
    }
}
