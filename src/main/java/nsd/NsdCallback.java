/*
 * Each call gets a freshly built wrapper, so found, resolved and lost calls for one service never
 * pass the same object.
 */
package nsd;

/**
 * Hears a discovery run of NsdDiscoverer.
 */
public interface NsdCallback {

    /**
     * With auto-resolve on, this call comes before the resolve for the same service starts.
     */
    void onServiceFound(DiscoveredService service);

    void onServiceResolved(DiscoveredService service);

    void onServiceLost(DiscoveredService service);

    /** The discovery or a resolve failed with the NsdManager error code; source tells which. */
    void onError(String serviceType, int errorCode, String source);

    /** The discovery ran for its whole timeout and stopped. */
    void onDiscoveryFinished();
}
