/*
 * Runs a device setup over BLE and the cloud API. startSetup writes the formatted serial to
 * DEV_INFO, or scans first if no connection exists. Each successful write is read back, and only a
 * read whose parsed osVersion is "RS1" goes on: it saves the serial and device type, writes a
 * fixed DEV_INFO value and requests a reset. BLE and network results are observed on the main
 * thread before they reach the view. detachView releases the BLE connection.
 */
package app.factoryreset2

import android.annotation.SuppressLint
import app.base.view.BasePresenter
import app.factoryreset.BleConnection
import app.factoryreset.BleUuids
import app.network.error.ApiError
import app.network.error.ResultCallback
import app.preferences.PreferenceStore
import validation.StringUtils
import app.util.CurrentUser
import app.util.MonumentApiClient
import app.util.WifiServiceDiscovery
import com.elmera.android.R
import com.elmera.commons.model.device.DeviceResetRequest
import com.elmera.commons.model.device.DeviceResetResponse
import deviceinfo.DeviceInfo
import timber.log.Timber

class DeviceSetupPresenter constructor(
        private val networkHelper: MonumentApiClient,
        private val viewModel: DeviceSetupViewModel,
        private val sharedPrefsHelper: PreferenceStore,
        private val bluetoothConnectionManager: BleConnection
) : BasePresenter<FactoryResetCallbacks>(), FactoryResetView {

    /**
     * Writes a fixed formatted value to DEV_INFO. The outcome is only logged, so a failed write
     * does not stop the reset request that handleReadResponse starts right after it.
     */
    @SuppressLint("CheckResult")
    private fun writeFixedDevInfo() {
        val fixedDevInfo = StringUtils.formatRsValue("217a12-00000000")
        bluetoothConnectionManager.connection.writeCharacteristic(BleUuids.devInfoUuid, fixedDevInfo.toByteArray())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(::logWrite, ::logWriteError)
    }

    /**
     * The serial is passed through so handleReadResponse can store it. A read failure shows the
     * kernel error.
     */
    @SuppressLint("CheckResult")
    private fun readDevInfo(serialNumber: String) {
        bluetoothConnectionManager.connection.readCharacteristic(BleUuids.devInfoUuid)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ value -> handleReadResponse(value, serialNumber) }, ::logReadError)
    }

    private fun onBleScanResult(reason: Int) {
        Timber.d("BLE scan result: %s", reason)
        // Zero means the scan succeeded and the DEV_INFO write follows; any other reason ends the
        // flow through showNotFound.
        if (reason == 0) {
            writeDevInfo(viewModel.serialNumber)
        } else {
            view?.showNotFound()
        }
    }

    /**
     * Serials whose device type is 1 use resetDeviceBySerial, and every other type sends a
     * DeviceResetRequest. Both calls run on the io scheduler.
     */
    private fun resetDevice(serialNumber: String) {
        (if (WifiServiceDiscovery.getDeviceType(serialNumber) == 1) {
            networkHelper.cloudApi.get().resetDeviceBySerial(serialNumber)
        } else {
            // A userId of 0 is sent as null.
            val userId = if (CurrentUser.userId != 0) CurrentUser.userId else null
            val deviceResetRequest = DeviceResetRequest(serialNumber, userId)
            networkHelper.cloudApi.get().requestDeviceReset(deviceResetRequest)
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : ResultCallback<DeviceResetResponse>() {
                    override fun onSuccess(response: DeviceResetResponse) {
                        val queryToken = response.queryToken
                        // The token and the awaiting-confirmation flag are set only when the
                        // response carries a token, while onMonumentConnected is called either
                        // way.
                        if (queryToken != null) {
                            viewModel.token = queryToken
                            sharedPrefsHelper.setAwaitFactoryResetConfirmation(true)
                        }
                        view?.onMonumentConnected()
                    }

                    override fun onApiError(error: ApiError) {
                        // API errors go to the view, and no preference is changed.
                        view?.showResult(error)
                    }
                })
    }

    /**
     * Writes the formatted serial to DEV_INFO and reads it back on success. A write failure shows
     * the kernel error, and no read happens.
     */
    @SuppressLint("CheckResult")
    private fun writeDevInfo(serialNumber: String) {
        val devInfo = StringUtils.formatRsValue(serialNumber)
        bluetoothConnectionManager.connection.writeCharacteristic(BleUuids.devInfoUuid, devInfo.toByteArray())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ value ->
                    Timber.d("Write DEV_INFO: " + String(value))
                    readDevInfo(serialNumber)
                },
                        { t ->
                            Timber.e(t, "Failed to write to DEV_INFO")
                            view?.showKernelError()
                        })
    }


    /**
     * The searching state is shown before either branch starts, so the scan or write result
     * follows it.
     */
    fun startSetup() {
        view?.showSearching()
        if (bluetoothConnectionManager.isConnected()) {
            writeDevInfo(viewModel.serialNumber)
        } else {
            bluetoothConnectionManager.startScan(::onBleScanResult)
        }
    }

    /**
     * Releasing BLE here ties the connection's lifetime to the attached view.
     */
    override fun detachView() {
        super.detachView()
        bluetoothConnectionManager.release()
    }

    private fun handleReadResponse(value: ByteArray, serialNumber: String) {
        Timber.d("Read DEV_INFO: " + String(value))
        val deviceInfo = DeviceInfo(value)
        // Only an osVersion of exactly "RS1" continues. Anything else shows the wrong-serial error
        // and stores nothing.
        if (deviceInfo.osVersion != "RS1") {
            view?.showWrongSerialError()
        } else {
            sharedPrefsHelper.setSerialNumber(serialNumber)
            // The device type is derived from the serial the same way resetDevice derives it.
            sharedPrefsHelper.setDeviceVersion(WifiServiceDiscovery.getDeviceType(serialNumber))
            // The fixed write and the reset request start together, and neither waits for the
            // other.
            writeFixedDevInfo()
            resetDevice(serialNumber)
        }
    }


    override fun showConfirmation() {
        view?.showConfirmation()
    }

    override fun showProgress() {
        view?.openUrlFromResource(R.string.generic_troubleshooting_link)
    }

    override fun showReset() {
        view?.retrySearch()
    }

    private fun logWrite(value: ByteArray) {
        Timber.d("Write DEV_INFO: " + String(value))
    }

    private fun logWriteError(t: Throwable) {
        Timber.e(t, "Failed to write to DEV_INFO")
    }

    /**
     * Unlike the two write loggers above, a read failure also updates the view.
     */
    private fun logReadError(t: Throwable) {
        Timber.e(t, "Failed to read from DEV_INFO")
        view?.showKernelError()
    }
}
