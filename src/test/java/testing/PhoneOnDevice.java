package testing;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.elmera.stub.server.DeviceServer;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.preferences.PreferenceStore;
import app.util.CurrentUser;
import app.util.MonumentApiClient;
import io.realm.Realm;
import io.realm.RealmModel;

/**
 * The server stand-in with one user, and this phone signed in to it as that user's client at the
 * device's local address (what the setup leaves: DeviceFixture), with the app's API client over it.
 */
public final class PhoneOnDevice {
    public final DeviceServer server;
    public final int userId;
    public final PreferenceStore preferences;
    public final MonumentApiClient api;

    public PhoneOnDevice() throws Exception {
        final DeviceFixture device = new DeviceFixture();
        server = device.server;
        userId = device.userId;
        final Context context = RuntimeEnvironment.getApplication();
        preferences = device.setUpPhone(context);
        preferences.setConnectionStatus("Connected");
        api = DeviceFixture.apiClient(context, preferences);
        Realm.init(context);
        CurrentUser.reset();
        CurrentUser.setUserId(userId);
    }

    public int photo(String name) {
        return server.addPhoto(userId, name, new byte[]{1, 2, 3}, 1_700_000_000L);
    }

    /** Rows in the app's Realm as the sync writes them (JSON import). */
    public static void store(Class<? extends RealmModel> table, String rows) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.createOrUpdateAllFromJson(table, rows));
        }
    }

    /** Runs the main looper until the condition holds (requests run on Rx's io threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /** A view that records the names of the calls it gets ("name:firstArgument"). */
    public static <V> V recordingView(Class<V> type, List<String> calls) {
        return recordingView(type, calls, new HashMap<>());
    }

    /** The same, keeping the arguments of the last call of each name. */
    @SuppressWarnings("unchecked")
    public static <V> V recordingView(Class<V> type, List<String> calls, Map<String, Object[]> lastArgs) {
        return recordingView(type, calls, lastArgs, new HashMap<>());
    }

    /** The same, answering the named getters with the given values. */
    @SuppressWarnings("unchecked")
    public static <V> V recordingView(Class<V> type, List<String> calls, Map<String, Object[]> lastArgs,
                                      Map<String, Object> answers) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(calls, args);
            if (answers.containsKey(method.getName())) return answers.get(method.getName());
            lastArgs.put(method.getName(), args);
            calls.add(method.getName() + (args != null && args.length > 0 ? ":" + args[0] : ""));
            final Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            return null;
        });
    }

    public static List<String> calls() {
        return new ArrayList<>();
    }

    /** Stops the device and drops the default Realm once every instance (also on workers) is closed. */
    public void close() throws Exception {
        server.shutdown();
        for (int i = 0; ; i++) {
            try {
                Realm.deleteRealm(Realm.getDefaultConfiguration());
                return;
            } catch (IllegalStateException stillOpen) {
                if (i == 200) throw stillOpen;
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        }
    }
}
