/*
 * Turns a file path into its folder path through java.io.File's parsing of the string; the file
 * system is not touched.
 */
package util;

import java.io.File;

/**
 * Path helpers for local media rows.
 */
public final class PersonsListener {
    private PersonsListener() {
    }

    /**
     * The folder of a file path, without a trailing separator: "/sdcard/DCIM/a.jpg" gives
     * "/sdcard/DCIM". Null for a null path, empty for a path without a folder.
     */
    public static String normalizePath(String path) {
        if (path == null) {
            return null;
        }
        // getParent is null for a bare name such as "a.jpg", which then gives "".
        String parent = new File(path).getParent();
        return parent == null ? "" : parent;
    }
}
