/*
 * A one-method callback target for the layout's data binding.
 */
package app.settings;

/**
 * What the Wi-Fi settings layout (activity_wifi_settings) calls on its screen: the save button.
 */
public interface WifiSettingsView {
    void onSaveClicked();
}
