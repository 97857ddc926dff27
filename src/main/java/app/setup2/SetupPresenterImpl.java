/*
 * Drives a device setup screen. onStart asks the device setup to run, only for connection types 0
 * and 2, and registers two callbacks. Step codes from the device go to handleStep, which picks a
 * screen state or launches the next activity. Network status strings go to handleNetworkStatus,
 * which either skips to the wifi connection screen or shows no internet and reads the device
 * version. SetupViewModel holds the connection type and wifi data shared with later screens, and
 * each detach resets the device setup.
 */
package app.setup2;

import com.elmera.app.ui.setup.checkhdmicable.CheckHdmiCableActivity;
import com.elmera.app.ui.setup.wificonnection.WifiConnectionActivity;
import com.elmera.app.ui.setup.wifiselection.WifiSelectionActivity;

import app.util.WifiSsidReader;

import app.base.view.BasePresenter;

import app.factoryreset.DeviceInfoSetup;

import setup.SetupViewModel;

public class SetupPresenterImpl extends BasePresenter<SetupView> implements SetupPresenter {
	
	
	private final SetupViewModel setupState;
	private final DeviceInfoSetup deviceSetup;
	
	
	/**
	 * The first argument holds the connection type and wifi state, and the
	 * second runs the device steps.
	 */
	public SetupPresenterImpl(SetupViewModel        setupState,
	                          DeviceInfoSetup deviceSetup) {
		this.setupState = setupState;
		this.deviceSetup = deviceSetup;
	}
	
	
	@Override
	public void detachView() {
		super.detachView();
		// Every detach resets the device setup, so its steps only run again when onStart calls
		// start.
		deviceSetup.reset();
	}
	
	
	public void checkConnection() {
		int connectionType = setupState.getConnectionType();
		// Any other connection type starts nothing, so no step or status callback arrives and the
		// screen keeps its initial state.
		if (connectionType == 0 || connectionType == 2) {
			deviceSetup.start(setupState.getConnectionType(),
			                     this::handleStep,
			                     this::handleNetworkStatus);
		}
	}
	
	@Override
	public void onStart() {
		checkConnection();
		getView().showInitialState();
	}
	
	private void handleNetworkStatus(String status) {
		// Only status "1" together with connection type 0 skips ahead; any other status, and every
		// status under type 2, shows no internet.
		if (status.equals("1") && setupState.getConnectionType() == 0) {
			timber.log.Timber.d("monument has already internet connection, navigate to WifiConnection directly");
			// The SSID is read through the view's activity and stored in the shared state along
			// with connection state 0 before the wifi connection screen opens.
			String wifiSsid = WifiSsidReader.getCurrentSsid(getView().getActivity());
			setupState.setWifiSsid(wifiSsid);
			setupState.setConnectionState(0);
			getView().launchActivity(WifiConnectionActivity.class);
		} else {
			getView().showNoInternet();
			timber.log.Timber.d("monument has not internet connection, read DEV_VERSION to connect the device to the internet");
			deviceSetup.readDevVersion();
		}
	}
	
	
	
	/**
	 * Maps step codes to screen states: 1 and 5 both show not found, and unknown codes are ignored.
	 */
	private void handleStep(int step) {
		switch (step) {
			case 0:
				getView().showFound();
				break;
			case 1:
			case 5:
				getView().showNotFound();
				break;
			case 2:
				getView().showBleError(setupState.getConnectionType());
				break;
			case 3:
				getView().showAlreadySetUp(false);
				break;
			case 4:
				getView().showAlreadySetUp(true);
				break;
			case 7:
				getView().launchActivity(CheckHdmiCableActivity.class);
				break;
			case 6:
				getView().launchActivity(WifiSelectionActivity.class);
				getView().finish();
				break;
			default:
		}
	}
	
	public boolean isWifiConnected() {
		return setupState.wifiConnected;
	}
	
	@Override
	public void retry() {
		if (isViewAttached()) {
			getView().openTroubleshooting();
		}
	}
}
