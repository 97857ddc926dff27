/*
 * Decides from stored preferences whether a device upgrade should run. It never runs when a cloud
 * account id is stored; otherwise the result depends on the device version and the firmware
 * version.
 */
package app.util

import app.preferences.PreferenceStore

object UpgradeCheck {

    @JvmStatic
    fun shouldRunUpgrade(sharedPrefsHelper: PreferenceStore) : Boolean {
        val cloudAccountId = sharedPrefsHelper.cloudAccountId

        if (cloudAccountId != null) {
            return false
        }

        return isUpgradeRequired(sharedPrefsHelper, sharedPrefsHelper.firmwareVersion)
    }

    @JvmStatic
    fun isUpgradeRequired(sharedPrefsHelper: PreferenceStore, firmwareVersion: Int): Boolean {
        val deviceVersion = sharedPrefsHelper.deviceVersion
        // For example, device version 2 with firmware 6065 requires an upgrade and with 6066 does
        // not. Device version 1 requires it only at firmware 1 or lower, and any other device
        // version never does.
        return deviceVersion == 1 && firmwareVersion <= 1 ||
            deviceVersion == 2 && firmwareVersion <= 6065
    }
}
