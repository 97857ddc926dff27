package app.signature;

import android.content.Context;
import android.content.res.Configuration;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A wrapper for {@link AppVersionSignatures} that adds the night mode bits of the UI mode configuration of the
 * {@link Context} to the signature.
 */
public final class UiModeSignature implements Key {

    /**
     * Holds only the night mode bits, so other UI mode changes such as device type leave the key
     * unchanged.
     */
    private final int uiMode;
    private final Key delegate;

    private UiModeSignature(int currentNightMode, Key delegate) {
        this.uiMode = currentNightMode;
        this.delegate = delegate;
    }

    /**
     * Converts Context to signature stored in an object
     *
     * @param context to generate signature of.
     * @return {@link Key} keyed to the {@link Context}.
     */
    public static Key createForContext(Context context) {
        // The version key is cached per package, so only the night mode bits vary between calls
        // for one app.
        Key delegate = AppVersionSignatures.forContext(context);
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeSignature(/* currentNightMode= */ uiMode, delegate);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The delegate bytes come first, then the four-byte big-endian mode. Changing this order
        // changes every digest and so every existing key.
        delegate.updateDiskCacheKey(messageDigest);
        messageDigest.update(
                ByteBuffer.allocate(Integer.BYTES)
                        .putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode both use uiMode and the delegate, keeping them consistent for map
        // lookups.
        if (o instanceof UiModeSignature) {
            UiModeSignature other = (UiModeSignature) o;
            return uiMode == other.uiMode && delegate.equals(other.delegate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(delegate, uiMode);
    }
}
