package io.realm;

/**
 * Stand-in for Realm Java's CompactOnLaunchCallback: asked on the first open of a Realm in the
 * process. The in-memory Realm has no file, so it reports 0 total and 0 used bytes.
 */
public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}
