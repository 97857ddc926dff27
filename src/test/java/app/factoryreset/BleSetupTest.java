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

import app.preferences.PreferenceStore;
import com.elmera.stub.device.BluetoothStack;
import com.elmera.stub.device.SetupDevice;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import setup.SetupViewModel;

@RunWith(RobolectricTestRunner.class)
public class BleSetupTest {
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void newDeviceFlow() throws Exception {
        SetupDevice device = new SetupDevice("312A12-12345678", 12, false, "127.0.0.9")
                .withNetwork("Home", null).withNetwork("Office", "secret");
        BluetoothStack.putInRange(device);
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        SetupViewModel vm = new SetupViewModel();
        BleConnection ble = new BleConnection(RuntimeEnvironment.getApplication(), vm);
        DeviceInfoSetup info = new DeviceInfoSetup(ble, prefs, vm);
        List<String> ev = new ArrayList<>();
        info.start(0, s -> ev.add("state " + s), v -> ev.add("info " + v));
        until(() -> ev.contains("info 0"));
        info.readDevVersion();
        until(() -> ev.contains("state 6"));
        assertEquals("[state 0, info 0, state 6]", ev.toString());
        assertEquals("312A12-12345678", prefs.getSerialNumber());
        assertEquals(2, prefs.getDeviceVersion());

        List<String> nets = new ArrayList<>();
        ble.getDevice().setupNotification(BleUuids.wifiScanCharacteristic).flatMap(o -> o)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(b -> nets.add(new String(b)));
        until(() -> nets.contains("e"));
        assertEquals("[9Home, 7Office, e]", nets.toString());

        WifiSetup wifi = new WifiSetup(ble);
        List<String> w = new ArrayList<>();
        wifi.addListener(s -> w.add("state " + s));
        wifi.connectWifi("Office", t -> w.add("security " + t));
        until(() -> w.contains("security 2"));
        wifi.writePsk("secret", ip -> w.add("ip " + ip));
        until(() -> w.contains("ip 127.0.0.9"));
        assertEquals("[security 2, ip 127.0.0.9]", w.toString());

        ClientSetup client = new ClientSetup(ble, prefs, vm);
        List<String> c = new ArrayList<>();
        client.start("Anna", () -> c.add("failed"), () -> c.add("done"));
        until(() -> !c.isEmpty());
        assertEquals("[done]", c.toString());
        assertEquals(1, prefs.getClientId());
    }

    @Test
    public void factoryResetOverBluetooth() throws Exception {
        SetupDevice device = new SetupDevice("312A12-12345678", 12, true, "127.0.0.9");
        BluetoothStack.putInRange(device);
        BleConnection ble = new BleConnection(RuntimeEnvironment.getApplication(), new SetupViewModel());
        FactoryResetManager manager = new FactoryResetManager(ble);
        List<String> ev = new ArrayList<>();
        manager.start(validation.StringUtils.formatRsValue("312A12-12345678"), s -> ev.add("state " + s), r -> ev.add("status " + r));
        until(() -> ev.stream().anyMatch(e -> e.startsWith("status")));
        assertEquals("[state 0, status 312A12-12345678]", ev.toString());
    }
}
