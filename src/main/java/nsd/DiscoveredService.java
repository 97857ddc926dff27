/*
 * Wraps one NsdServiceInfo without copying it, so every getter reads the platform object's current
 * fields. The name never comes back as null, while the type and address pass through as the
 * platform gives them.
 */
package nsd;

import android.net.nsd.NsdServiceInfo;

import java.net.InetAddress;

/**
 * A service found on the local network by DNS-SD; its address is known once it is resolved.
 */
public class DiscoveredService {

    private final NsdServiceInfo info;

    public DiscoveredService(NsdServiceInfo info) {
        this.info = info;
    }

    /**
     * Package-private, so only code in this package, such as NsdDiscoverer passing it to
     * NsdManager.resolveService, reaches the raw platform object.
     */
    NsdServiceInfo getInfo() {
        return info;
    }

    /** The service's name, which carries what the device tells about itself. */
    public String getDescription() {
        return info.getServiceName() == null ? "" : info.getServiceName();
    }

    public String getType() {
        return info.getServiceType();
    }

    @SuppressWarnings("deprecation")
    public InetAddress getAddress() {
        return info.getHost();
    }

    @Override
    public String toString() {
        return "DiscoveredService{name=" + info.getServiceName() + ", type=" + info.getServiceType()
                + ", address=" + getAddress() + '}';
    }
}
