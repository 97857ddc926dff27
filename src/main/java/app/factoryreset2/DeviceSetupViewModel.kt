/*
 * Holds the shared setup state: the serial number, which must be set before the flow reads it, and
 * the reset query token.
 */
package app.factoryreset2

class DeviceSetupViewModel constructor() : androidx.databinding.BaseObservable() {
    lateinit var serialNumber: String
    var token: String? = null
}
