package app.config;

/**
 * User state flags and counters; getAttemptCount and getMaxAttempts together bound retries, and
 * getRetryDelay gives the wait between them.
 */
public interface UserStatus {
    boolean isLocked();

    int getAttemptCount();

    boolean isBiometricEnabled();

    int getMaxAttempts();

    int getRetryDelay();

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
