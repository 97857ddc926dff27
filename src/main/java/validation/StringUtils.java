/*
 * Helpers that split a string on ';' or '-' and return or rebuild pieces of it.
 */
package validation;

public final class StringUtils {

    public static String getAfterSemicolon(String s) {
        String[] parts = s.split(";");
        // Only the second field is returned: "a;b;c" gives "b", and text without ';' gives "".
        return parts.length > 1 ? parts[1] : "";
    }

    public static String formatRsValue(String serialNumber) {
        String prefix = "";
        String number = "";
        String[] parts = serialNumber.split("-");
        // "AB-12-3" becomes "RS;AB-12", since parts after the second are dropped; text without '-'
        // becomes "RS;-".
        if (parts.length > 1) {
            prefix = parts[0];
            number = parts[1];
        }
        return "RS;" + prefix + "-" + number;
    }
}
