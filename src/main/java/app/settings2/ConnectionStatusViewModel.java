/*
 * Holds one long-lived observable object per displayed value. The fields are final and never
 * replaced, so a binding or presenter that holds a Flag or Text keeps seeing later changes. A
 * setValue call notifies the binding directly, without notifyPropertyChanged on this class.
 * Besides the name() and getName() pairs, a set of generic getters such as getHeader and
 * getVisible returns the same objects under the names the generated binding reads.
 */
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
        /**
         * ObservableBoolean.set notifies callbacks only when the value actually changes, so
         * writing the same value again causes no rebind.
         */
        public void setValue(boolean value) {
            set(value);
        }
    }

    /** An observable text the presenter sets with setValue. */
    public static class Text extends ObservableField<String> {
        /**
         * ObservableField.set compares by reference, so a new but equal String still notifies,
         * while passing the same instance again does not.
         */
        public void setValue(String value) {
            set(value);
        }
    }

    /**
     * A plain field with no change notification; it is seen only by code that calls
     * getNetworkInformation.
     */
    private NetworkInformation networkInformation;

    /**
     * monumentSsid has only a getter and no binding alias, so it is reached only through
     * getMonumentSsid.
     */
    private final Flag monumentSsid = new Flag();
    private final Flag ethernetConnected = new Flag();
    private final Flag wifiConnected = new Flag();
    private final Flag ethernetIpVisible = new Flag();
    private final Flag lastKnownEthernetIpVisible = new Flag();
    private final Flag wifiIpVisible = new Flag();
    private final Flag lastKnownWifiIpVisible = new Flag();
    private final Flag wifiSsidVisible = new Flag();
    /**
     * Like monumentSsid, currentIp has neither a name() alias nor a generic binding getter.
     */
    private final Text connectionStatus = new Text();
    private final Text currentIp = new Text();
    private final Text ethernetStatus = new Text();
    private final Text ethernetIp = new Text();
    private final Text lastKnownEthernetIp = new Text();
    private final Text wifiStatus = new Text();
    private final Text wifiIp = new Text();
    private final Text wifiSsid = new Text();
    private final Text lastKnownWifiIp = new Text();
    /**
     * Adding or removing hints notifies list observers, so the hints update without the list being
     * replaced; getItems exposes this same instance.
     */
    private final ObservableArrayList<String> troubleshootingHints = new ObservableArrayList<>();


    public NetworkInformation getNetworkInformation() {
        return networkInformation;
    }

    public void setNetworkInformation(NetworkInformation networkInformation) {
        this.networkInformation = networkInformation;
    }

    public Flag getMonumentSsid() { return monumentSsid; }
    public Flag getEthernetConnected() { return ethernetConnected; }
    /**
     * Each name() method returns the same object as its getName() twin, so a write through either
     * one is seen through both.
     */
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

    // What app.databinding.ActivityConnectionStatusBindingImpl reads: each text with the flag that shows it.
    public ObservableField<String> getHeader() { return connectionStatus; }
    /**
     * getHeader, getDetail and getFooter carry the status texts of the whole connection, the
     * ethernet link and the Wi-Fi link, and no flag goes with them.
     */
    public ObservableField<String> getDetail() { return ethernetStatus; }
    public ObservableField<String> getSubtitle() { return ethernetIp; }
    /**
     * getVisible, getEnabled, getRefreshing, getConnected and getExpanded hold visibility flags
     * despite their names; getRefreshing, for example, is the flag for the Wi-Fi SSID text.
     */
    public ObservableBoolean getVisible() { return ethernetIpVisible; }
    public ObservableField<String> getDescription() { return lastKnownEthernetIp; }
    public ObservableBoolean getEnabled() { return lastKnownEthernetIpVisible; }
    public ObservableField<String> getFooter() { return wifiStatus; }
    public ObservableField<String> getLabel() { return wifiSsid; }
    public ObservableBoolean getRefreshing() { return wifiSsidVisible; }
    public ObservableField<String> getTitle() { return wifiIp; }
    public ObservableBoolean getConnected() { return wifiIpVisible; }
    public ObservableField<String> getStatus() { return lastKnownWifiIp; }
    public ObservableBoolean getExpanded() { return lastKnownWifiIpVisible; }
    public ObservableList<String> getItems() { return troubleshootingHints; }
}
