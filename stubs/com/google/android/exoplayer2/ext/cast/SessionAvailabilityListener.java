/*
 * Stand-in (stubs/) for ExoPlayer's Cast extension (com.google.android.exoplayer2.ext.cast, extension-cast 2.19.1),
 * which Maven Central does not serve: only the members the app's own cast code calls, written from its callers.
 */
package com.google.android.exoplayer2.ext.cast;

/**
 * STAND-IN for ExoPlayer's Cast extension (not served by Maven Central): the listener a CastPlayer
 * tells whether a Cast session is there to play on.
 */
public interface SessionAvailabilityListener {

    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
