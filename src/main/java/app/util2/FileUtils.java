/*
 * File helpers giving the total size of a directory tree and the parent path of a path string.
 */
package app.util2;

import androidx.annotation.Nullable;

import java.io.File;

public final class FileUtils {

    public static long folderSize(final File directory) {
        long length = 0;

        // listFiles returns null for a non-directory or an I/O error, so such an entry adds 0;
        // subdirectories are summed recursively.
        final File[] files = directory.listFiles();
        if (files != null) {
            for (final File file : files) {
                if (file.isFile())
                    length += file.length();
                else
                    length += folderSize(file);
            }
        }
        return length;
    }

    @Nullable
    public static String parentPath(@Nullable final String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return null;
        } else {
            final String parent = new File(filePath).getParent();
            if (parent != null) {
                return parent;
            } else {
                // File has no parent for a bare name or a root, so the last separator decides:
                // "a.txt" gives null and "/" gives "" because its only separator is at index 0.
                timber.log.Timber.w("Parent is null for the path: %s", filePath);
                final int fileSeparatorLastPosition = filePath.lastIndexOf(File.separator);
                return (fileSeparatorLastPosition != -1) ?
                        filePath.substring(0, fileSeparatorLastPosition) : null;
            }
        }
    }
}
