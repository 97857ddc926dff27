// Stand-in for the storage device's Bluetooth side (not its firmware); see the class comment and README.
package com.elmera.stub.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.factoryreset.BleUuids;
import com.elmera.stub.server.DeviceServer;

/**
 * STAND-IN for the photo-storage device's Bluetooth side (not its firmware): one GATT service with
 * the setup characteristics the app reads, writes and subscribes to. It keeps what the app sends it
 * (time, Wi-Fi name and password, user name, client) and answers as the device does: its info and
 * version, the Wi-Fi networks it sees, whether a network needs a password, whether it joined, its
 * address, a new client id and secret, and the factory reset status. Given the server that stands
 * for its HTTP side, the user and client it makes are the server's. Whoever plays the Bluetooth
 * stack hands the app's connection to {@link #attach} and each write that reaches the device to
 * {@link #written}.
 */
public class SetupDevice {
    public static final UUID SERVICE_UUID = UUID.fromString("14cfaabe-27fe-48d4-a916-f9436bd06000");
    public static final UUID NOTIFY_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final BluetoothGattService service =
            new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String serialNumber;
    private final int version;
    private final boolean setUp;
    private final String address;
    /** Its HTTP side, or null. */
    private final DeviceServer server;
    /** Networks the device sees, with their password; null for an open network. */
    private final Map<String, String> networks = new LinkedHashMap<>();
    private final List<String> writes = new ArrayList<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback callback;
    private String ssid;
    private String password;
    private boolean online;
    private String resetStatus = "";
    private int clientCount;
    private String userName;
    private String globalUserId;

    /**
     * @param serialNumber the serial it reports, e.g. "312A12-12345678" (312 is the second generation)
     * @param version the version byte it reports, 10 and above for the second generation
     * @param setUp whether it was set up before
     * @param address the address it reports once it joined a network
     */
    public SetupDevice(String serialNumber, int version, boolean setUp, String address) {
        this(serialNumber, version, setUp, address, null);
    }

    /** The Bluetooth side of the device the server stands for: its serial, its address and its users. */
    public SetupDevice(DeviceServer server, int version, boolean setUp) {
        this(server.getSerial(), version, setUp, server.getHost(), server);
    }

    private SetupDevice(String serialNumber, int version, boolean setUp, String address, DeviceServer server) {
        this.server = server;
        this.serialNumber = serialNumber;
        this.version = version;
        this.setUp = setUp;
        this.address = address;
        for (UUID uuid : Arrays.asList(BleUuids.devInfoUuid, BleUuids.rsStatusUuid, BleUuids.wifiScanCharacteristic,
                BleUuids.wifiSsidUuid, BleUuids.wifiPskUuid, BleUuids.wifiConnectUuid, BleUuids.wifiStatusUuid,
                BleUuids.ipAddressUuid, BleUuids.connectivityInfoUuid, BleUuids.userNameUuid,
                BleUuids.globalUserIdUuid, BleUuids.clientAddUuid, BleUuids.clientSecretKeyUuid)) {
            service.addCharacteristic(new Characteristic(uuid));
        }
        store(BleUuids.rsStatusUuid, new byte[]{(byte) version});
        store(BleUuids.ipAddressUuid, new byte[0]);
        updateInfo();
    }

    /** Adds a network the device can see; a null password makes it open. */
    public SetupDevice withNetwork(String name, String networkPassword) {
        networks.put(name, networkPassword);
        return this;
    }

    /** Makes the device already online, as when its cable is plugged into the router. */
    public SetupDevice online() {
        online = true;
        store(BleUuids.ipAddressUuid, address.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public BluetoothGattService getService() {
        return service;
    }

    /** Its advertisement: flags and the complete list of 128-bit service UUIDs (its service). */
    public byte[] getAdvertisement() {
        byte[] data = new byte[3 + 2 + 16];
        data[0] = 2;
        data[1] = 0x01;
        data[2] = 0x06;
        data[3] = 17;
        data[4] = 0x07;
        long low = SERVICE_UUID.getLeastSignificantBits();
        long high = SERVICE_UUID.getMostSignificantBits();
        for (int i = 0; i < 8; i++) {
            data[5 + i] = (byte) (low >>> (8 * i));
            data[13 + i] = (byte) (high >>> (8 * i));
        }
        return data;
    }

    /** Takes the app's connection: the device answers through its callback. */
    public void attach(BluetoothGatt gatt, BluetoothGattCallback callback) {
        this.gatt = gatt;
        this.callback = callback;
    }

    /** A write of the app reached the device (the phone's stack reported it written). */
    public void written(BluetoothGattCharacteristic characteristic) {
        onWrite(characteristic.getUuid(), characteristic.getValue().clone());
    }

    /** The app wrote a notify descriptor: it subscribes to that characteristic or ends it. */
    public void written(BluetoothGattDescriptor descriptor) {
        Characteristic characteristic = (Characteristic) descriptor.getCharacteristic();
        boolean subscribe = descriptor.getValue().length > 0 && descriptor.getValue()[0] != 0;
        if (subscribe && !characteristic.subscribed) {
            characteristic.subscribed = true;
            handler.post(() -> onSubscribed(characteristic.getUuid()));
        } else if (!subscribe) {
            characteristic.subscribed = false;
        }
    }

    /** What the app wrote, as "characteristic=value", in order. */
    public List<String> getWrites() {
        return writes;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    private void onWrite(UUID uuid, byte[] value) {
        String text = new String(value, StandardCharsets.UTF_8);
        writes.add(uuid + "=" + text);
        if (uuid.equals(BleUuids.connectivityInfoUuid)) {
            notify(uuid, (online ? "1" : "0").getBytes(StandardCharsets.UTF_8));
        } else if (uuid.equals(BleUuids.wifiSsidUuid)) {
            ssid = text;
            int security = networks.containsKey(text) && networks.get(text) == null ? 0 : 2;
            notify(BleUuids.wifiStatusUuid, new byte[]{1, 0, (byte) security});
        } else if (uuid.equals(BleUuids.wifiPskUuid)) {
            password = text;
        } else if (uuid.equals(BleUuids.wifiConnectUuid)) {
            online = networks.containsKey(ssid) && (networks.get(ssid) == null || networks.get(ssid).equals(password));
            if (online) {
                store(BleUuids.ipAddressUuid, address.getBytes(StandardCharsets.UTF_8));
            }
            notify(BleUuids.wifiStatusUuid, new byte[]{(byte) (online ? 5 : 0)});
        } else if (uuid.equals(BleUuids.userNameUuid)) {
            userName = text;
        } else if (uuid.equals(BleUuids.globalUserIdUuid)) {
            globalUserId = text;
        } else if (uuid.equals(BleUuids.clientAddUuid) && text.equals("1;1")) {
            clientCount++;
            byte[] secret = ("secret-" + clientCount).getBytes(StandardCharsets.UTF_8);
            int clientId = clientCount;
            if (server != null) {
                // A client of the user whose id GLOBAL_USER_ID gave, when the server holds it, under the
                // name written before; else of a new user of that name ("Owner" when none was written).
                int userId = globalUserId == null ? 0 : Integer.parseInt(globalUserId);
                if (server.getRow("User", userId) == null) {
                    userId = server.addUser(userName == null ? "Owner" : userName, null);
                } else if (userName != null) {
                    server.renameUser(userId, userName);
                }
                DeviceServer.ClientCredentials client = server.addClient(userId);
                // The key's bytes: the app stores them as hex text, which is the server's key.
                secret = HexFormat.of().parseHex(client.secretKey);
                clientId = client.clientId;
            }
            store(BleUuids.clientSecretKeyUuid, secret);
            notify(uuid, String.valueOf(clientId).getBytes(StandardCharsets.UTF_8));
        } else if (uuid.equals(BleUuids.devInfoUuid) && text.startsWith("RS;")) {
            resetStatus = text.substring(3).equalsIgnoreCase(serialNumber) ? "RS1" : "RS0";
            updateInfo();
        }
    }

    private void onSubscribed(UUID uuid) {
        if (uuid.equals(BleUuids.wifiScanCharacteristic)) {
            for (Map.Entry<String, String> network : networks.entrySet()) {
                notify(uuid, ((network.getValue() == null ? "9" : "7") + network.getKey()).getBytes(StandardCharsets.UTF_8));
            }
            notify(uuid, "e".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** "generation;set-up flag (0 when set up);serial;reset status" */
    private void updateInfo() {
        String info = (version >= 10 ? "2" : "1") + ";" + (setUp ? "0" : "1") + ";" + serialNumber + ";" + resetStatus;
        store(BleUuids.devInfoUuid, info.getBytes(StandardCharsets.UTF_8));
    }

    private void store(UUID uuid, byte[] value) {
        ((Characteristic) service.getCharacteristic(uuid)).store(value);
    }

    @SuppressWarnings("deprecation")
    private void notify(UUID uuid, byte[] value) {
        handler.post(() -> {
            Characteristic characteristic = (Characteristic) service.getCharacteristic(uuid);
            characteristic.store(value);
            if (callback != null && characteristic.subscribed) {
                callback.onCharacteristicChanged(gatt, characteristic);
            }
        });
    }

    private static class Characteristic extends BluetoothGattCharacteristic {
        boolean subscribed;

        Characteristic(UUID uuid) {
            super(uuid, PROPERTY_READ | PROPERTY_WRITE | PROPERTY_NOTIFY, PERMISSION_READ | PERMISSION_WRITE);
            addDescriptor(new BluetoothGattDescriptor(NOTIFY_DESCRIPTOR_UUID, BluetoothGattDescriptor.PERMISSION_READ
                    | BluetoothGattDescriptor.PERMISSION_WRITE));
        }

        void store(byte[] value) {
            setValue(value);
        }
    }
}
