/*
 * Builds the cloud relay's header map from the token in PreferenceStore, read anew on each call;
 * CloudApiInterceptor applies the map to requests.
 */
package app.network.headers;

import app.preferences.PreferenceStore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The cloud relay's credentials: the account token once the cloud has issued one.
 */
public class CloudApiHeadersProvider {

    private final PreferenceStore preferences;

    public CloudApiHeadersProvider(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    public Map<String, String> getHeaders() {
        final Map<String, String> headers = new LinkedHashMap<>();
        final String token = preferences.getCloudToken();
        // A null or empty token leaves the map empty, so requests go out without Authorization
        // rather than with a bare "Bearer ".
        if (token != null && !token.isEmpty()) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }
}
