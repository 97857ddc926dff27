/*
 * Presenter for MainView that links connection status, the stored client and version checks to the
 * view. attachView subscribes a fresh observer to ConnectionStatusBus, which forwards each status
 * to the view and, when the status is Connected or empty and the account is not active, fetches
 * device network settings and caches non-empty values. startClientObserver loads the configured
 * client from Realm asynchronously, switches the current user, refreshes the view and restarts
 * content processing. checkForVersionUpgrade decides once per major-minor version whether the
 * changelog is shown. detachView expects an earlier attachView, because it disposes the observer
 * that attachView created.
 */
package com.elmera.app.ui.main;

import api.ApiService;

import app.base.view.RealmPresenter;

import changelog.WhatsNew;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.elmera.commons.database.model.Client;
import com.elmera.commons.model.settings.GetSettingsResponse;

import app.config.UserStatus;

import connection.ConnectionStatusBus;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.concurrent.TimeUnit;

import app.photos.ContentProcessor;

import app.preferences.PreferenceStore;

import retrofit2.HttpException;

import app.util.CurrentUser;
import app.util.MonumentApiClient;
import app.util.ValueObserver;

import io.reactivex.Flowable;
import io.reactivex.SingleObserver;

public class MainPresenter extends RealmPresenter<MainView> {

    private final PreferenceStore settings;
    private final ContentProcessor contentProcessor;
    private final MonumentApiClient apiClient;
    private final UserStatus accountState;
    private ValueObserver<String> connectionStatusObserver;

    public MainPresenter(PreferenceStore settings, ContentProcessor contentProcessor, MonumentApiClient apiClient, UserStatus accountState) {
        this.settings = settings;
        this.contentProcessor = contentProcessor;
        this.apiClient = apiClient;
        this.accountState = accountState;
    }

    /**
     * The retryWhen handler: each upstream error is mapped through settingsErrorFallback, so an
     * emitted item triggers a resubscribe and an error ends the retries.
     */
    private static org.reactivestreams.Publisher retryOnError(Flowable errors) {
        return errors.flatMap((Function<Throwable, org.reactivestreams.Publisher>) throwable -> settingsErrorFallback(throwable));
    }

    private static org.reactivestreams.Publisher settingsErrorFallback(Throwable exception) {
        // An HTTP 500 ends the retries; any other error is retried after 5 seconds.
        Flowable emptySingle = Flowable.just("ignored").delay(5, TimeUnit.SECONDS);

        // For example, a timeout or an HTTP 404 waits five seconds and then retries, with no limit
        // on attempts, while an HTTP 500 reaches onError, which logs it.
        if (exception instanceof HttpException) {
            HttpException httpException = (HttpException) exception;
            if (httpException.code() == 500) {
                return Flowable.error(exception);
            }
            return emptySingle;
        }

        return emptySingle;
    }

    /**
     * Together with isClientValid and RealmResults::isLoaded, this filters the query stream, so
     * onClientLoaded only receives loaded, valid and non-empty results and first() has an element.
     */
    private static boolean hasClientResults(RealmResults<Client> results) {
        return !results.isEmpty();
    }

    private static boolean isClientValid(RealmResults<Client> results) {
        return results.isValid();
    }

    /**
     * Builds a new observer on every attach, replacing the reference; it acts only while a view is
     * attached.
     */
    private void createConnectionObserver() {
        connectionStatusObserver = new ValueObserver<String>() {

            @Override
            public void onValue(String status) {
                if (isViewAttached()) {
                    getView().setConnectionStatus(status);
                    // An empty status triggers the settings fetch just as Connected does.
                    if ((status.equals("Connected") || status.equals(""))
                        && !accountState.isActive()) {
                        loadDeviceNetworkSettings();
                    }
                }
            }
        };
    }

    /**
     * The request runs on the io scheduler and delivers its result on the main thread. Its
     * subscription is registered through addDisposable.
     */
    private void loadDeviceNetworkSettings() {
        ApiService apiService = apiClient.getAddressStore().getService();
        apiService.getSettings()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(MainPresenter::retryOnError)
                    .subscribe(new SingleObserver<GetSettingsResponse>() {
                        @Override
                        public void onSuccess(GetSettingsResponse settings) {
                            String ethernetIp = settings.getNetworkInformation()
                                                               .getEthernetIp();
                            String wifiIp = settings.getNetworkInformation()
                                                           .getWifiIp();
                            String wifiSsid = settings.getNetworkInformation()
                                                            .getWifiSsid();

                            // Empty values never overwrite cached ones: if wifiIp is empty but
                            // ethernetIp is not, only the Ethernet address is cached.
                            if (!ethernetIp.isEmpty()) {
                                MainPresenter.this.settings.setCachedEthernetIp(ethernetIp);
                            }
                            if (!wifiIp.isEmpty()) {
                                MainPresenter.this.settings.setCachedWifiIp(wifiIp);
                            }
                            if (!wifiSsid.isEmpty()) {
                                MainPresenter.this.settings.setCachedWifiSsid(wifiSsid);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            timber.log.Timber.d("Cannot get device settings. User account is no longer available.");
                        }
                    });
    }

    /**
     * Switches to the client's user, refreshes an attached view, restarts the content processor
     * and closes the Realm that startClientObserver opened.
     */
    private void onClientLoaded(Realm realm, RealmResults<Client> clients) {
        Client client = clients.first();
        if (client != null) {
            CurrentUser.switchUser(client.getUserId(), settings);
        }

        if (isViewAttached()) {
            getView().refreshContent();
        }

        contentProcessor.restartProcessor();
        realm.close();
    }

    /**
     * Returns at once when a user id above 0 is already set, so the Realm query runs only while no
     * current user exists. It queries clients whose id matches the stored client id.
     */
    public void startClientObserver() {
        if (CurrentUser.getUserId() > 0) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        realm.where(Client.class)
             .equalTo("id", settings.getClientId())
             .findAllAsync()
             .asFlowable()
             .filter(RealmResults::isLoaded)
             .filter(MainPresenter::isClientValid)
             .filter(MainPresenter::hasClientResults)
             .subscribe(clients -> onClientLoaded(realm, clients));
    }

    /**
     * An empty last-run version means a first run, so the current major-minor version is recorded
     * as already shown and no changelog appears. Otherwise the changelog is shown, and recorded,
     * only when the current major-minor version equals 4.3, differs from the last one shown, and
     * the stored firmware version is at least 6136.
     */
    public void checkForVersionUpgrade() {
        String appVersionOfLastRun = settings.getAppVersionOfLastRun();
        String whatsNewLastShownVersion = settings.getWhatsNewLastShownMajorMinorVersion();
        String currentAppVersion = WhatsNew.majorVersion("4.3.5");

        if (appVersionOfLastRun.isEmpty()) {
            settings.setWhatsNewLastShownMajorMinorVersion(currentAppVersion);
            return;
        }

        boolean hasOnlyRequestedChangeLog = currentAppVersion.equals("4.3");
        boolean versionWithChangelogNotShownYet = !whatsNewLastShownVersion.equals(currentAppVersion);
        boolean firmwareIsSufficient = settings.getFirmwareVersion() >= 6136;
        if (hasOnlyRequestedChangeLog && versionWithChangelogNotShownYet && firmwareIsSufficient) {
            getView().showChangelog();
            settings.setWhatsNewLastShownMajorMinorVersion(currentAppVersion);
        }
    }

    /**
     * Disposes and clears the observer that attachView subscribed to the bus.
     */
    @Override
    public void detachView() {
        super.detachView();
        connectionStatusObserver.dispose();
        connectionStatusObserver = null;
    }

    @Override
    public void attachView(MainView view) {
        super.attachView(view);
        createConnectionObserver();
        ConnectionStatusBus.getInstance()
                           .subscribe(connectionStatusObserver);
    }

}
