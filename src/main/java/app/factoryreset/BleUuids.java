/*
 * BLE characteristic UUIDs shared by the factory reset and Wi-Fi setup code. Sixteen base
 * constants share one prefix and differ only in their last hex digits. Role-named fields below are
 * aliases that point at those base constants, so changing a base constant also changes every alias
 * that refers to it. All fields are implicitly public static final because they are declared in an
 * interface.
 */
package app.factoryreset;

import java.util.UUID;

public interface BleUuids {

    /**
     * The field names repeat the last four hex digits of each UUID.
     */
    UUID characteristic6010 = UUID.fromString("14cfaabe-27fe-48d4-a916-f9436bd06010");
    UUID characteristic6020 = UUID.fromString("14cfaabe-27fe-48d4-a916-f9436bd06020");
    UUID characteristic6030 = UUID.fromString("14cfaabe-27fe-48d4-a916-f9436bd06030");
    UUID characteristic6040 = UUID.fromString("14cfaabe-27fe-48d4-a916-f9436bd06040");
    UUID characteristic6050 = UUID.fromString("14cfaabe-27fe-48d4-a916-f9436bd06050");
    UUID characteristic6060 = UUID.fromString("14cfaabe-27fe-48d4-a916-f9436bd06060");
    UUID characteristic6070 = UUID.fromString("14cfaabe-27fe-48d4-a916-f9436bd06070");
    /**
     * FactoryResetManager writes the serial number to this characteristic and then reads it back
     * to get the reset status.
     */
    UUID devInfoUuid = UUID.fromString("14cfaabe-27fe-48d4-a916-f9436bd06080");
    /**
     * FactoryResetManager reads this first in each session; any successful read moves on to the
     * devInfoUuid write, whatever the value.
     */
    UUID rsStatusUuid = UUID.fromString("14cfaabe-27fe-48d4-a916-f9436bd06090");
    UUID characteristic6100 = UUID.fromString("14cfaabe-27fe-48d4-a916-f9436bd06100");
    UUID characteristic60a0 = UUID.fromString("14cfaabe-27fe-48d4-a916-f9436bd060a0");
    UUID characteristic60b0 = UUID.fromString("14cfaabe-27fe-48d4-a916-f9436bd060b0");
    UUID characteristic60c0 = UUID.fromString("14cfaabe-27fe-48d4-a916-f9436bd060c0");
    UUID characteristic60d0 = UUID.fromString("14cfaabe-27fe-48d4-a916-f9436bd060d0");
    UUID characteristic60e0 = UUID.fromString("14cfaabe-27fe-48d4-a916-f9436bd060e0");
    UUID characteristic60f0 = UUID.fromString("14cfaabe-27fe-48d4-a916-f9436bd060f0");

    /** Notifies the networks the device finds, one per value, then "e". */
    UUID wifiScanCharacteristic = characteristic6010;
    /**
     * These aliases carry no UUID of their own; each one resolves to the base constant it names.
     */
    UUID wifiSsidUuid = characteristic6020;
    UUID wifiPskUuid = characteristic6030;
    UUID wifiConnectUuid = characteristic6040;
    /** Notifies the Wi-Fi status; the third byte carries the security type of the chosen network. */
    UUID wifiStatusUuid = characteristic6050;
    UUID ipAddressUuid = characteristic6060;
    UUID connectivityInfoUuid = characteristic6070;
    UUID userNameUuid = characteristic60a0;
    UUID globalUserIdUuid = characteristic60b0;
    UUID clientAddUuid = characteristic60c0;
    UUID clientSecretKeyUuid = characteristic60d0;
    /**
     * A second name for the same UUID as clientSecretKeyUuid, so both resolve to
     * characteristic60d0.
     */
    UUID clientSecretCharacteristic = clientSecretKeyUuid;
}
