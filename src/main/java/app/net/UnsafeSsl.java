package app.net;

import android.net.SSLCertificateSocketFactory;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import logging.Logger;

/**
 * Holds the trust manager, socket factory and hostname verifier used for TLS connections.
 */
public final class UnsafeSsl {

    /**
     * Both fields are created lazily without synchronization, so concurrent first calls may each
     * build an instance.
     */
    private static X509TrustManager trustManager;
    private static SSLSocketFactory socketFactory;

    /**
     * Returns the platform's default trust manager, created on first use.
     *
     * @return Returns the shared trust manager.
     */
    public static X509TrustManager getTrustManager() {
        if (trustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(
                        TrustManagerFactory.getDefaultAlgorithm());
                // A null key store makes the factory use the platform's default trusted
                // certificates.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) manager;
                        break;
                    }
                }
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                throw new IllegalStateException("Unable to create the trust manager", e);
            }
            // Reached when the factory returned no X509 manager; callers can rely on a non-null
            // result or an exception.
            if (trustManager == null) {
                throw new IllegalStateException("No X509 trust manager available");
            }
        }
        return trustManager;
    }

    /**
     * Returns the SSL socket factory built on the shared trust manager, created on first use.
     * Falls back to the platform default factory if the SSL context cannot be set up.
     *
     * @return Returns the SSL socket factory.
     */
    public static SSLSocketFactory getSocketFactory() {
        if (socketFactory == null) {
            try {
                // The returned factory is cached only on success; after a failure every call
                // builds the context again and returns the platform default.
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, new TrustManager[]{getTrustManager()}, null);
                socketFactory = sslContext.getSocketFactory();
            } catch (NoSuchAlgorithmException | KeyManagementException e) {
                Logger.error(e, "Unable to create the ssl socket factory");
                // This fallback is not stored, so later calls retry the setup.
                return SSLCertificateSocketFactory.getDefault(0, null);
            }
        }
        return socketFactory;
    }

    /**
     * Returns the hostname verifier for TLS connections.
     *
     * @param hosts Host names; not used by the verifier.
     * @return Returns the hostname verifier.
     */
    public static HostnameVerifier hostnameVerifier(String... hosts) {
        return UnsafeSsl::verify;
    }

    /**
     * Checks the host against the certificate of the session.
     *
     * @param host   The host.
     * @param session The SSLSession of the host.
     */
    private static boolean verify(String host, SSLSession session) {
        // Delegates to the default verifier, so host matching follows the platform rules.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }
}
