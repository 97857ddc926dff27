/*
 * Clears chosen folders inside the app's data directory, which it finds as the parent of the cache
 * directory.
 */
package app.util;

import android.content.Context;

import logging.Logger;

import java.io.File;

public class CacheCleaner {

    public static void clearCache(Context context) {
        File cacheDirectory = context.getCacheDir();
        File appDirectory = new File(cacheDirectory.getParent());
        if (appDirectory.exists()) {
            String[] fileNames = appDirectory.list();
            for (String s : fileNames) {
                // Only these three entries are touched. Every other entry in the data directory is
                // left in place.
                if (s.equals("app_thumbs") || s.equals("app_thumbs_faces")|| s.equals("databases")) {
                    Logger.w("Clear " + s + " folder");
                    deleteTree(new File(appDirectory, s));
                }
            }
        }
    }

    /**
     * Walks children depth first and returns false if any single file deletion fails. For a
     * directory, the result reflects only its children's recursive results.
     */
    private static boolean deleteTree(File parentFileOrDirectory) {
        boolean result = true;
        if (parentFileOrDirectory != null) {
            if (parentFileOrDirectory.isDirectory()) {
                for (String childFileName : parentFileOrDirectory.list()) {
                    if (! deleteTree(new File(parentFileOrDirectory, childFileName))) {
                        result = false;
                    }
                }
            } else {
                result = parentFileOrDirectory.delete();
            }
        }
        return result;
    }
}
