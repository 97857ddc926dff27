package app.settings;

/**
 * Settings entries, each with a fixed key returned by getDbKey. Every key is its constant's name
 * in lower case, for example SETUP_INFO has the key setup_info.
 */
public enum  SettingsSection {
    FIRMWARE_UPDATE("firmware_update"),
    INACTIVE_DRIVE("inactive_drive"),
    SDCARD_ERROR("sdcard_error"),
    STORAGE_DETAILS("storage_details"),
    FWUPDATE_APPMSG("fwupdate_appmsg"),
    REMOTE_ACCESS("remote_access"),
    FREE_UP_SPACE("free_up_space"),
    CONTACT_US("contact_us"),
    SETUP_INFO("setup_info");

    private final String dbKey;

    SettingsSection(String dbKey) {
        this.dbKey = dbKey;
    }

    public final String getDbKey() {
        return dbKey;
    }
}
