package app.util2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FileNameUtils {

    /**
     * Appends the string in double quotes, percent-encoding quotes, CR and LF.
     *
     * @param sb     string buffer
     * @param s      string to append
     * @return string buffer with the quoted string
     */
    public static StringBuilder appendEscaped(final StringBuilder sb, final String s) {
        // Example: the text a"b followed by a newline appends "a%22b%0A".
        sb.append('"');
        for (int i = 0, length = s.length(); i < length; i++) {
            final char ch = s.charAt(i);
            switch (ch) {
                case '"':
                    sb.append("%22");
                    break;
                case '\r':
                    sb.append("%0D");
                    break;
                case '\n':
                    sb.append("%0A");
                    break;
                default:
                    sb.append(ch);
                    break;
            }
        }
        sb.append('"');
        return sb;
    }

    /**
     * Returns the top-level type of a mime type
     *
     * @param mime mime type
     * @return top-level type, or null if there is no '/'
     */
    @Nullable
    public static String getMimeType(@NonNull final String mime) {
        // Example: "image/png" gives "image".
        return (TextUtils.isEmpty(mime) || mime.indexOf('/') == -1)
                ? null : mime.substring(0, mime.indexOf('/'));
    }

    /**
     * Splits on runs of whitespace characters
     *
     * @param string string to split
     * @return array of substrings, or null for an empty string
     */
    @Nullable
    public static String[] splitWhitespace(@NonNull final String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }

        // Leading whitespace yields an empty first element: " a b" gives ["", "a", "b"].
        return string.split("\\s+");
    }

    public static String getFileExtension(final String fileName) {
        // With no dot, lastIndexOf is -1 and the whole name is returned; "a.tar.gz" gives "gz".
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    public static String stripExtension(final String filename) {
        // The name must contain a dot, or substring(0, -1) throws.
        return filename.substring(0, filename.lastIndexOf("."));
    }
}
