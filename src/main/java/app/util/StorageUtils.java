/*
 * Static helpers for storage space and removable volumes. They rely on
 * ContextCompat.getExternalFilesDirs, treating entry 0 as primary storage and entry 1 as a
 * secondary volume taken to be the SD card, and on StatFs for free space. The volume id found by
 * matching an app directory path feeds hasSdCardPermission, which checks the app's persisted
 * document-tree grants.
 */
package app.util;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StorageUtils {

    public static long getExternalStorageAvailableBytes(Context context) {
        // Returns one app-specific directory per volume; a null entry means that volume is not
        // usable right now.
        File[] folders = ContextCompat.getExternalFilesDirs(context, null);

        // no external storage
        if (folders.length < 2) {
            timber.log.Timber.d("The external storage is not available");
            // -1 marks every failure case here, so callers must tell it apart from a real 0 bytes
            // free.
            return -1;
        }

        File folder = folders[1];
        if (folder == null) {
            timber.log.Timber.d("Cannot get available external storage size");
            return -1;
        }

        // folder is not created yet
        if (!folder.exists()) {
            timber.log.Timber.d("Cannot get available external storage size: "
                    + folder.getAbsolutePath() + " doesn't exist");
            return -1;
        }

        // get available storage
        StatFs stat = new StatFs(folder.getParent());
        // StatFs reads the volume holding the app directory's parent. Free bytes are available
        // blocks times block size, computed as a long product: 1,000,000 blocks of 4096 bytes give
        // 4,096,000,000, which would not fit in an int.
        long availableBlocks = stat.getAvailableBlocksLong();
        long blockSize = stat.getBlockSizeLong();
        return availableBlocks * blockSize;
    }

    public static long getInternalAvailableBytes() {
        // Uses the same block arithmetic for the volume holding the data directory, but has no
        // failure value, unlike the external case.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return availableBlocks * blockSize;
    }

    /**
     * Sums file lengths recursively through every subdirectory; a directory that does not exist
     * counts as 0.
     */
    public static long getDirectorySize(File directory) {
        long size = 0;
        if (directory.exists()) {
            for (File file : directory.listFiles()) {
                if (file.isDirectory()) {
                    size += getDirectorySize(file);
                } else {
                    size += file.length();
                }
            }
        }
        return size;
    }

    public static String getSdCardUuid(Context context) {
        // sdcard volume uuid
        Pattern pattern = Pattern.compile("[0-9a-fA-F]{4}-[0-9a-fA-F]{4}");
        // The pattern matches two groups of four hex digits joined by a hyphen. The first
        // directory whose path contains such a group wins, and null is returned when none does.
        File[] hotFileDirs = ContextCompat.getExternalFilesDirs(context, null);
        for (File hotFileDir : hotFileDirs) {
            if (hotFileDir == null) {
                continue;
            }
            Matcher m = pattern.matcher(hotFileDir.getAbsolutePath());
            if (m.find()) {
                return m.group(0);
            }
        }
        return null;
    }

    /**
     * Returns the parent of the secondary volume's app directory, or null when hasExternalStorage
     * finds no such volume.
     */
    public static String getSdCardRootPath(Context context) {
        if (!hasExternalStorage(context)) {
            return null;
        }
        File folder = ContextCompat.getExternalFilesDirs(context, null)[1];
        return folder == null ? null : folder.getParent();
    }

    public static boolean hasExternalStorage(Context context) {
        File[] hotFileDirs = ContextCompat.getExternalFilesDirs(context, null);
        // Requires at least two entries, with both the first and the second non-null.
        return hotFileDirs.length > 1 && hotFileDirs[0] != null && hotFileDirs[1] != null;
    }

    /**
     * Builds the document-tree URI for the SD card volume id followed by a colon, which appendPath
     * percent-encodes. Returns true only if that URI equals one of the app's persisted grants.
     */
    public static boolean hasSdCardPermission(Context context) {
        List<UriPermission> persistedUriPermissions = getPersistedUriPermissions2(context);
        String uuid = StorageUtils.getSdCardUuid(context);
        Uri uri = new Uri.Builder()
                .scheme("content")
                .authority("com.android.externalstorage.documents")
                .appendPath("tree")
                .appendPath(uuid + ":").build();
        for (UriPermission value : persistedUriPermissions) {
            if (uri.equals(value.getUri())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lists every URI grant the app has persisted through its content resolver.
     */
    public static List<UriPermission> getPersistedUriPermissions2(Context context) {
        return context.getContentResolver().getPersistedUriPermissions();
    }
}
