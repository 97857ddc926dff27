package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import logging.Logger;
import nsd.DiscoveredService;
import nsd.NsdCallback;
import nsd.NsdDiscoverer;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility for managing WiFi service discovery.
 *
 * This utility allows for a device connected on the same WiFi
 * network to be discovered. The demarcator used is its serial number,
 * which is parsed from the service info of the discovered device.
 *
 * The only responsibility of this class is to pick up when IP addresses
 * have been found and are resolved.
 *
 * NOTE that this class is intended for single shot discovery. Calling
 * stopDiscovery will explicitly release the Nsd discoverer, so discovery
 * has to be started again to be resumed.
 */
public class WifiServiceDiscovery {
    /**
     * Pattern to extract the appropriate serial number;
     */
    private Pattern serialPattern;
    /**
     * Regex pattern to extract the serial number when no serial number prefix is given
     */
    private static final Pattern DEFAULT_SERIAL_PATTERN = Pattern.compile("");

    private String serialNumber;
    private final NsdDiscoverer nsdDiscoverer;
    private final WifiManager wifiManager;
    private WifiManager.MulticastLock multicastLock;

    private Disposable subscription;
    private PublishSubject<LocalMonument> serviceEmitter;

    private final DiscoveryListener discoveryListener = new DiscoveryListener();

    /**
     * Constructor. Configures the nsdDiscoverer before discovery.
     */
    public WifiServiceDiscovery(Context context) {
        nsdDiscoverer = new NsdDiscoverer(context);
        nsdDiscoverer.setDiscoveryTimeout(20);
        nsdDiscoverer.setLogEnabled(true);
        nsdDiscoverer.setAutoResolveEnabled(false);
        /*
        * Extra MulticastLock is necessary for getting the NSD to function.
        */
        wifiManager = (WifiManager) context.getApplicationContext()
            .getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Parse the service's serial number from the service info, if there is one.
     */
    private String extractSerial(DiscoveredService service) {
        Matcher matcher = serialPattern.matcher(service.getDescription().trim());
        if (matcher.find()) {
            String foundSerial = matcher.group(1);
            if (foundSerial != null) {
                return foundSerial.toUpperCase(Locale.ROOT);
            }
        }
        return null;
    }

    private void publishError(String msg) {
        Logger.w("Publish error: %s", msg);
        if (serviceEmitter != null && serviceEmitter.hasObservers() && !serviceEmitter.hasThrowable()) {
            serviceEmitter.onError(new Throwable(msg));
        }
    }

    private void publishResolved(LocalMonument localDevice) {
        Logger.w("Publish resolved service: %s", localDevice.toString());
        if (serviceEmitter != null && serviceEmitter.hasObservers() && !serviceEmitter.hasComplete()) {
            serviceEmitter.onNext(localDevice);
        }
    }

    /**
     * Start discovery process, and publish any discovered WiFi IP addresses through the given
     * listener.
     *
     * @param serialNumber - serial number of a device. If set, only a device with that serial will
     *                     be discovered (otherwise any device in the discovery range of the WiFi
     *                     network will be discovered and published)
     */
    @SuppressLint("CheckResult")
    synchronized void startDiscovery(
        Consumer<LocalMonument> onNext,
        Consumer<Throwable> onError,
        String serialNumber,
        String serialNumberPrefix
    ) {
        if (nsdDiscoverer.isDiscoveryRunning()) {
            Logger.w("Ip discovery service is already running!");
            return;
        }
        Logger.d("Start discovery: serialNumber=" + serialNumber + ", serialNumberPrefix=" + serialNumberPrefix);
        this.serialNumber = serialNumber;

        // Create serial number pattern
        if (serialNumberPrefix != null) {
            serialPattern = Pattern.compile("" + serialNumberPrefix + "");
        } else {
            serialPattern = DEFAULT_SERIAL_PATTERN;
        }
        serviceEmitter = PublishSubject.create();
        subscription = serviceEmitter.subscribe(onNext, onError);

        multicastLock = wifiManager.createMulticastLock("multicastlock");
        multicastLock.setReferenceCounted(true);
        multicastLock.acquire();

        nsdDiscoverer.setListener(discoveryListener);
        nsdDiscoverer.startDiscovery("_workstation._tcp.");
    }

    /**
     * Will also release the nsdDiscoverer.
     */
    void stopDiscovery() {
        Logger.d("Stop discovery: serialNumber=%s", serialNumber);
        serviceEmitter = null;
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
        nsdDiscoverer.stopDiscovery();
        nsdDiscoverer.release();
        if (multicastLock != null) {
            if (multicastLock.isHeld()) {
                multicastLock.release();
            }
            multicastLock = null;
        }
    }

    public static int getDeviceType(String serialNumber) {
        if (serialNumber.startsWith("217")) {
            return 1;
        }
        return 2;
    }

    private class DiscoveryListener implements NsdCallback {

        @Override
        public void onServiceFound(DiscoveredService serviceInfo) {
            Logger.d("Found: %s", serviceInfo.toString());
            String extractedSerial = extractSerial(serviceInfo);
            if (extractedSerial == null) {
                return;
            }
            // Devices with another serial number are filtered out.
            if (serialNumber != null && !extractedSerial.equals(serialNumber)) {
                Logger.d("Serial number doesn't match, skip the service");
                return;
            }
            serialNumber = extractedSerial;
            nsdDiscoverer.resolveService(serviceInfo);
        }

        @Override
        public void onError(String serviceType, int startDiscoveryErrorCode, String source) {
            publishError(
                "NSD error: " + "code=" + startDiscoveryErrorCode +
                    ", message=" + serviceType + ", source=" + source
            );
        }

        @Override
        public void onServiceLost(DiscoveredService serviceInfo) {
            if (matchesSerial(serviceInfo)) {
                publishError("Service has been lost: " + serviceInfo);
            }
        }

        @Override
        public void onDiscoveryFinished() {
            if (serviceEmitter != null && !serviceEmitter.hasComplete()) {
                publishError("Discovery has been finished due to timeout.");
            }
        }

        /**
         * Resolved IP addresses that match serial number will be published to the service
         * listener.
         */
        @Override
        public void onServiceResolved(DiscoveredService serviceInfo) {
            InetAddress inetAddress = serviceInfo.getAddress();
            Logger.d("Resolved: %s", serviceInfo.toString());
            if (inetAddress instanceof Inet6Address) {
                Logger.w("IPV6 resolved");
                return;
            }
            if (serialNumber == null) {
                serialNumber = extractSerial(serviceInfo);
            }
            String ip = inetAddress.getHostAddress();
            if (serialNumber != null && ip != null) {
                publishResolved(new LocalMonument(serialNumber, ip));
            }
        }
    }

    private boolean matchesSerial(DiscoveredService serviceInfo) {
        String extractedSerial = extractSerial(serviceInfo);
        return extractedSerial != null && extractedSerial.equals(serialNumber);
    }
}
