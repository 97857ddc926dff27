package app.signature;

import cache.CacheKey;

import util.Checks;

import java.security.MessageDigest;

/**
 * Key built from any non-null object; equality and hashing follow that object.
 */
public final class ObjectKeySignature implements CacheKey {
    private final Object key;

    public ObjectKeySignature(Object key) {
        // Null is rejected up front so equals, hashCode and updateDigest can use the key directly.
        this.key = Checks.notNull(key);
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
    public void updateDigest(MessageDigest messageDigest) {
        // Digests the toString form, so the key's toString must stay stable to keep digests
        // stable.
        messageDigest.update(key.toString().getBytes(CacheKey.CHARSET));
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
