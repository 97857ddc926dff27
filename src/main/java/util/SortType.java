/*
 * Finds a mime type for a file name through the platform's MimeTypeMap, using only the text after
 * the last dot.
 */
package util;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * File-name helpers for local media rows.
 */
public final class SortType {
    private SortType() {
    }

    /**
     * The mime type that the file name's extension stands for, e.g. "IMG_1.JPG" gives
     * "image/jpeg"; null without a known extension.
     */
    public static String mimeTypeFromFileName(String fileName) {
        if (fileName == null || fileName.lastIndexOf('.') < 0) {
            return null;
        }
        // Lower-cases with Locale.ROOT so the lookup is the same in every device language.
        // "IMG_1.JPG" looks up "jpg", and "a.tar.gz" looks up "gz".
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
