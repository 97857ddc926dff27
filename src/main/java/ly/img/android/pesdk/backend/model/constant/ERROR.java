/*
 * Builds a message quoting the category name and throws it as an unchecked
 * LicenceDoNotCoverFeatureException, so throwNotLicensed never returns normally and its callers
 * need no throws clause.
 */
package ly.img.android.pesdk.backend.model.constant;

import ly.img.android.Category;

public class ERROR {

    private static String buildMessage(Category category) {
        return "Sorry but your licence do not cover the feature: \"" + category.name() + "\"";
    }

    public static void throwNotLicensed(Category category) {
        throw new LicenceDoNotCoverFeatureException(buildMessage(category));
    }

    static public class LicenceDoNotCoverFeatureException extends RuntimeException {
        public LicenceDoNotCoverFeatureException(String message) {
            super(message);
        }
    }
}
