/*
 * Drives device setup against the cloud API. refreshConnectionInfo either creates a new user or
 * fetches connection info, stores the addresses and requests an access token. startPolling then
 * repeats isAccessGranted every two seconds when the session is cloud-linked, or repeats
 * isUserVerified otherwise. The first granted response creates a client once, saves its
 * credentials and fetches the device version. Network calls run on the io scheduler and deliver on
 * the Android main thread, sharing the session view model, the preference store and two poll
 * Handlers.
 */
package app.setup;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;

import com.elmera.app.ui.setup.permission.ConnectionPermissionRequestActivity;
import com.elmera.app.ui.setup.start.SetupStartActivity;
import com.elmera.app.ui.setup.uploadpreference.UploadPreferenceActivity;
import com.elmera.commons.model.client.CreateClientRequest;
import com.elmera.commons.model.client.CreateClientResponse;
import com.elmera.commons.model.connection.ConnectionInfo;
import com.elmera.commons.model.deviceversion.DeviceVersion;
import com.elmera.commons.model.isaccessgranted.AccessGrantedResponse;
import com.elmera.commons.model.isverified.UserVerificationResponse;
import com.elmera.commons.model.requestaccess.AccessTokenRequest;
import com.elmera.commons.model.requestaccess.AccessTokenResponse;
import com.elmera.commons.model.user.CreateUserResponse;


import app.base.view.BasePresenter;
import app.util2.DeviceUtils;
import app.util2.FileNameUtils;
import app.network.error.ApiError;
import app.network.error.ResultCallback;
import app.preferences.PreferenceStore;
import setup.SetupViewModel;
import app.util.CurrentUser;
import app.util.MonumentApiClient;
import app.util.NetworkUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SetupPresenter extends BasePresenter<SetupView> implements SetupStartPresenter {

  /**
   * Delay before each access-grant poll: TimeUnit.SECONDS.toMillis(2) gives 2000 ms.
   */
  private static final long accessPollDelayMs = TimeUnit.SECONDS.toMillis(2);
  private static final long verifyPollDelayMs = TimeUnit.SECONDS.toMillis(2);
  /**
   * Setup state shared by all steps: requestAccessToken and createUser fill it, and both polls
   * read its query token and cloud-linked flag.
   */
  final SetupViewModel session;
  private final MonumentApiClient cloudClient;
  private final PreferenceStore settings;
  /**
   * Non-null only after a poll has been scheduled; the cancel methods remove pending posts and
   * reset these to null.
   */
  private Handler accessPollHandler;
  private Handler verifyPollHandler;
  /**
   * Ensures repeated granted responses create the client only once; nothing in this class resets
   * it.
   */
  private boolean clientCreated = false;

  public SetupPresenter(MonumentApiClient cloudClient, PreferenceStore settings,
                        SetupViewModel session) {
    this.cloudClient = cloudClient;
    this.settings = settings;
    this.session = session;
  }

  /**
   * A granted response with clientCreated already true does nothing, so no further poll is
   * scheduled. A refused response with the view attached calls startPolling again, and that is
   * what keeps the access poll repeating.
   */
  final void onAccessGranted(AccessGrantedResponse response) {
    if (response.isGranted() && !clientCreated) {
      clientCreated = true;
      settings.setCloudApiKey(response.getCloudApiKey());
      CreateClientRequest request = new CreateClientRequest();
      request.setSignature(response.getSignature());
      request.setSignatureTime(response.getSignatureTime());

      // A new user has no id yet, so the request names the user instead; saveClientCredentials
      // switches to the id the response returns.
      if (session.isNewUser()) {
        request.setNewUserName(session.getUserName());
      } else {
        request.setUserId(session.getUserId());
      }

      createClient(request);
    } else if (!response.isGranted() && isViewAttached()) {
      startPolling();
    }
  }

  @SuppressLint("CheckResult")
  private void requestAccessToken() {
    if (!isViewAttached()) return;

    // Built from stored settings rather than the session; the language is the default locale's
    // language code, such as "en".
    AccessTokenRequest accessTokenRequest = AccessTokenRequest.newBuilder()
        .setUserName(settings.getUserName())
        .setNewUser(settings.isNewUser())
        .setSerialNumber(settings.getSerialNumber())
        .setClientManufacturer(DeviceUtils.getManufacturer())
        .setClientModel(DeviceUtils.getModel())
        .setLanguage(Locale.getDefault().getLanguage())
        .build();

    cloudClient.getCloudApi().getApi().requestAccess(accessTokenRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultCallback<AccessTokenResponse>() {
      @Override
      public void onApiError(ApiError error) {
        if (!isViewAttached()) return;
        getView().showResult(error);
      }

      @Override
      public void onSuccess(AccessTokenResponse response) {
        if (!isViewAttached()) return;
        // The session is rebuilt from settings only after success, because both polls need the
        // query token from this response.
        session.setUserId(settings.getSetupUserId())
            .setUserName(settings.getUserName())
            .setNewUser(settings.isNewUser())
            .setVerificationRequired(true)
            .setQueryToken(response.getQueryToken())
            .setSentTo(response.getSentTo());

        CurrentUser.switchUser(settings.getSetupUserId(), settings);
        startPolling();
      }
    });
  }

  /**
   * Name and email are read before the attach check. The response status picks the next step: 1
   * with a query token starts polling, 1 without one or 2 opens the permission screen, 3 clears
   * the device setup and restarts at the start screen, and any other value does nothing.
   */
  private void createUser() {
    final String userName = settings.getUserName();
    final String email = settings.getUserEmail();

    if (!isViewAttached()) return;
    cloudClient.getCloudApi().getApi().createUser(email, userName, Locale.getDefault().getLanguage()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultCallback<CreateUserResponse>() {
      @Override
      public void onApiError(ApiError error) {
        if (!isViewAttached()) return;
        getView().showToast(error.getErrorMessage());
      }

      @Override
      public void onSuccess(CreateUserResponse response) {
        // These are stored for every status, and even when no view is attached.
        settings.setGlobalUserId(response.getUserId());
        settings.setCloudApiKey(response.getCloudApiKey());

        switch (response.getStatus()) {
          case 1:
            if (!TextUtils.isEmpty(response.getQueryToken())) {
              session.setUserId(response.getUserId())
                  .setUserName(userName)
                  .setNewUser(true)
                  .setVerificationRequired(false)
                  .setQueryToken(response.getQueryToken())
                  .setEmail(email)
                  .setSentTo(email);
              if (!isViewAttached()) return;
              startPolling();
              break;
            }
            // Status 1 without a query token is handled like status 2.
          case 2:
            session.setUserName(userName);
            if (!isViewAttached()) return;
            settings.setContinueEmailVerification(false);
            getView().launchActivity(ConnectionPermissionRequestActivity.class);
            break;
          case 3:
            if (!isViewAttached()) return;
            settings.clearDeviceSetup();
            getView().launchActivity(SetupStartActivity.class);
            getView().finish();
            break;
        }
      }
    });
  }

  @SuppressLint("CheckResult")
  private void createClient(CreateClientRequest clientRequest) {
    // The address is refreshed first because this call goes through the address store's API rather
    // than the cloud API.
    cloudClient.updateAddressIfChanged();
    cloudClient.getAddressStore().getApi().createClient(clientRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultCallback<CreateClientResponse>() {
      @Override
      public void onApiError(ApiError error) {
        if (!isViewAttached()) return;
        getView().showGenericError(true);
      }

      @Override
      public void onSuccess(final CreateClientResponse response) {
        // Stopping the access poll before saving prevents a later pending poll from sending
        // another isAccessGranted request.
        cancelAccessPoll();
        saveClientCredentials(response);
      }
    });
  }

  @SuppressLint("CheckResult")
  private void fetchDeviceVersion() {
    // Stores the build as the firmware version and the version as the version string; a failure
    // only shows the generic error.
    cloudClient.getAddressStore().getApi().getDeviceVersion().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultCallback<DeviceVersion>() {
      @Override
      public void onApiError(ApiError error) {
        if (!isViewAttached()) return;
        getView().showGenericError(true);
      }

      @Override
      public void onSuccess(DeviceVersion response) {
        settings.setFirmwareVersion(response.getBuild());
        settings.setMonumentVersion(response.getVersion());
      }
    });
  }

  /**
   * Sends one request per scheduled run. A refused grant is rescheduled through onAccessGranted,
   * while an error shows the generic error and cancels further polling.
   */
  private void pollAccessGranted() {
    cloudClient.getCloudApi().getApi().isAccessGranted(session.getQueryToken()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultCallback<AccessGrantedResponse>() {
      @Override
      public void onApiError(ApiError error) {
        if (!isViewAttached()) return;
        getView().showGenericError(true);
        cancelAccessPoll();
      }

      @Override
      public void onSuccess(AccessGrantedResponse response) {
        if (!isViewAttached()) return;
        onAccessGranted(response);
      }
    });
  }

  /**
   * A verified user enables the connection control according to the cloud-linked flag and ends
   * polling; an unverified one schedules another check 2000 ms later.
   */
  private void pollUserVerified() {
    cloudClient.getCloudApi().getApi().isUserVerified(session.getQueryToken()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultCallback<UserVerificationResponse>() {
          @Override
          public void onApiError(ApiError error) {
            if (!isViewAttached()) return;
            getView().showGenericError(true);
            cancelVerifyPoll();
          }

          @Override
          public void onSuccess(UserVerificationResponse response) {
            if (!isViewAttached()) return;

            if (response.isVerified()) {
              getView().setConnectionEnabled(session.isCloudLinked());
              cancelVerifyPoll();
            } else {
              scheduleVerifyPoll();
            }
          }
        });
  }

  /**
   * removeCallbacksAndMessages(null) drops every pending post on the handler, and a second call or
   * a call before any poll does nothing.
   */
  final void cancelAccessPoll() {
    if (accessPollHandler != null) {
      accessPollHandler.removeCallbacksAndMessages(null);
      accessPollHandler = null;
    }
  }

  final void cancelVerifyPoll() {
    if (verifyPollHandler != null) {
      verifyPollHandler.removeCallbacksAndMessages(null);
      verifyPollHandler = null;
    }
  }

  /**
   * Saves the secret key and client id before anything else. The device version is fetched even
   * when no view is attached; only the view updates are skipped.
   */
  private void saveClientCredentials(CreateClientResponse response) {
    settings.setSecretKey(response.getSecretKey());
    settings.setClientId(response.getClientId());
    // A new user has its id only now, from the device that made it; the phone is that user's.
    if (session.isNewUser()) CurrentUser.switchUser(response.getUserId(), settings);
    fetchDeviceVersion();
    if (isViewAttached()) {
      getView().hideProgress();
      getView().setConnectionEnabled(session.isCloudLinked());
    }
  }

  /**
   * A fresh Handler replaces the previous reference on each call; new Handler() binds to the
   * calling thread's Looper, which is the main thread in the callbacks here.
   */
  final void scheduleVerifyPoll() {
    verifyPollHandler = new Handler();
    verifyPollHandler.postDelayed(this::pollUserVerified, verifyPollDelayMs);
  }

  /**
   * When the session is cloud-linked but no view is attached, nothing is scheduled and polling
   * stops.
   */
  public void startPolling() {
    if (session.isCloudLinked()) {
      if (!isViewAttached()) return;

      getView().showMessage(session.getPollMessage());
      accessPollHandler = new Handler();
      accessPollHandler.postDelayed(this::pollAccessGranted, accessPollDelayMs);
    } else {
      scheduleVerifyPoll();
    }
  }

  /**
   * Connectivity is checked only when a view is attached. performLogin runs on the io thread, and
   * polling starts after it completes; a failure hides progress and shows the exception message.
   */
  public void loginWithToken(final String token) {
    if (isViewAttached() && !NetworkUtils.isNetworkAvailable(getView().getActivity())) {
      getView().showNoConnection();
      return;
    }

    getView().showProgress();
    // The login runs as a Completable on the io.reactivex.schedulers.Schedulers scheduler. Polling starts once it completes,
    // on the io.reactivex.android.schedulers.AndroidSchedulers scheduler.
    io.reactivex.Completable.fromAction(() -> performLogin(token)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
      @Override
      public void onError(Throwable throwable) {
        getView().hideProgress();
        getView().showError(throwable.getMessage());
      }

      @Override
      public void onComplete() {
        startPolling();
      }
    });
  }

  /**
   * If the split gives ["Ann", "Lee"], this returns "Ann"; a null or empty result gives "".
   */
  public String getFirstNamePart() {
    String[] nameParts = FileNameUtils.splitWhitespace(session.getUserName());
    if (nameParts != null && nameParts.length > 0) return nameParts[0];
    return "";
  }

  /**
   * The flag decides direction: when it is set, the stored setup is copied into the session;
   * otherwise the session is saved into settings. It is then set to true, so a later call copies
   * in unless createUser status 2 has cleared it.
   */
  public void completeSetup() {
    if (settings.isContinueEmailVerification()) {
      settings.applyDeviceSetupTo(session);
    } else {
      settings.saveDeviceSetupFrom(session);
    }

    settings.setContinueEmailVerification(true);
  }

  @Override
  public void navigateNext() {
    if (!isViewAttached()) return;
    if (session.isCloudLinked()) {
      getView().launchActivity(UploadPreferenceActivity.class);
    } else {
      getView().launchActivity(ConnectionPermissionRequestActivity.class);
    }
    getView().finish();
  }

  /**
   * In connect-to-existing mode, the connection info is looked up by serial number with an empty
   * second argument. On error, while a view is attached, it retries at once with no delay. On
   * success it proceeds only if the local or remote IP is non-empty; if both are empty, nothing
   * happens.
   */
  public void refreshConnectionInfo() {
    if (!settings.isConnectToExisting()) {
      createUser();
    } else {
      cloudClient.getCloudApi().getApi().getConnectionInfo(settings.getSerialNumber(), "").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultCallback<ConnectionInfo>() {
        @Override
        public void onApiError(ApiError error) {
          if (!isViewAttached()) return;
          refreshConnectionInfo();
        }

        @Override
        public void onSuccess(ConnectionInfo response) {
          if (!isViewAttached()) return;
          if (!TextUtils.isEmpty(response.getLocalIp()) || !TextUtils.isEmpty(response.getRemoteIp())) {
            cloudClient.getAddressStore().setConnected(true);
            cloudClient.getAddressStore().setLocalAddress(response.getLocalIp());
            settings.setMonumentAddress(response.getRemoteAddress(), "remote");
            settings.setMonumentAddress(response.getLocalIp(), "local");
            requestAccessToken();
          }
        }
      });
    }
  }

  /**
   * Runs on the io thread inside loginWithToken's Completable, so this blocking call stays off the
   * main thread.
   */
  private void performLogin(final String token) {
    cloudClient.createCall(token);
  }
}
