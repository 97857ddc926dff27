/*
 * Glide cache key that wraps one non-null object. Equality and hash follow that object, while the
 * disk cache digest uses the bytes of its toString.
 */
package app.signature;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKeySignature implements Key {
    private final Object key;

    public ObjectKeySignature(Object key) {
        this.key = Preconditions.checkNotNull(key);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKeySignature) {
            ObjectKeySignature other = (ObjectKeySignature) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Objects that are not equal but print the same text give the same digest input, for
        // example the string "7" and the integer 7.
        messageDigest.update(key.toString().getBytes(Key.CHARSET));
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + key + '}';
    }
}
