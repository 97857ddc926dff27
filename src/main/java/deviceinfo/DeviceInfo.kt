/*
 * Wraps a raw device-info byte array. The bytes are split into string fields once at construction,
 * and each property is computed from those fields on first read and then cached.
 */
package deviceinfo

import app.util.ByteUtils
import java.util.Arrays

class DeviceInfo(info: ByteArray) {

    private val infoValues: Array<String> = ByteUtils.splitFields(info)
    private val emulatorFlag = lazy { ByteUtils.isFlagZero(infoValues) }
    private val modelNameValue = lazy { ByteUtils.getField2(infoValues) }
    private val osVersionValue = lazy { ByteUtils.getField3(infoValues) }

    val isEmulator: Boolean
        get() = emulatorFlag.value

    val modelName: String
        get() = modelNameValue.value

    val osVersion: String
        get() = osVersionValue.value

    override fun toString(): String {
        return "DeviceInfo(deviceInfo=${Arrays.toString(infoValues)})"
    }

}
