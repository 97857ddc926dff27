package app.config;

/**
 * User state flags and counters; getAttemptCount and getMaxAttempts together bound retries, and
 * getApiVersion gives the device API version.
 */
public interface UserStatus {
    boolean isLocked();

    int getAttemptCount();

    boolean isBiometricEnabled();

    int getMaxAttempts();

    int getApiVersion();

    boolean isRegistered();

    boolean isActive();

    boolean isVerified();

    boolean isPending();

    int getErrorCode();

    boolean isExpired();

    boolean isSynced();

    boolean isEnabled();

    boolean isRemoved();

    boolean isReady();

    boolean isEmailConfirmationNeeded();

    boolean isOffline();

    boolean isSuspended();

    boolean isRestricted();

    boolean isPaid();
}
