package validation;

public final class StringUtils {

    /**
     * "id;token;x" gives "token"; input with no semicolon gives "".
     */
    public static String getAfterSemicolon(String s) {
        String[] parts = s.split(";");
        return parts.length > 1 ? parts[1] : "";
    }

    /**
     * "ab-12" gives "RS;ab-12"; input with no dash gives "RS;-".
     */
    public static String formatRsValue(String lastScosValue) {
        String company = "";
        String issue = "";
        String[] parts = lastScosValue.split("-");
        if (parts.length > 1) {
            company = parts[0];
            issue = parts[1];
        }
        return "RS;" + company + "-" + issue;
    }
}
