package testing;

import android.content.Context;

import com.elmera.stub.server.DeviceServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import app.preferences.PreferenceStore;

/**
 * A device stand-in with one user and a client for it, and this phone set up for that client at
 * the device's local address, as the setup leaves it.
 */
public final class DeviceFixture {

    public final DeviceServer server;
    public final int userId;
    public final DeviceServer.ClientCredentials client;

    public DeviceFixture() throws IOException {
        server = new DeviceServer().start();
        userId = server.addUser("Ana", "ana@example.com");
        client = server.addClient(userId);
    }

    public PreferenceStore setUpPhone(Context context) {
        final PreferenceStore preferences = new PreferenceStore(context);
        preferences.setMonumentAddress(server.getHost(), "local");
        preferences.setClientId(client.clientId);
        preferences.setSecretKey(client.secretKey);
        preferences.setUserId(userId);
        preferences.setSerialNumber(server.getSerial());
        return preferences;
    }

    /** A JPEG of one colour. */
    public static byte[] photo(int width, int height, Color color) throws IOException {
        final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        final Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    public void close() throws IOException {
        server.shutdown();
    }
}
