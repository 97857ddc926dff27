/*
 * Holds one setup session's values as plain fields with chained setters. Several setters and
 * getters are other names for the same field: four setters write mode and three getters read it,
 * two setters write stepResult, and sentTo, cloudLinked and ssid each have more than one accessor.
 * Only refreshState reads anything from the system.
 */
package setup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.databinding.BaseObservable;

/**
 * State of one setup session, shared by the setup screens through the ViewModelRegistry: the user
 * being set up, the access request it waits for, the setup mode and the Wi-Fi chosen for the device.
 * Setters return this, so callers can chain them.
 */
public class SetupViewModel extends BaseObservable {

    /** 0 sets up a new device, 2 sets up the Wi-Fi of a device that is already set up. */
    private int mode;
    /**
     * Written by setStepResult or setConnectionState and read back only by getSetupMode.
     */
    private int stepResult;
    /**
     * Stays -1 until setUserId runs, so a stored id can be told apart from none.
     */
    private int userId = -1;
    private String userName;
    private boolean newUser;
    private boolean fromExistingUser;
    private String queryToken;
    /**
     * One field backs sentTo, the masked email address and the poll message, so setting any of
     * them changes what all three getters return.
     */
    private String sentTo;
    private String email;
    private String password;
    /** True once an access request was sent, so the session polls for access, not verification. */
    private boolean cloudLinked;
    /**
     * Backs getSelectedSsid and also getServerAddress and getCurrentVersionDescription, so setting
     * the Wi-Fi name changes what those two return.
     */
    private String ssid;
    private String wifiPassword;

    /**
     * These public flags are read and written directly, without setters.
     */
    public boolean registering;
    public boolean secondGeneration;
    public boolean wifiConnected;
    public boolean wifiListRequested;

    /**
     * Reads again whether the phone is on Wi-Fi.
     */
    public void refreshState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Missing capabilities count as not on Wi-Fi. Only the active network is checked, so a
        // Wi-Fi connection that is not the active network counts as false.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        wifiConnected = capabilities != null
                && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * Every mode setter ends here. For example, setSetupMode(2), setCurrentStep(2) or setStep(2)
     * each leave getConnectionType, getAuthType and getSetupStatus all returning 2.
     */
    public SetupViewModel setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public SetupViewModel setSetupMode(int mode) {
        return setMode(mode);
    }

    public SetupViewModel setCurrentStep(int mode) {
        return setMode(mode);
    }

    public SetupViewModel setStep(int mode) {
        return setMode(mode);
    }

    public int getConnectionType() {
        return mode;
    }

    public int getAuthType() {
        return mode;
    }

    public int getSetupStatus() {
        return mode;
    }

    /**
     * setConnectionState writes the same field, and getSetupMode reads it back, not any of the
     * mode getters.
     */
    public SetupViewModel setStepResult(int stepResult) {
        this.stepResult = stepResult;
        return this;
    }

    public SetupViewModel setConnectionState(int stepResult) {
        return setStepResult(stepResult);
    }

    /**
     * The device's answer to the network chosen for it: 0 when it joins without a password, so
     * only its address is read; otherwise the password is written first.
     */
    public int getSetupMode() {
        return stepResult;
    }

    public int getUserId() {
        return userId;
    }

    public SetupViewModel setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public SetupViewModel setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public SetupViewModel setNewUser(boolean newUser) {
        this.newUser = newUser;
        return this;
    }

    /**
     * Writes the same flag as setNewUser, just as setExistingAccount writes fromExistingUser.
     */
    public SetupViewModel setNewAccount(boolean newAccount) {
        return setNewUser(newAccount);
    }

    public boolean isFromExistingUser() {
        return fromExistingUser;
    }

    public SetupViewModel setFromExistingUser(boolean fromExistingUser) {
        this.fromExistingUser = fromExistingUser;
        return this;
    }

    public SetupViewModel setExistingAccount(boolean existingAccount) {
        return setFromExistingUser(existingAccount);
    }

    public String getQueryToken() {
        return queryToken;
    }

    public SetupViewModel setQueryToken(String queryToken) {
        this.queryToken = queryToken;
        return this;
    }

    public String getSentTo() {
        return sentTo;
    }

    public SetupViewModel setSentTo(String sentTo) {
        this.sentTo = sentTo;
        return this;
    }

    public String getMaskedEmailAddress() {
        return sentTo;
    }

    public SetupViewModel setMaskedEmailAddress(String maskedEmailAddress) {
        return setSentTo(maskedEmailAddress);
    }

    public String getPollMessage() {
        return sentTo;
    }

    public SetupViewModel setEmail(String email) {
        this.email = email;
        return this;
    }

    public SetupViewModel setLoginEmail(String email) {
        return setEmail(email);
    }

    public SetupViewModel setPassword(String password) {
        this.password = password;
        return this;
    }

    public boolean isCloudLinked() {
        return cloudLinked;
    }

    /**
     * All four flag setters write cloudLinked, so setVerified(false) clears what
     * setAwaitingConfirmation(true) set, and isCloudLinked reads the result.
     */
    public SetupViewModel setVerificationRequired(boolean cloudLinked) {
        this.cloudLinked = cloudLinked;
        return this;
    }

    public SetupViewModel setVerified(boolean cloudLinked) {
        return setVerificationRequired(cloudLinked);
    }

    public SetupViewModel setAwaitingConfirmation(boolean cloudLinked) {
        return setVerificationRequired(cloudLinked);
    }

    public SetupViewModel setEmailConfirmation(boolean cloudLinked) {
        return setVerificationRequired(cloudLinked);
    }

    public String getSelectedSsid() {
        return ssid;
    }

    public SetupViewModel setSelectedSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public SetupViewModel setWifiSsid(String ssid) {
        return setSelectedSsid(ssid);
    }

    public String getServerAddress() {
        return ssid;
    }

    public String getCurrentVersionDescription() {
        return ssid;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    /**
     * Kept beside the SSID for the Wi-Fi step; like every other reference field here, it is null
     * until set.
     */
    public SetupViewModel setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
        return this;
    }
}
