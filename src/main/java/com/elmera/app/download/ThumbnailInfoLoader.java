/*
 * Reads one Content row from the default Realm and turns it into a ThumbnailInfo. The result holds
 * the upper-cased file extension, the original size, and a size scaled so the longer side is 2000.
 * The Realm is closed on both the normal and the throwing path, and a missing row gives null.
 */
package com.elmera.app.download;

import app.util2.FileNameUtils;

import com.elmera.commons.database.model.Content;

import io.realm.Realm;

public final class ThumbnailInfoLoader {

    public static ThumbnailInfo loadThumbnailInfo(int contentId) {
        Realm realm = Realm.getDefaultInstance();
        ThumbnailInfo info;
        try {
            Content content = realm.where(Content.class).equalTo("id", contentId).findFirst();
            if (content == null) {
                info = null;
            } else {
                // The extension is upper-cased for display, so photo.png gives PNG.
                String extension = FileNameUtils.getFileExtension(content.getFilename()).toUpperCase();
                int height = content.getHeight();
                int width = content.getWidth();
                // scale so that the longer side becomes 2000
                double scale = 2000.0d / Math.max(height, width);
                // Example: 3000 high by 4000 wide gives a scale of 0.5 and a scaled size of 1500
                // by 2000; smaller images are scaled up the same way. If both sides are 0, the
                // scale is infinite, both products are NaN, and Math.round turns them into 0.
                info = new ThumbnailInfo(extension, height, width, (int) Math.round(height * scale), (int) Math.round(width * scale));
            }
        } catch (Throwable t) {
            // A failure while closing is added as suppressed, so the original error is the one
            // rethrown.
            try {
                realm.close();
            } catch (Throwable closeError) {
                t.addSuppressed(closeError);
            }
            throw t;
        }
        realm.close();
        return info;
    }

    /**
     * A plain holder with public mutable fields; the constructor takes height before width, and
     * scaled height before scaled width.
     */
    public static class ThumbnailInfo {
        public String extension;
        public int height;
        public int scaledHeight;
        public int scaledWidth;
        public int width;

        ThumbnailInfo(String extension, int height, int width, int scaledHeight, int scaledWidth) {
            this.extension = extension;
            this.height = height;
            this.width = width;
            this.scaledHeight = scaledHeight;
            this.scaledWidth = scaledWidth;
        }
    }
}
