/*
 * Connects the app to a local device during setup, then moves the user on. The device IP arrives
 * either from wifiSetup (read directly, or after the Wi-Fi password is written) or from a
 * discovery request started when wifiSetup reports state 0. Both paths end in registerDevice,
 * which stores the address and asks the device for its version. A version reply or a 403 leads to
 * navigateNext, which either opens MainActivity or runs clientSetup before opening
 * UploadPreferenceActivity. The presenter listens to wifiSetup only between attachView and
 * detachView.
 */
package serversetup;

import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.setup.uploadpreference.UploadPreferenceActivity;
import com.elmera.commons.model.deviceversion.DeviceVersion;

import api.ApiService;

import app.base.view.BasePresenter;

import app.factoryreset.ClientSetup;
import app.factoryreset.WifiSetup;

import app.network.error.ApiError;
import app.network.error.ResultCallback;

import app.preferences.PreferenceStore;

import app.util.LocalMonument;
import app.util.MonumentApiClient;

import setup.SetupViewModel;

public class ServerSetupPresenterImpl extends BasePresenter<ServerSetupScreen> implements ServerSetupPresenter {
    private final MonumentApiClient apiClient;
    private final PreferenceStore serverSettings;
    private final SetupViewModel setupState;
    private final WifiSetup wifiSetup;
    private final ClientSetup clientSetup;

    public ServerSetupPresenterImpl(MonumentApiClient apiClient,
                                    PreferenceStore serverSettings,
                                    SetupViewModel setupState,
                                    WifiSetup wifiSetup,
                                    ClientSetup clientSetup) {
        this.apiClient = apiClient;
        this.serverSettings = serverSettings;
        this.setupState = setupState;
        this.wifiSetup = wifiSetup;
        this.clientSetup = clientSetup;
    }

    /**
     * Client setup succeeded: both setups are reset before the next activity is launched as a new
     * task.
     */
    private void onSetupFinished() {
        resetConnection();
        if (!isViewAttached()) return;
        getView().launchActivityNewTask(UploadPreferenceActivity.class);
        getView().finish();
    }

    private void onSetupFailed(Throwable error) {
        if (!isViewAttached()) return;
        getView().showConnectionError();
    }

    /**
     * Callback from wifiSetup. With no view attached, the IP is dropped and no registration is
     * made.
     */
    private void onLocalIpFound(final String localIp) {
        if (!isViewAttached()) return;
        getView().showConnecting();
        timber.log.Timber.d("Local IP is %s", localIp);
        registerDevice(localIp);
    }

    /**
     * Called on success, on client failure, on state 2 and before opening MainActivity.
     */
    private void resetConnection() {
        clientSetup.reset();
        wifiSetup.reset();
    }

    private void registerDevice(String localIp) {
        // The address store gets the model flag and the address before getApi() is called. The
        // address is also saved to preferences under the "local" tag.
        apiClient.getAddressStore().setNewModel(setupState.secondGeneration);
        apiClient.getAddressStore().setAddress(localIp);
        serverSettings.setMonumentAddress(localIp, "local");
        ApiService api = apiClient.getAddressStore().getApi();
        // retry(3) resubscribes after an error up to three times, so the request is tried at most
        // four times before onApiError runs.
        api.getVersion()
                .retry(3L)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback<DeviceVersion>() {
                    @Override
                    public void onApiError(ApiError error) {
                        // A 403 still lets setup continue, with firmware version 1 recorded. Any
                        // other error is shown only if a view is attached.
                        if (error.getStatusCode() == 403) {
                            serverSettings.setFirmwareVersion(1);
                            navigateNext();
                        } else if (isViewAttached()) {
                            getView().showConnectionError();
                        }
                    }

                    @Override
                    public void onSuccess(DeviceVersion version) {
                        timber.log.Timber.d(version.toString());
                        // Version and build are both saved before navigateNext runs.
                        serverSettings.setMonumentVersion(version.getVersion());
                        serverSettings.setFirmwareVersion(version.getBuild());
                        navigateNext();
                    }
                });
    }

    private void onClientSetupFailed() {
        resetConnection();
        if (!isViewAttached()) return;
        // Shows the BLE error with the current setup status after both setups are reset.
        getView().showBleError(setupState.getSetupStatus());
    }

    /**
     * Asks apiClient for the IP; the request code depends on whether the device is the new
     * model.
     */
    void startDiscovery() {
        if (!isViewAttached()) return;
        getView().showConnecting();
        apiClient.sendRequest(this::onIpReceived,
                this::onSetupFailed,
                null,
                setupState.secondGeneration ? "312" : "217");
    }

    void onDiscoveryFinished() {
        if (!isViewAttached()) return;
        getView().showNotFound();
    }

    @Override
    public void onState(int state) {
        switch (state) {
            case 0:
                startDiscovery();
                break;
            case 1:
                onDiscoveryFinished();
                break;
            case 2:
                resetConnection();
                if (!isViewAttached()) return;
                getView().showBleError(setupState.getSetupStatus());
                break;
        }
    }

    @Override
    public void attachView(ServerSetupScreen view) {
        super.attachView(view);
        // The listener is added here and removed in detachView, so onState arrives only while a
        // view is attached.
        wifiSetup.addListener(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        wifiSetup.removeListener(this);
    }

    public void connectToServer() {
        // Setup mode 0 only reads the IP; any other mode writes the Wi-Fi password first
        int readIpOnly = setupState.getSetupMode() == 0 ? 1 : 0;
        getView().showDiscovering();
        if (readIpOnly != 0) {
            wifiSetup.startIpRead(this::onLocalIpFound);
        } else {
            wifiSetup.writePsk(setupState.getWifiPassword(), this::onLocalIpFound);
        }
    }

    /**
     * Does nothing without a view. Status 2 skips client setup and goes to MainActivity after a
     * reset. Otherwise client setup runs with the user name and ends in onSetupFinished or
     * onClientSetupFailed.
     */
    void navigateNext() {
        if(!isViewAttached()) return;
        if (setupState.getSetupStatus() == 2) {
            resetConnection();
            getView().launchActivity(MainActivity.class);
            getView().finish();
        } else {
            clientSetup.start(setupState.getUserName(),
                    this::onClientSetupFailed, this::onSetupFinished);
        }
    }

    /**
     * Discovery path: the IP from the reply goes through the same registration as the wifiSetup
     * path.
     */
    private void onIpReceived(LocalMonument monument) {
        registerDevice(monument.getIp());
    }

    public String getServerAddress() {
        return setupState.getServerAddress();
    }
}
