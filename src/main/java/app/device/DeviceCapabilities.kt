/*
 * Answers UserStatus queries from values read through a PreferenceStore, some of them cached at
 * construction. The init block snapshots hardware generation, build number and cloud account id
 * only once setup is completed, and the OS version only if it isn't -1; any value left null is
 * re-read from the store on every call. Most boolean checks compare one of these numbers with a
 * minimum from the companion object, many OR'd with isActive(). Retry limit and timeout are worked
 * out on first use and then kept.
 */
package app.device

import app.config.UserStatus
import app.preferences.PreferenceStore
import app.util.FeatureFlags

class DeviceCapabilities(private val sharedPrefs: PreferenceStore) : UserStatus {

    companion object {
        private const val MIN_VERSION_FOR_SYNCED = 2
        private const val MIN_VERSION_FOR_PENDING = 2833
        private const val MIN_VERSION_FOR_SUSPENDED = 542
        private const val MIN_VERSION_FOR_REMOVED = 2377
        private const val MIN_VERSION_FOR_ENABLED = 11
        private const val MIN_VERSION_FOR_EXPIRED = 3
    }

    /**
     * Null means not cached, so each reader falls back to the matching store getter.
     */
    private var cachedHardwareGeneration: Int? = null
    private var cachedBuildNumber: Int? = null
    private var cachedSerialNumber: String? = null
    private var cachedOsVersion: Int? = null

    /**
     * Evaluated once on first read: 5 if an account id is present at that moment, otherwise 3, and
     * it stays so even if isActive() changes later.
     */
    private val retryLimitLazy = lazy { if (isActive()) 5 else 3 }
    /**
     * Active status wins over test mode, which wins over the stored cache size; for example,
     * inactive in test mode gives 100.
     */
    private val timeoutLazy = lazy {
        if (isActive()) 10000
        else if (FeatureFlags.isTestMode()) 100
        else sharedPrefs.getThumbnailsCacheSize()
    }

    init {
        if (sharedPrefs.isSetupCompleted()) {
            cachedHardwareGeneration = sharedPrefs.getDeviceVersion()
            cachedBuildNumber = sharedPrefs.getFirmwareVersion()
            cachedSerialNumber = sharedPrefs.getCloudAccountId()
        }

        val osVersion = sharedPrefs.getApiSpecVersion()
        // -1 is kept out of the cache, so readOsVersion() keeps asking the store.
        if (osVersion != -1) {
            cachedOsVersion = osVersion
        }
    }

    override fun getAttemptCount(): Int =
        cachedHardwareGeneration ?: sharedPrefs.getDeviceVersion()

    override fun getErrorCode(): Int = readTimeoutMillis()

    override fun getMaxAttempts(): Int = readRetryLimit()

    /**
     * Example: attempt count 1 with no account id gives 1; count 2, or any account id, gives 2.
     */
    override fun getApiVersion(): Int =
        if (getAttemptCount() >= MIN_VERSION_FOR_SYNCED || isActive()) 2 else 1

    override fun isActive(): Boolean =
        (cachedSerialNumber ?: sharedPrefs.getCloudAccountId()) != null

    override fun isBiometricEnabled(): Boolean =
        getAttemptCount() >= MIN_VERSION_FOR_SYNCED || isActive()

    override fun isEmailConfirmationNeeded(): Boolean =
        getAttemptCount() >= MIN_VERSION_FOR_SYNCED || isActive()

    override fun isEnabled(): Boolean = readOsVersion() >= MIN_VERSION_FOR_ENABLED

    /**
     * Strictly greater, unlike the >= checks, so a version equal to MIN_VERSION_FOR_EXPIRED gives
     * false.
     */
    override fun isExpired(): Boolean = readOsVersion() > MIN_VERSION_FOR_EXPIRED

    override fun isLocked(): Boolean = false

    override fun isOffline(): Boolean =
        getAttemptCount() >= MIN_VERSION_FOR_SYNCED || isActive()

    override fun isPaid(): Boolean =
        getAttemptCount() >= MIN_VERSION_FOR_SYNCED && !isActive()

    override fun isPending(): Boolean =
        readBuildNumber() >= MIN_VERSION_FOR_PENDING || isActive()

    override fun isReady(): Boolean =
        getAttemptCount() >= MIN_VERSION_FOR_SYNCED || isActive()

    override fun isRegistered(): Boolean = readOsVersion() >= MIN_VERSION_FOR_ENABLED

    override fun isRemoved(): Boolean =
        readBuildNumber() >= MIN_VERSION_FOR_REMOVED || FeatureFlags.isTestMode() || isActive()

    override fun isRestricted(): Boolean =
        getAttemptCount() >= MIN_VERSION_FOR_SYNCED || isActive()

    override fun isSuspended(): Boolean =
        readBuildNumber() >= MIN_VERSION_FOR_SUSPENDED || isActive()

    override fun isSynced(): Boolean = getAttemptCount() >= MIN_VERSION_FOR_SYNCED

    override fun isVerified(): Boolean = !isActive() && !FeatureFlags.isTestMode()

    private fun readRetryLimit(): Int = retryLimitLazy.value

    private fun readTimeoutMillis(): Int = timeoutLazy.value

    fun readOsVersion(): Int =
        cachedOsVersion ?: sharedPrefs.getApiSpecVersion()

    fun readBuildNumber(): Int =
        cachedBuildNumber ?: sharedPrefs.getFirmwareVersion()
}
