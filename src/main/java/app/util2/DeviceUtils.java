/*
 * Returns the device manufacturer and model strings from android.os.Build.
 */
package app.util2;

import android.os.Build;

public final class DeviceUtils {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

}
