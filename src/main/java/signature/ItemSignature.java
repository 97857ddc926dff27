/*
 * Turns a content item's id and download time into a Glide cache key, reading both once when the
 * key is built.
 */
package signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import app.base.items.ContentItem;

/**
 * Glide cache key of a content's downloaded thumbnail: the content's id and the time it was
 * downloaded, so a thumbnail downloaded again (after an edit) is not served from the cache.
 */
public class ItemSignature implements Key {

    private final int id;
    private final long downloadedAt;

    public ItemSignature(ContentItem item) {
        this.id = item.getId();
        this.downloadedAt = item.getDownloadedAt();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Four bytes for the int plus eight for the long fill exactly 12, in big-endian order. For
        // example, id 7 and time 1000 give 00 00 00 07 followed by 00 00 00 00 00 00 03 E8.
        messageDigest.update(ByteBuffer.allocate(12).putInt(id).putLong(downloadedAt).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemSignature)) {
            return false;
        }
        ItemSignature other = (ItemSignature) o;
        return id == other.id && downloadedAt == other.downloadedAt;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return 31 * id + Long.hashCode(downloadedAt);
    }
}
