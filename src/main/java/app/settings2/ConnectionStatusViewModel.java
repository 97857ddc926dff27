package app.settings2;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.elmera.commons.model.network.NetworkInformation;

/**
 * State of the connection status screen: the device's network information as last read from its
 * settings, and the observable values the screen binds. The presenter writes the values through
 * the name() accessors, the screen reads and writes them through the getters; both reach the same
 * field. One instance is shared by the settings tab and the connection status screen.
 */
public class ConnectionStatusViewModel extends androidx.databinding.BaseObservable {

    /** An observable flag the presenter sets with setValue. */
    public static class Flag extends ObservableBoolean {
        public void setValue(boolean value) {
            set(value);
        }
    }

    /** An observable text the presenter sets with setValue. */
    public static class Text extends ObservableField<String> {
        public void setValue(String value) {
            set(value);
        }
    }

    private NetworkInformation networkInformation;

    private final Flag monumentSsid = new Flag();
    private final Flag ethernetConnected = new Flag();
    private final Flag wifiConnected = new Flag();
    private final Flag ethernetIpVisible = new Flag();
    private final Flag lastKnownEthernetIpVisible = new Flag();
    private final Flag wifiIpVisible = new Flag();
    private final Flag lastKnownWifiIpVisible = new Flag();
    private final Flag wifiSsidVisible = new Flag();
    private final Text connectionStatus = new Text();
    private final Text currentIp = new Text();
    private final Text ethernetStatus = new Text();
    private final Text ethernetIp = new Text();
    private final Text lastKnownEthernetIp = new Text();
    private final Text wifiStatus = new Text();
    private final Text wifiIp = new Text();
    private final Text wifiSsid = new Text();
    private final Text lastKnownWifiIp = new Text();
    private final ObservableArrayList<String> troubleshootingHints = new ObservableArrayList<>();

    // Read by app.databinding.ConnectionStatusBinding.
    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableBoolean refreshing = new ObservableBoolean();
    private final ObservableBoolean connected = new ObservableBoolean();
    private final ObservableBoolean expanded = new ObservableBoolean();
    private final ObservableField<String> description = new ObservableField<>();
    private final ObservableField<String> label = new ObservableField<>();
    private final ObservableBoolean enabled = new ObservableBoolean();
    private final ObservableField<String> subtitle = new ObservableField<>();
    private final ObservableField<String> detail = new ObservableField<>();
    private final ObservableBoolean visible = new ObservableBoolean();
    private final ObservableField<String> header = new ObservableField<>();
    private final ObservableField<String> footer = new ObservableField<>();

    public NetworkInformation getNetworkInformation() {
        return networkInformation;
    }

    public void setNetworkInformation(NetworkInformation networkInformation) {
        this.networkInformation = networkInformation;
    }

    public Flag getMonumentSsid() { return monumentSsid; }
    public Flag getEthernetConnected() { return ethernetConnected; }
    public Flag ethernetConnected() { return ethernetConnected; }
    public Flag getWifiConnected() { return wifiConnected; }
    public Flag wifiConnected() { return wifiConnected; }
    public Flag getEthernetIpVisible() { return ethernetIpVisible; }
    public Flag getLastKnownEthernetIpVisible() { return lastKnownEthernetIpVisible; }
    public Flag getWifiIpVisible() { return wifiIpVisible; }
    public Flag getLastKnownWifiIpVisible() { return lastKnownWifiIpVisible; }
    public Flag getWifiSsidVisible() { return wifiSsidVisible; }
    public Text getConnectionStatus() { return connectionStatus; }
    public Text getCurrentIp() { return currentIp; }
    public Text getEthernetStatus() { return ethernetStatus; }
    public Text ethernetStatus() { return ethernetStatus; }
    public Text ethernetIp() { return ethernetIp; }
    public Text getLastKnownEthernetIp() { return lastKnownEthernetIp; }
    public Text lastKnownEthernetIp() { return lastKnownEthernetIp; }
    public Text getWifiStatus() { return wifiStatus; }
    public Text wifiStatus() { return wifiStatus; }
    public Text wifiIp() { return wifiIp; }
    public Text getWifiSsid() { return wifiSsid; }
    public Text wifiSsid() { return wifiSsid; }
    public Text getLastKnownWifiIp() { return lastKnownWifiIp; }
    public Text lastKnownWifiIp() { return lastKnownWifiIp; }
    public ObservableArrayList<String> getTroubleshootingHints() { return troubleshootingHints; }

    public ObservableField<String> getTitle() { return title; }
    public ObservableBoolean getRefreshing() { return refreshing; }
    public ObservableBoolean getConnected() { return connected; }
    public ObservableBoolean getExpanded() { return expanded; }
    public ObservableField<String> getDescription() { return description; }
    public ObservableField<String> getLabel() { return label; }
    public ObservableList<String> getItems() { return troubleshootingHints; }
    public ObservableField<String> getStatus() { return connectionStatus; }
    public ObservableBoolean getEnabled() { return enabled; }
    public ObservableField<String> getSubtitle() { return subtitle; }
    public ObservableField<String> getDetail() { return detail; }
    public ObservableBoolean getVisible() { return visible; }
    public ObservableField<String> getHeader() { return header; }
    public ObservableField<String> getFooter() { return footer; }
}
