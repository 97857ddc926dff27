/*
 * Produces the header map that ClientApiInterceptor copies onto device API requests. It reads the
 * stored secret key and client id from PreferenceStore on every call, so a key saved later is
 * picked up by the next request.
 */
package app.network.headers;

import android.content.Context;

import app.net.Hasher;
import app.preferences.PreferenceStore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device API's client credentials: the client id, and the SHA-256 hex digest of the secret key
 * that the device handed out when the client was created (the same pair a cast URL carries).
 * Nothing is sent before a client exists.
 */
public class ClientApiHeadersProvider {

    private final Context context;
    private final PreferenceStore preferences;

    public ClientApiHeadersProvider(Context context, PreferenceStore preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public Map<String, String> getHeaders() {
        final Map<String, String> headers = new LinkedHashMap<>();
        final String secretKey = preferences.getSecretKey();
        // A null or empty key yields an empty map, so no credential headers are added;
        // LinkedHashMap keeps Authorization ahead of clid.
        if (secretKey != null && !secretKey.isEmpty()) {
            headers.put("Authorization", Hasher.hexDigest(secretKey, "SHA-256"));
            headers.put("clid", String.valueOf(preferences.getClientId()));
        }
        return headers;
    }
}
