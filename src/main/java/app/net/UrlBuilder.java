/*
 * Fluent builder for a java.net.URI from a scheme, host, optional path and optional port. The
 * setters may be called in any order and each returns the builder; build then assembles the URI
 * from whatever was set.
 */
package app.net;

import logging.Logger;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;

public final class UrlBuilder {

    private String scheme;
    private String host;
    private String path;
    /**
     * -1 is the URI constructor's value for an undefined port, so the port is left out unless
     * port() is called.
     */
    private int port = -1;

    public URI build() {
        Objects.requireNonNull(scheme, "Scheme name cannot be null");
        Objects.requireNonNull(host, "Host name cannot be null");
        try {
            return new URI(scheme, null, host, port, path, null, null);
        } catch (URISyntaxException e) {
            // A malformed combination is logged and build returns null instead of throwing; a null
            // scheme or host has already thrown NullPointerException above.
            Logger.error(e, "Can not create URL with parameters: " +
                    "scheme=" + scheme + ", host=" + host + ", path=" + path + ", port=" + port);
            return null;
        }
    }

    public UrlBuilder host(String host) {
        this.host = host;
        return this;
    }

    public UrlBuilder path(String path) {
        this.path = path;
        return this;
    }

    public UrlBuilder port(int port) {
        this.port = port;
        return this;
    }

    public UrlBuilder scheme(String scheme) {
        this.scheme = scheme;
        return this;
    }
}
