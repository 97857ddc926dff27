package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Helper class that provides and caches instances of {@link Key} for the app's version. */
public final class AppVersionSignatures {

    /**
     * One key per package name, kept for the life of the process.
     */
    private static final ConcurrentMap<String, Key> packageInfoCache = new ConcurrentHashMap<>();

    /** Returns a signature {@link Key} for the current application. */
    public static Key forContext(Context context) {
        String packageName = context.getPackageName();
        Key signature = packageInfoCache.get(packageName);
        // Two threads can both build a key; putIfAbsent keeps the first stored one so every caller
        // ends up with the same instance.
        if (signature == null) {
            signature = createSignature(context);
            Key existing = packageInfoCache.putIfAbsent(packageName, signature);
            if (existing != null) {
                signature = existing;
            }
        }
        return signature;
    }

    /**
     * Return the latest {@link PackageInfo} for an app.
     *
     * @param context A context.
     * @return The {@link PackageInfo} or null if it could not be retrieved.
     */
    private static PackageInfo fetchPackageInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            // No extra flags; only the version code is read.
            int flags = 0;
            return pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            // Lookup failure is logged and turned into null, which versionOf handles.
            String errorMsg = "Cannot resolve info for" + context.getPackageName();
            Log.e("AppVersionSignature", errorMsg, e);
        }

        return null;
    }

    /**
     * Return a value to be used as a key.
     *
     * @param info Package info (nullable).
     * @return String representing the version.
     */
    private static String versionOf(PackageInfo info) {
        String versionCode;
        // Uses the version code when available, so a new app version yields a new key.
        if (info != null) {
            versionCode = String.valueOf(info.versionCode);
        } else {
            // Without package info a random key is used. Because it is cached, it stays fixed
            // until the process ends, then changes.
            versionCode = UUID.randomUUID().toString();
        }
        return versionCode;
    }

    private static Key createSignature(Context context) {
        PackageInfo info = fetchPackageInfo(context);
        String version = versionOf(info);
        return new ObjectKeySignature(version);
    }
}
