/*
 * Keys a content's Glide cache entries by three values read from either a ContentItem or a
 * Content: id, downloadedAt and the edited flag. equals and hashCode use all three, so two keys
 * match only when every value agrees. updateDiskCacheKey writes the same three values into the
 * digest that names the disk cache entry.
 */
package keys;

import app.base.items.ContentItem;
import com.elmera.commons.database.model.Content;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide key of a content's image (gallery, browse items): it changes when the content is edited or its
 * thumbnail is downloaded again, so an image cached for the older state is not reused.
 */
public final class ContentKey implements Key {
    private final int id;
    private final long downloadedAt;
    private final boolean edited;

    public ContentKey(ContentItem content) {
        id = content.getId();
        downloadedAt = content.getDownloadedAt();
        edited = content.isEdited();
    }

    public ContentKey(Content content) {
        id = content.getId();
        downloadedAt = content.getDownloadedAt();
        edited = content.isEdited();
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so comparing with null returns false rather than throwing.
        if (!(o instanceof ContentKey)) return false;
        ContentKey other = (ContentKey) o;
        return id == other.id && downloadedAt == other.downloadedAt && edited == other.edited;
    }

    @Override
    public int hashCode() {
        return (31 * id + Long.hashCode(downloadedAt)) * 31 + (edited ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Exactly 13 bytes: 4 for the int id, 8 for the long downloadedAt, then one byte, 1 or 0,
        // for edited. ByteBuffer writes these big-endian by default, so id 7 begins the buffer as
        // 00 00 00 07.
        messageDigest.update(ByteBuffer.allocate(13).putInt(id).putLong(downloadedAt)
                .put((byte) (edited ? 1 : 0)).array());
    }
}
