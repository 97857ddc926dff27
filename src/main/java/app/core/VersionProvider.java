package app.core;

final class VersionProvider {
    public static final VersionProvider instance = new VersionProvider();

    private VersionProvider() {
    }

    /**
     * Every call builds a new Version object for 1.7.22, so compare results by value, not by
     * identity.
     */
    public static final Version getVersion() {
        return new Version(1, 7, 22);
    }
}
