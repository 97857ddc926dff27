package com.google.android.exoplayer2.ext.cast;

/**
 * STAND-IN for ExoPlayer's Cast extension (not served by Maven Central): the listener a CastPlayer
 * tells whether a Cast session is there to play on.
 */
public interface SessionAvailabilityListener {

    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
