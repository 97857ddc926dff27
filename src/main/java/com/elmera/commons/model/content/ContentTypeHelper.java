/*
 * Maps between content type codes and media kinds: codes 1 and 5 count as photos and 2 as video.
 */
package com.elmera.commons.model.content;

import app.util2.FileNameUtils;

public final class ContentTypeHelper {

    public static final Integer[] PHOTO_TYPES = {1, 5};
    public static final Integer[] VIDEO_TYPES = {2};

    /**
     * Does not read PHOTO_TYPES, so that array and this switch must be changed together; any code
     * not listed returns false.
     */
    public static boolean isPhoto(int type) {
        switch (type) {
            case 1:
            case 5:
                return true;
            case 2:
                return false;
        }

        return false;
    }

    /**
     * Returns 1 when FileNameUtils.getMimeType yields exactly "image", 2 for exactly "video", and
     * -1 for anything else, including null.
     */
    public static int getContentType(String type) {
        type = FileNameUtils.getMimeType(type);
        if ("image".equals(type)) {
            return 1;
        } else if ("video".equals(type)) {
            return 2;
        } else {
            return -1;
        }
    }
}
