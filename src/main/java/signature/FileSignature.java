/*
 * Builds a Glide Key from a file's absolute path and modification time, both read once when the
 * key is constructed.
 */
package signature;

import com.bumptech.glide.load.Key;

import java.io.File;
import java.security.MessageDigest;

/**
 * Glide key of an image file: its path and last change, so a file written again is loaded anew.
 */
public final class FileSignature implements Key {
    private final String path;
    private final long lastModified;

    public FileSignature(File file) {
        path = file.getAbsolutePath();
        lastModified = file.lastModified();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FileSignature)) return false;
        FileSignature other = (FileSignature) o;
        // equals and hashCode use the same two fields as the disk key, so the memory and disk
        // caches agree.
        return path.equals(other.path) && lastModified == other.lastModified;
    }

    @Override
    public int hashCode() {
        return 31 * path.hashCode() + Long.hashCode(lastModified);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // For example, a file at /a.jpg changed at 1000 feeds "/a.jpg@1000" in Key's charset.
        messageDigest.update((path + '@' + lastModified).getBytes(CHARSET));
    }
}
