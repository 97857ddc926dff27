/*
 * Runs a Bluetooth factory reset against a SetupDevice placed in range of the BluetoothStack. A
 * BleConnection feeds a FactoryResetManager, whose start takes the formatted serial and two
 * callbacks that append state and status events to a list. The until helper idles the main looper
 * in 25 ms steps, up to 2000 rounds (about fifty seconds), until a status event arrives. The
 * expected sequence is one state event with 0, followed by the status carrying the device's
 * serial.
 */
package app.factoryreset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.elmera.stub.device.BluetoothStack;
import com.elmera.stub.device.SetupDevice;
import io.reactivex.plugins.RxJavaPlugins;
import setup.SetupViewModel;

/**
 * Factory reset over Bluetooth (a device without the cloud reset): the serial the user
 * typed goes to the device, which answers with its reset status and serial.
 */
@RunWith(RobolectricTestRunner.class)
public class BleSetupTest {
    @After
    public void tearDown() {
        // Clears any RxJava plugin hooks so they do not carry into other tests.
        RxJavaPlugins.reset();
    }

    private void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void factoryResetOverBluetooth() throws Exception {
        SetupDevice device = new SetupDevice("312A12-12345678", 12, true, "127.0.0.9");
        BluetoothStack.putInRange(device);
        BleConnection ble = new BleConnection(RuntimeEnvironment.getApplication(), new SetupViewModel());
        FactoryResetManager manager = new FactoryResetManager(ble);
        List<String> ev = new ArrayList<>();
        // The serial passes through formatRsValue before it is sent, as a typed value would.
        manager.start(validation.StringUtils.formatRsValue("312A12-12345678"), s -> ev.add("state " + s), r -> ev.add("status " + r));
        until(() -> ev.stream().anyMatch(e -> e.startsWith("status")));
        assertEquals("[state 0, status 312A12-12345678]", ev.toString());
    }
}
