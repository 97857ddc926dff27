package signature;

import com.bumptech.glide.load.Key;
import com.elmera.commons.database.model.Content;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide key of a content's thumbnail: it changes when the content is edited or its thumbnail is
 * downloaded again, so a cached image of the older state is not reused.
 */
public final class ContentSignature implements Key {
    private final int id;
    private final long downloadedAt;
    private final boolean edited;

    public ContentSignature(Content content) {
        id = content.getId();
        downloadedAt = content.getDownloadedAt();
        edited = content.isEdited();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ContentSignature)) return false;
        ContentSignature other = (ContentSignature) o;
        return id == other.id && downloadedAt == other.downloadedAt && edited == other.edited;
    }

    @Override
    public int hashCode() {
        return (31 * id + Long.hashCode(downloadedAt)) * 31 + (edited ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ByteBuffer.allocate(13).putInt(id).putLong(downloadedAt)
                .put((byte) (edited ? 1 : 0)).array());
    }
}
