/*
 * Starts one device server with a single user and a client for that user. setUpPhone writes the
 * client's credentials, the user id, the server's serial and its address into a PreferenceStore,
 * so the app finds itself paired. apiClient assembles the app's network client from those
 * preferences and points it at the stored client address, and photo makes JPEG bytes to seed
 * photos with. The server runs from construction until close().
 */
package testing;

import android.content.Context;

import com.elmera.stub.server.DeviceServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import app.config.UserStatus;
import app.device.DeviceCapabilities;
import app.network.MonumentApiService;
import app.network.ThumbnailLoader;
import app.network.ThumbnailWriter;
import app.network.headers.ClientApiHeadersProvider;
import app.network.headers.ClientApiInterceptor;
import app.network.headers.CloudApiHeadersProvider;
import app.network.headers.CloudApiInterceptor;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import app.util.WifiServiceDiscovery;

/**
 * A device stand-in with one user and a client for it, and this phone set up for that client at
 * the device's local address, as the setup leaves it.
 */
public final class DeviceFixture {

    public final DeviceServer server;
    public final int userId;
    public final DeviceServer.ClientCredentials client;

    public DeviceFixture() throws IOException {
        // start() returns the running server, which must be up before a user is added; the
        // client's credentials are issued for that user.
        server = new DeviceServer().start();
        userId = server.addUser("Ana", "ana@example.com");
        client = server.addClient(userId);
    }

    /**
     * Each call builds a new PreferenceStore on the context and writes the paired values into it,
     * with the address given the kind "local".
     */
    public PreferenceStore setUpPhone(Context context) {
        final PreferenceStore preferences = new PreferenceStore(context);
        preferences.setMonumentAddress(server.getHost(), "local");
        preferences.setClientId(client.clientId);
        preferences.setSecretKey(client.secretKey);
        preferences.setUserId(userId);
        preferences.setSerialNumber(server.getSerial());
        return preferences;
    }

    /**
     * The app's API client over the phone's settings, built as CoreModule builds it, pointed at the
     * device's local address.
     */
    public static MonumentApiClient apiClient(Context context, PreferenceStore preferences) {
        // DeviceCapabilities is the UserStatus both thumbnail classes consult; the loader sends
        // client-API headers, while the writer and the API service send cloud headers.
        final UserStatus userStatus = new DeviceCapabilities(preferences);
        final ClientApiInterceptor client = new ClientApiInterceptor(new ClientApiHeadersProvider(context, preferences));
        final CloudApiInterceptor cloud = new CloudApiInterceptor(new CloudApiHeadersProvider(preferences));
        final MonumentApiClient apiClient = new MonumentApiClient(new ThumbnailLoader(client, userStatus),
                new ThumbnailWriter(cloud, userStatus), new MonumentApiService(cloud),
                new WifiServiceDiscovery(context), preferences);
        // The address store starts at the preferences' current client address, so requests go to
        // the device from the first call.
        apiClient.getAddressStore().setAddress(preferences.getCurrentClientAddress());
        return apiClient;
    }

    /** A JPEG of one colour. */
    public static byte[] photo(int width, int height, Color color) throws IOException {
        // TYPE_INT_RGB has no alpha channel, which ImageIO's JPEG writer needs; filling the whole
        // area gives every pixel the colour.
        final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        final Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG is lossy, so decoded pixels come out close to the colour, not exactly equal to it.
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    public void close() throws IOException {
        server.shutdown();
    }
}
