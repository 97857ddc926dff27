/*
 * Keeps the app's persistent settings and state as typed getters and setters over two
 * SharedPreferences stores: a private file and a MultiProcessPreferences instance, each value in
 * one store only. Most members read or write one key with a fixed default, so a missing key yields
 * that default rather than null. Setup-flow fields and one user setting are kept as JSON blobs
 * through Gson: each setter loads the whole blob, changes one field and writes the blob back. The
 * current client address takes two lookups: the type slot stores the key under which the address
 * lives.
 */
package app.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import logging.Logger;
import multiprocess.MultiProcessPreferences;
import setup.SetupViewModel;
import app.sort.SortOrder;

public class PreferenceStore {

    /**
     * Holds the whole DeviceSetup object as one JSON string, not one key per field; every
     * DeviceSetup accessor goes through this single entry.
     */
    private static final String KEY_MONUMENT_SETUP = "monument.key.monument_setup";

    private static final String KEY_CACHED_ETHERNET_IP = "monument.key.cached_ethernet_ip";
    private static final String KEY_CACHED_WIFI_IP = "monument.key.cached_wifi_ip";
    private static final String KEY_CACHED_WIFI_SSID = "monument.key.cached_wifi_ssid";

    private static final String KEY_WHATS_NEW_LAST_SHOWN_MAJOR_MINOR_VERSION = "monument.key" +
            ".whats_new_last_shown_major_minor_version";
    private static final String KEY_FCM_TOKEN = "monument.key.fcm_token";
    private static final String KEY_FCM_TOKEN_SENT = "monument.key.fcm_token_sent";
    private static final String KEY_APP_VERSION_OF_LAST_RUN = "monument.key.app_version_of_last_run";

    private static final String KEY_SHOW_MISSING_SD_CARD_DIALOG = "monument.key.show_missing_sd_card_dialog";
    private static final String KEY_THUMBNAIL_MIGRATION_STATUS = "monument.key.thumbnail_migration_status";
    private static final String PREF_MONUMENT_VERSION = "monument.key.monument_version";
    private static final String PREF_MONUMENT_EMAIL = "monument.email";

    private static final String KEY_ALBUMS_SORT_TYPE = "monument.key.albums_sort_type";
    private static final String KEY_CAMERA_LIST_SORT_TYPE = "monument.key.camera_list_sort_type";
    private static final String KEY_COUNTRIES_SORT_TYPE = "monument.key.countries_sort_type";
    private static final String KEY_FACES_LIST_SORT_TYPE = "monument.key.faces_list_sort_type";
    private static final String KEY_USERS_TO_DISPLAY = "monument.key.users_to_display";

    private static final String KEY_USER_SETTINGS = "monument.key.user_settings";

    private static final String KEY_LAST_LOCAL_TRANSACTION = "monument.key.last_local_transaction";
    private static final String KEY_LAST_REMOTE_TRANSACTION = "monument.key.last_remote_transaction";

    /**
     * The pin, setup and ui keys carry no shared prefix, so renaming any key string leaves earlier
     * stored values unread under the old name.
     */
    private static final String KEY_PIN_ENABLED = "pin.enabled";
    private static final String KEY_PIN_USE_BIOMETRIC = "pin.use_biometric";
    private static final String KEY_PIN_APP_LAUNCH = "pin.app_launch";
    private static final String KEY_PIN_HASH = "pin.hash";
    private static final String KEY_PIN_ASK_DELAY = "pin.ask_delay";
    private static final String KEY_PIN_APPEAR_AT_FOREGROUND_TIME = "pin.appear_at_foreground_time";
    private static final String KEY_PIN_AWAITING_RESET_VERIFICATION = "pin.awaiting_reset_verification";
    private static final String KEY_PIN_SALT = "pin.salt";

    private static final String KEY_FIRMWARE_VERSION = "monument.key.firmware_version";
    private static final String KEY_FIRMWARE_UPDATE_REQUIRED = "monument.key.firmware_update_required";
    private static final String KEY_DEVICE_MIGRATED_M1_TO_M2 = "device.migration_m1_to_m2";
    private static final String KEY_DEVICE_VERSION = "device.version";
    private static final String KEY_SETUP_COMPLETED = "monument.key.setup_completed";
    private static final String KEY_USER_ID = "monument.key.user_id";
    private static final String KEY_GLOBAL_USER_ID = "monument.key.global_user_id";
    private static final String KEY_SECRET_KEY = "monument.key.secret_key";
    private static final String KEY_SERIAL_NUMBER = "monument.key.serial_number";
    private static final String KEY_CLIENT_ID = "monument.key.client_id";

    private static final String KEY_CLOUD_ACCOUNT_STATUS = "cloud.account_status";
    private static final String KEY_CLOUD_TOKEN = "cloud.token";
    private static final String KEY_CLOUD_ACCOUNT_ID = "cloud.account_id";
    private static final String KEY_CLOUD_API_KEY = "monument.key.cloud_api_key";

    private static final String KEY_UPLOAD_AVAILABLE = "monument.key.upload_available";
    private static final String KEY_UPLOAD_TYPE_SELECTION_REQUIRED = "monument.key.upload_type_selection_required";
    private static final String KEY_CELLULAR_UPLOAD = "monument.key.cellular_upload";
    private static final String KEY_THUMBNAILS_CACHE_SIZE = "config.thumbnails_cache_size";

    private static final String KEY_SETUP_SIGNATURE = "setup.signature";
    private static final String KEY_SETUP_SIGNATURE_TIME = "setup.signature_time";
    private static final String KEY_SETUP_AWAITING_FACTORY_RESET_CONFIRMATION = "setup.await_factory_reset_confirmation";

    private static final String KEY_SURPRISE_ME_DAY = "ui.surprise_me_day";
    private static final String KEY_SURPRISE_ME_CONTENT_IDS = "ui.surprise_me_content_ids";
    private static final String KEY_UI_THEME = "ui.theme";
    private static final String KEY_WEB_VIEW_FORCE_DARK = "ui.web_view_force_dark";

    private static final String KEY_REMOTE_ACCESS = "monument.key.remote_access";
    private static final String KEY_HIDE_UPLOADED = "monument.key.hide_uploaded";
    private static final String KEY_LOCAL_ADDRESS = "monument.key.local_address";
    private static final String KEY_REMOTE_ADDRESS = "monument.key.remote_address";
    private static final String KEY_CURRENT_CLIENT_ADDRESS_TYPE = "monument.key.current_client_address_type";
    private static final String KEY_MONUMENT_API_SPEC_VERSION = "monument.key.monument_api_spec_version";
    private static final String KEY_GETTING_TRANSACTION = "monument.key.getting_transaction";
    private static final String KEY_CONNECTION_STATUS = "monument.key.connection_status";

    /**
     * Private store for values that stay in this process's file, such as pin flags, cached network
     * data and the JSON blobs.
     */
    private final SharedPreferences preferences;
    /**
     * Second store for values such as tokens, ids, addresses and sort orders; it is typed as
     * SharedPreferences, so the same edit/apply calls work on both stores.
     */
    private final SharedPreferences multiprocessPreferences;
    /**
     * Created lazily by getGson and then reused for every JSON conversion in this class.
     */
    private Gson gson;

    /**
     * Opens both stores up front; only the Gson instance is deferred.
     */
    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("monument.preferences", Context.MODE_PRIVATE);
        multiprocessPreferences = new MultiProcessPreferences("monument.multiprocess_preferences", context);
    }

    /**
     * Serializing a fresh DeviceSetup gives the fallback JSON, so when no blob is stored the
     * result carries the field defaults (false flags, empty strings, userId -1) instead of null.
     */
    private DeviceSetup loadDeviceSetup() {
        String defaultJson = getGson().toJson(new DeviceSetup(), DeviceSetup.class);
        String setupJson = preferences.getString(KEY_MONUMENT_SETUP, defaultJson);
        return getGson().fromJson(setupJson, DeviceSetup.class);
    }

    /**
     * apply writes the in-memory store at once and the disk later, so a load right after this save
     * already sees the new blob.
     */
    private void saveDeviceSetup(DeviceSetup deviceSetup) {
        String deviceSetupJson = getGson().toJson(deviceSetup, DeviceSetup.class);
        preferences.edit().putString(KEY_MONUMENT_SETUP, deviceSetupJson).apply();
    }

    /**
     * Overwrites the whole UserSettings blob; callers must load, change and pass back the full
     * object or other fields are lost.
     */
    private void saveUserSettings(UserSettings userSettings) {
        String userSettingsJson = getGson().toJson(userSettings, UserSettings.class);
        preferences.edit().putString(KEY_USER_SETTINGS, userSettingsJson).apply();
    }

    /**
     * Same fallback pattern as loadDeviceSetup: a missing key yields a default UserSettings with
     * enabled false.
     */
    private UserSettings loadUserSettings() {
        String defaultJson = getGson().toJson(new UserSettings(), UserSettings.class);
        String setupJson = preferences.getString(KEY_USER_SETTINGS, defaultJson);
        return getGson().fromJson(setupJson, UserSettings.class);
    }

    /**
     * Not guarded by a lock; the field is only ever set to a new Gson once it is found null.
     */
    private Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * commit is used on purpose so both stores are empty when the method returns; the annotation
     * silences the lint hint that prefers apply.
     */
    @SuppressLint("ApplySharedPref")
    public void clearAll() {
        Logger.log("Clear sharedPrefs");
        // Clearing this store also drops the DeviceSetup and UserSettings blobs, so later loads
        // fall back to defaults.
        preferences.edit().clear().commit();
        multiprocessPreferences.edit().clear().commit();
    }

    public String getServiceType() {
        // The key is a literal here rather than a constant; the value defaults to "device" when
        // never set.
        return preferences.getString("service.type", "device");
    }

    public void setServiceType(String serviceType) {
        preferences.edit().putString("service.type", serviceType).apply();
    }

    /**
     * Only ever lives as JSON in the private store; the SerializedName strings, not the Java field
     * names, are the stored keys, so renaming a field is harmless but changing an annotation
     * orphans saved data.
     */
    private static class DeviceSetup {
        // App setup
        @SerializedName("isContinueEmailVerification")
        private boolean continueEmailVerification = false;
        @SerializedName("isFromExistingUser")
        private boolean fromExistingUser = false;
        @SerializedName("isConnectToExisting")
        private boolean connectToExisting = false;
        @SerializedName("isNewUser")
        private boolean newUser = false;

        @SerializedName("userName")
        private String userName = "";
        @SerializedName("userEmail")
        private String userEmail = "";
        @SerializedName("maskedEmailAddress")
        private String maskedEmailAddress = "";
        @SerializedName("userId")
        private int userId = -1;
        @SerializedName("queryToken")
        private String queryToken = "";
    }

    /**
     * Stored under KEY_USER_SETTINGS; its single field is serialized under the JSON name "a".
     */
    private static class UserSettings {
        // User settings
        @SerializedName("a")
        private Boolean enabled = false;
    }

    /**
     * Defaults to -1 when unset, while the remote counterpart defaults to 0, so callers can tell
     * an unset local value apart from zero.
     */
    public long getLastLocalTransaction() {
        return multiprocessPreferences.getLong(KEY_LAST_LOCAL_TRANSACTION, -1);
    }

    public void setLastLocalTransaction(long lastLocalTransaction) {
        multiprocessPreferences.edit().putLong(KEY_LAST_LOCAL_TRANSACTION, lastLocalTransaction).apply();
    }

    public long getLastRemoteTransaction() {
        return multiprocessPreferences.getLong(KEY_LAST_REMOTE_TRANSACTION, 0);
    }

    public void setLastRemoteTransaction(long lastRemoteTransaction) {
        multiprocessPreferences.edit().putLong(KEY_LAST_REMOTE_TRANSACTION, lastRemoteTransaction).apply();
    }

    public boolean isPinEnabled() {
        return preferences.getBoolean(KEY_PIN_ENABLED, false);
    }

    public void setPinEnabled(boolean isPinEnabled) {
        preferences.edit().putBoolean(KEY_PIN_ENABLED, isPinEnabled).apply();
    }

    public boolean isPinUseBiometric() {
        return preferences.getBoolean(KEY_PIN_USE_BIOMETRIC, false);
    }

    public void setPinUseBiometric(boolean usePinUseBiometric) {
        preferences.edit().putBoolean(KEY_PIN_USE_BIOMETRIC, usePinUseBiometric).apply();
    }

    public boolean isPinAppLaunch() {
        return preferences.getBoolean(KEY_PIN_APP_LAUNCH, false);
    }

    /**
     * Returns null until setPinHash has stored a value; the salt below follows the same rule.
     */
    public String getPinHash() {
        return multiprocessPreferences.getString(KEY_PIN_HASH, null);
    }

    public void setPinHash(String pinHash) {
        multiprocessPreferences.edit().putString(KEY_PIN_HASH, pinHash).apply();
    }

    public void setPinAppLaunch(boolean isPinAppLaunch) {
        preferences.edit().putBoolean(KEY_PIN_APP_LAUNCH, isPinAppLaunch).apply();
    }

    /**
     * Defaults to 0 when never set.
     */
    public int getPinAskDelay() {
        return preferences.getInt(KEY_PIN_ASK_DELAY, 0);
    }

    public void setPinAskDelay(int pinAskDelay) {
        preferences.edit().putInt(KEY_PIN_ASK_DELAY, pinAskDelay).apply();
    }

    public long getPinAppearAtForegroundTime() {
        return preferences.getLong(KEY_PIN_APPEAR_AT_FOREGROUND_TIME, 0);
    }

    public void setPinAppearAtForegroundTime(long pinAppearAtForegroundTime) {
        preferences.edit().putLong(KEY_PIN_APPEAR_AT_FOREGROUND_TIME, pinAppearAtForegroundTime)
                .apply();
    }

    public boolean isAwaitingResetVerification() {
        return preferences.getBoolean(KEY_PIN_AWAITING_RESET_VERIFICATION, false);
    }

    public void setAwaitingResetVerification(boolean awaitingResetVerification) {
        preferences.edit().putBoolean(KEY_PIN_AWAITING_RESET_VERIFICATION, awaitingResetVerification)
                .apply();
    }

    public String getPinSalt() {
        return multiprocessPreferences.getString(KEY_PIN_SALT, null);
    }

    public void setPinSalt(String pinSalt) {
        multiprocessPreferences.edit().putString(KEY_PIN_SALT, pinSalt).apply();
    }

    /**
     * Reads the same key that setMonumentVersion writes, with an empty string when unset.
     */
    public String elmeRaVersion() {
        return preferences.getString(PREF_MONUMENT_VERSION, "");
    }

    public void setMonumentVersion(String monumentVersion) {
        preferences.edit().putString(PREF_MONUMENT_VERSION, monumentVersion).apply();
    }

    public int getFirmwareVersion() {
        return multiprocessPreferences.getInt(KEY_FIRMWARE_VERSION, 0);
    }

    public void setFirmwareVersion(int firmwareVersion) {
        multiprocessPreferences.edit().putInt(KEY_FIRMWARE_VERSION, firmwareVersion).apply();
    }

    public boolean isFirmwareUpdateRequired() {
        return multiprocessPreferences.getBoolean(KEY_FIRMWARE_UPDATE_REQUIRED, false);
    }

    public void setFirmwareUpdateRequired(boolean firmwareUpdateRequired) {
        multiprocessPreferences.edit().putBoolean(KEY_FIRMWARE_UPDATE_REQUIRED, firmwareUpdateRequired).apply();
    }

    public boolean isDeviceMigratedM1ToM2() {
        return multiprocessPreferences.getBoolean(KEY_DEVICE_MIGRATED_M1_TO_M2, false);
    }

    public void setDeviceMigratedM1ToM2(boolean deviceMigratedM1ToM2) {
        multiprocessPreferences.edit().putBoolean(KEY_DEVICE_MIGRATED_M1_TO_M2, deviceMigratedM1ToM2).apply();
    }

    public boolean isSetupCompleted() {
        return multiprocessPreferences.getBoolean(KEY_SETUP_COMPLETED, false);
    }

    public void setSetupCompleted(boolean setupCompleted) {
        multiprocessPreferences.edit().putBoolean(KEY_SETUP_COMPLETED, setupCompleted).apply();
    }

    /**
     * Defaults to 0; getUsersToDisplay treats 0 as "no stored user" and returns an empty array in
     * that case.
     */
    public int getStoredUserId() {
        return multiprocessPreferences.getInt(KEY_USER_ID, 0);
    }

    public void setUserId(int userId) {
        multiprocessPreferences.edit().putInt(KEY_USER_ID, userId).apply();
    }

    /**
     * Lives in the private store with a default of -1, unlike the stored user id, which lives in
     * the multiprocess store with a default of 0.
     */
    public int getGlobalUserId() {
        return preferences.getInt(KEY_GLOBAL_USER_ID, -1);
    }

    public void setGlobalUserId(int userId) {
        preferences.edit().putInt(KEY_GLOBAL_USER_ID, userId).apply();
    }

    public String getSecretKey() {
        return multiprocessPreferences.getString(KEY_SECRET_KEY, null);
    }

    public void setSecretKey(String secretKey) {
        multiprocessPreferences.edit().putString(KEY_SECRET_KEY, secretKey).apply();
    }

    public String getSerialNumber() {
        return multiprocessPreferences.getString(KEY_SERIAL_NUMBER, null);
    }

    public void setSerialNumber(String serialNumber) {
        multiprocessPreferences.edit().putString(KEY_SERIAL_NUMBER, serialNumber).apply();
    }

    public int getClientId() {
        return multiprocessPreferences.getInt(KEY_CLIENT_ID, 0);
    }

    public void setClientId(int clientId) {
        multiprocessPreferences.edit().putInt(KEY_CLIENT_ID, clientId).apply();
    }

    /**
     * Defaults to 1 rather than 0 when no version has been stored.
     */
    public int getDeviceVersion() {
        return multiprocessPreferences.getInt(KEY_DEVICE_VERSION, 1);
    }

    public void setDeviceVersion(int deviceVersion) {
        multiprocessPreferences.edit().putInt(KEY_DEVICE_VERSION, deviceVersion).apply();
    }

    public String getCloudAccountStatus() {
        return preferences.getString(KEY_CLOUD_ACCOUNT_STATUS, null);
    }

    public void setCloudAccountStatus(String cloudAccountStatus) {
        preferences.edit().putString(KEY_CLOUD_ACCOUNT_STATUS, cloudAccountStatus).apply();
    }

    public String getCloudToken() {
        return multiprocessPreferences.getString(KEY_CLOUD_TOKEN, null);
    }

    public void setCloudToken(String token) {
        multiprocessPreferences.edit().putString(KEY_CLOUD_TOKEN, token).apply();
    }

    public String getCloudAccountId() {
        return multiprocessPreferences.getString(KEY_CLOUD_ACCOUNT_ID, null);
    }

    public void setCloudAccountId(String cloudAccountId) {
        multiprocessPreferences.edit().putString(KEY_CLOUD_ACCOUNT_ID, cloudAccountId).apply();
    }

    /**
     * Unlike the other cloud values this one defaults to an empty string, not null.
     */
    public String getCloudApiKey() {
        return multiprocessPreferences.getString(KEY_CLOUD_API_KEY, "");
    }

    public void setCloudApiKey(String apiKey) {
        multiprocessPreferences.edit().putString(KEY_CLOUD_API_KEY, apiKey).apply();
    }

    /**
     * Read from the DeviceSetup blob, not from the PREF_MONUMENT_EMAIL key used by elmeRaEmail;
     * the two emails are stored apart.
     */
    public String getUserEmail() {
        return loadDeviceSetup().userEmail;
    }

    /**
     * Read-modify-write of the blob: other setup fields keep their stored values.
     */
    public void setUserEmail(String userEmail) {
        DeviceSetup deviceSetup = loadDeviceSetup();
        deviceSetup.userEmail = userEmail;
        saveDeviceSetup(deviceSetup);
    }

    public String elmeRaEmail() {
        return preferences.getString(PREF_MONUMENT_EMAIL, null);
    }

    public void setMonumentEmail(String email) {
        preferences.edit().putString(PREF_MONUMENT_EMAIL, email).apply();
    }

    public boolean isUploadAvailable() {
        return multiprocessPreferences.getBoolean(KEY_UPLOAD_AVAILABLE, false);
    }

    public void setUploadAvailable(boolean uploadAvailable) {
        multiprocessPreferences.edit().putBoolean(KEY_UPLOAD_AVAILABLE, uploadAvailable).apply();
    }

    public boolean isUploadTypeSelectionRequired() {
        return multiprocessPreferences.getBoolean(KEY_UPLOAD_TYPE_SELECTION_REQUIRED, false);
    }

    public void setUploadTypeSelectionRequired(boolean uploadTypeSelectionRequired) {
        multiprocessPreferences.edit().putBoolean(KEY_UPLOAD_TYPE_SELECTION_REQUIRED,
                uploadTypeSelectionRequired).apply();
    }

    public boolean isCellularUpload() {
        return multiprocessPreferences.getBoolean(KEY_CELLULAR_UPLOAD, false);
    }

    public void setCellularUpload(boolean uploadCellular) {
        multiprocessPreferences.edit().putBoolean(KEY_CELLULAR_UPLOAD, uploadCellular).apply();
    }

    public int getThumbnailsCacheSize() {
        return multiprocessPreferences.getInt(KEY_THUMBNAILS_CACHE_SIZE, 0);
    }

    public void setThumbnailsCacheSize(int size) {
        multiprocessPreferences.edit().putInt(KEY_THUMBNAILS_CACHE_SIZE, size).apply();
    }

    public String getSetupSignature() {
        return preferences.getString(KEY_SETUP_SIGNATURE, null);
    }

    public void setSetupSignature(String setupSignature) {
        preferences.edit().putString(KEY_SETUP_SIGNATURE, setupSignature).apply();
    }

    public int getSetupSignatureTime() {
        return preferences.getInt(KEY_SETUP_SIGNATURE_TIME, 0);
    }

    public void setSetupSignatureTime(int setupSignatureTime) {
        preferences.edit().putInt(KEY_SETUP_SIGNATURE_TIME, setupSignatureTime).apply();
    }

    public long getSurpriseMeDay() {
        return preferences.getLong(KEY_SURPRISE_ME_DAY, 0);
    }

    public void setSurpriseMeDay(long day) {
        preferences.edit().putLong(KEY_SURPRISE_ME_DAY, day).apply();
    }

    /**
     * A missing key gives an empty array, so callers need no null check for the unset case.
     */
    public Integer[] getSurpriseMeContentIds() {
        final String ids = preferences.getString(KEY_SURPRISE_ME_CONTENT_IDS, null);
        if (ids == null) {
            return new Integer[]{};
        }
        return getGson().fromJson(ids, Integer[].class);
    }

    /**
     * Stored as a JSON array string, e.g. {3, 7} becomes "[3,7]", which the getter turns back into
     * Integer[].
     */
    public void setSurpriseMeContentIds(Integer[] contentIds) {
        final String json = getGson().toJson(contentIds);
        preferences.edit().putString(KEY_SURPRISE_ME_CONTENT_IDS, json).apply();
    }

    /**
     * After removal the next loadDeviceSetup returns a fresh default object built from the class
     * defaults.
     */
    public void clearDeviceSetup() {
        preferences.edit().remove(KEY_MONUMENT_SETUP).apply();
    }

    /**
     * Defaults to -1 when no theme has been chosen.
     */
    public int getUiTheme() {
        return preferences.getInt(KEY_UI_THEME, -1);
    }

    public void setUiTheme(int uiTheme) {
        preferences.edit().putInt(KEY_UI_THEME, uiTheme).apply();
    }

    public boolean isWebViewForceDark() {
        return multiprocessPreferences.getBoolean(KEY_WEB_VIEW_FORCE_DARK, false);
    }

    public void setWebViewForceDark(boolean webViewForceDark) {
        multiprocessPreferences.edit().putBoolean(KEY_WEB_VIEW_FORCE_DARK, webViewForceDark).apply();
    }

    public boolean isAwaitFactoryResetConfirmation() {
        return preferences.getBoolean(KEY_SETUP_AWAITING_FACTORY_RESET_CONFIRMATION, false);
    }

    public void setAwaitFactoryResetConfirmation(boolean awaitingConfirmation) {
        preferences.edit().putBoolean(KEY_SETUP_AWAITING_FACTORY_RESET_CONFIRMATION,
                awaitingConfirmation).apply();
    }

    public boolean isRemoteAccess() {
        return preferences.getBoolean(KEY_REMOTE_ACCESS, false);
    }

    public void setRemoteAccess(boolean remoteAccess) {
        preferences.edit().putBoolean(KEY_REMOTE_ACCESS, remoteAccess).apply();
    }

    public boolean isHideUploaded() {
        return preferences.getBoolean(KEY_HIDE_UPLOADED, false);
    }

    public void setHideUploaded(boolean hideUploaded) {
        preferences.edit().putBoolean(KEY_HIDE_UPLOADED, hideUploaded).apply();
    }

    public String getLocalAddress() {
        return multiprocessPreferences.getString(KEY_LOCAL_ADDRESS, null);
    }

    public String getRemoteAddress() {
        return multiprocessPreferences.getString(KEY_REMOTE_ADDRESS, null);
    }

    /**
     * Defaults to "local"; once setMonumentAddress runs, this slot holds an address key string
     * instead of a plain type name.
     */
    public String getCurrentClientAddressType() {
        return multiprocessPreferences.getString(KEY_CURRENT_CLIENT_ADDRESS_TYPE, "local");
    }

    public int getApiSpecVersion() {
        return multiprocessPreferences.getInt(KEY_MONUMENT_API_SPEC_VERSION, -1);
    }

    public void setApiSpecVersion(int monumentApiSpecVersion) {
        multiprocessPreferences.edit().putInt(KEY_MONUMENT_API_SPEC_VERSION, monumentApiSpecVersion)
                .apply();
    }

    public String getCachedEthernetIp() {
        return preferences.getString(KEY_CACHED_ETHERNET_IP, "");
    }

    public String getCachedWifiIp() {
        return preferences.getString(KEY_CACHED_WIFI_IP, "");
    }

    public String getCachedWifiSsid() {
        return preferences.getString(KEY_CACHED_WIFI_SSID, "");
    }

    public void setCachedEthernetIp(String cachedEthernetIp) {
        preferences.edit().putString(KEY_CACHED_ETHERNET_IP, cachedEthernetIp).apply();
    }

    public void setCachedWifiIp(String cachedWifiIp) {
        preferences.edit().putString(KEY_CACHED_WIFI_IP, cachedWifiIp).apply();
    }

    public void setCachedWifiSsid(String cachedWifiSsid) {
        preferences.edit().putString(KEY_CACHED_WIFI_SSID, cachedWifiSsid).apply();
    }

    /**
     * Defaults to true, so an unset flag reads as a transaction fetch in progress.
     */
    public boolean isGettingTransaction() {
        return multiprocessPreferences.getBoolean(KEY_GETTING_TRANSACTION, true);
    }

    public void setGettingTransaction(boolean gettingTransaction) {
        multiprocessPreferences.edit().putBoolean(KEY_GETTING_TRANSACTION, gettingTransaction).apply();
    }

    public String getConnectionStatus() {
        return multiprocessPreferences.getString(KEY_CONNECTION_STATUS, "");
    }

    public void setConnectionStatus(String connectionStatus) {
        multiprocessPreferences.edit().putString(KEY_CONNECTION_STATUS, connectionStatus).apply();
    }

    /**
     * The status defaults to 1, so a device with no stored status counts as migrated; any other
     * stored value, e.g. 0 or 2, gives false.
     */
    public boolean isThumbnailMigrated() {
        return getThumbnailMigrationStatus() == 1;
    }

    public int getThumbnailMigrationStatus() {
        return preferences.getInt(KEY_THUMBNAIL_MIGRATION_STATUS, 1);
    }

    public void setThumbnailMigrationStatus(int status) {
        preferences.edit().putInt(KEY_THUMBNAIL_MIGRATION_STATUS, status).apply();
    }

    public String getCurrentClientAddress() {
        return multiprocessPreferences.getString(getCurrentClientAddressType(), "");
    }

    /**
     * connectionType must be non-null, since equals is called on it below.
     */
    public void setMonumentAddress(String monumentAddress, String connectionType) {
        Logger.d("Set monument address: %s, %s", connectionType, monumentAddress);
        // Only the exact string "local" picks the local key; every other value, such as "remote"
        // or "vpn", writes the remote key.
        String key = "local".equals(connectionType) ? KEY_LOCAL_ADDRESS : KEY_REMOTE_ADDRESS;

        // Both puts go in one editor, so the type slot and the address are applied together and a
        // reader never sees the type point at a key from a different call.
        multiprocessPreferences.edit()
                .putString(KEY_CURRENT_CLIENT_ADDRESS_TYPE, key)
                .putString(key, monumentAddress)
                .apply();

        // Only the exact string "remote" turns remote access on; nothing here turns it off, and a
        // local address leaves the flag as it was.
        if (connectionType.equals("remote")) {
            setRemoteAccess(true);
        }
    }

    /**
     * Each call parses the whole DeviceSetup blob; these flag getters return false when nothing is
     * stored.
     */
    public boolean isNewUser() {
        return loadDeviceSetup().newUser;
    }

    public boolean isContinueEmailVerification() {
        return loadDeviceSetup().continueEmailVerification;
    }

    public boolean isConnectToExisting() {
        return loadDeviceSetup().connectToExisting;
    }

    public void setContinueEmailVerification(boolean continueEmailVerification) {
        DeviceSetup deviceSetup = loadDeviceSetup();
        deviceSetup.continueEmailVerification = continueEmailVerification;
        saveDeviceSetup(deviceSetup);
    }

    public void setConnectToExisting(boolean connectToExisting) {
        DeviceSetup deviceSetup = loadDeviceSetup();
        deviceSetup.connectToExisting = connectToExisting;
        saveDeviceSetup(deviceSetup);
    }

    public void setFcmToken(String token) {
        preferences.edit().putString(KEY_FCM_TOKEN, token).apply();
    }

    public String getFcmToken() {
        return preferences.getString(KEY_FCM_TOKEN, null);
    }

    public boolean isFcmTokenSent() {
        return preferences.getBoolean(KEY_FCM_TOKEN_SENT, false);
    }

    public void setFcmTokenSent(boolean sent) {
        preferences.edit().putBoolean(KEY_FCM_TOKEN_SENT, sent).apply();
    }

    public String getAppVersionOfLastRun() {
        return preferences.getString(KEY_APP_VERSION_OF_LAST_RUN, "");
    }

    public void setAppVersionOfLastRun(String versionName) {
        preferences.edit().putString(KEY_APP_VERSION_OF_LAST_RUN, versionName).apply();
    }

    public String getWhatsNewLastShownMajorMinorVersion() {
        return preferences.getString(KEY_WHATS_NEW_LAST_SHOWN_MAJOR_MINOR_VERSION, "");
    }

    public void setWhatsNewLastShownMajorMinorVersion(String version) {
        preferences.edit().putString(KEY_WHATS_NEW_LAST_SHOWN_MAJOR_MINOR_VERSION, version).apply();
    }

    /**
     * Defaults to true, so the dialog shows until a caller stores false.
     */
    public boolean isShowMissingSdCardDialog() {
        return preferences.getBoolean(KEY_SHOW_MISSING_SD_CARD_DIALOG, true);
    }

    public void setShowMissingSdCardDialog(boolean show) {
        preferences.edit().putBoolean(KEY_SHOW_MISSING_SD_CARD_DIALOG, show).apply();
    }

    /**
     * Uses a literal key shared with getThumbnailStorage; a typo in either string would split the
     * value.
     */
    public void setThumbnailStorage(int thumbnailStorage) {
        preferences.edit().putInt("monument.key.thumbnail_storage", thumbnailStorage).apply();
    }

    public int getThumbnailStorage() {
        return preferences.getInt("monument.key.thumbnail_storage", 0);
    }

    /**
     * Saved as a JSON array string; an empty list becomes "[]", which the getter reads as "fall
     * back to the stored user id".
     */
    public void setUsersToDisplay(List<Integer> userIds) {
        String usersJson = getGson().toJson(userIds);
        multiprocessPreferences.edit().putString(KEY_USERS_TO_DISPLAY, usersJson).apply();
    }

    /**
     * Falls back in two ways: no stored string gives {} when the stored user id is 0, else
     * {userId}; a stored empty array always gives {userId}, even {0}.
     */
    public Integer[] getUsersToDisplay() {
        String usersJson = multiprocessPreferences.getString(KEY_USERS_TO_DISPLAY, null);
        // TextUtils.isEmpty treats null and "" alike, so both take the fallback path without
        // calling Gson.
        if (TextUtils.isEmpty(usersJson)) {
            if (getStoredUserId() == 0) {
                return new Integer[]{};
            } else {
                return new Integer[]{getStoredUserId()};
            }
        }
        Integer[] userIds = getGson().fromJson(usersJson, Integer[].class);
        // Reached only for a parsed empty array, e.g. "[]" with stored user id 12 gives {12}.
        if(userIds.length<1){
            return new Integer[]{getStoredUserId()};
        } else {
            return userIds;
        }
    }

    /**
     * Sort orders are stored as enum names and returned as strings; albums default to DATE, while
     * the camera, country and faces lists default to COUNT.
     */
    public String getAlbumsSortType() {
        return multiprocessPreferences.getString(KEY_ALBUMS_SORT_TYPE, SortOrder.DATE.name());
    }

    /**
     * sortOrder must be non-null, since name() is called on it.
     */
    public void setAlbumsSortType(SortOrder sortOrder) {
        multiprocessPreferences.edit().putString(KEY_ALBUMS_SORT_TYPE, sortOrder.name()).apply();
    }

    public String getCameraListSortType() {
        return multiprocessPreferences.getString(KEY_CAMERA_LIST_SORT_TYPE, SortOrder.COUNT.name());
    }

    public void setCameraListSortType(SortOrder sortOrder) {
        multiprocessPreferences.edit().putString(KEY_CAMERA_LIST_SORT_TYPE, sortOrder.name()).apply();
    }

    public String getCountriesSortType() {
        return multiprocessPreferences.getString(KEY_COUNTRIES_SORT_TYPE, SortOrder.COUNT.name());
    }

    public void setCountriesSortType(SortOrder sortOrder) {
        multiprocessPreferences.edit().putString(KEY_COUNTRIES_SORT_TYPE, sortOrder.name()).apply();
    }

    public int getPhotoGridState() {
        return preferences.getInt("monument.key.photo_grid_state", 0);
    }

    public void setPhotoGridState(int state) {
        preferences.edit().putInt("monument.key.photo_grid_state", state).apply();
    }

    public String getFacesListSortType() {
        return multiprocessPreferences.getString(KEY_FACES_LIST_SORT_TYPE, SortOrder.COUNT.name());
    }

    public void setFacesListSortType(SortOrder sortOrder) {
        multiprocessPreferences.edit().putString(KEY_FACES_LIST_SORT_TYPE, sortOrder.name()).apply();
    }

    public boolean isAlbumHideAdded() {
        return preferences.getBoolean("monument.key.album_hide_added", false);
    }

    public void setAlbumHideAdded(boolean hideAdded) {
        preferences.edit().putBoolean("monument.key.album_hide_added", hideAdded).apply();
    }

    /**
     * Both byte counts default to 0 until set and are kept in the multiprocess store.
     */
    public long getRealmUsedBytes() {
        return multiprocessPreferences.getLong("monument.key.realm_used_bytes", 0);
    }

    public void setRealmUsedBytes(long bytes) {
        multiprocessPreferences.edit().putLong("monument.key.realm_used_bytes", bytes).apply();
    }

    public long getRealmTotalBytes() {
        return multiprocessPreferences.getLong("monument.key.realm_total_bytes", 0);
    }

    public void setRealmTotalBytes(long bytes) {
        multiprocessPreferences.edit().putLong("monument.key.realm_total_bytes", bytes).apply();
    }

    /**
     * Returns "" when no blob exists, since that is the field's default in DeviceSetup.
     */
    public String getUserName() {
        return loadDeviceSetup().userName;
    }

    public void setUserName(String username) {
        DeviceSetup deviceSetup = loadDeviceSetup();
        deviceSetup.userName = username;
        saveDeviceSetup(deviceSetup);
    }

    /**
     * Reads the "a" field of the UserSettings blob; a missing blob gives false.
     */
    public boolean isUserEnabled() {
        return loadUserSettings().enabled;
    }

    /**
     * Load, change, save: the whole UserSettings object is rewritten with the new flag.
     */
    public void setUserEnabled(boolean enabled) {
        UserSettings userSettings = loadUserSettings();
        userSettings.enabled = enabled;
        saveUserSettings(userSettings);
    }

    /**
     * Starts from the stored blob, so the fields not copied here (email and the two
     * verification/connect flags) keep their saved values.
     */
    public void saveDeviceSetupFrom(SetupViewModel setupViewModel){
        DeviceSetup deviceSetup = loadDeviceSetup();
        deviceSetup.userId = setupViewModel.getUserId();
        deviceSetup.userName = setupViewModel.getUserName();
        deviceSetup.newUser = setupViewModel.isNewUser();
        deviceSetup.fromExistingUser = setupViewModel.isFromExistingUser();
        deviceSetup.queryToken = setupViewModel.getQueryToken();
        deviceSetup.maskedEmailAddress = setupViewModel.getMaskedEmailAddress();
        saveDeviceSetup(deviceSetup);
    }

    /**
     * Copies the same six fields back through the view model's chained setters; with no stored
     * blob it pushes defaults such as userId -1 and empty strings.
     */
    public void applyDeviceSetupTo(SetupViewModel setupViewModel){
        DeviceSetup deviceSetup = loadDeviceSetup();
        setupViewModel.setUserId(deviceSetup.userId)
                .setUserName(deviceSetup.userName)
                .setNewUser(deviceSetup.newUser)
                .setFromExistingUser(deviceSetup.fromExistingUser)
                .setQueryToken(deviceSetup.queryToken)
                .setMaskedEmailAddress(deviceSetup.maskedEmailAddress);
    }

    /**
     * Taken from the DeviceSetup blob with a default of -1, separate from getStoredUserId, which
     * defaults to 0 and is held in the multiprocess store.
     */
    public int getSetupUserId() {
        return loadDeviceSetup().userId;
    }
}
