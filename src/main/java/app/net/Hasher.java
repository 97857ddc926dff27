/*
 * Hashes a string's UTF-8 bytes with the named MessageDigest algorithm and returns lowercase hex,
 * two characters per byte; any failure, such as an unknown algorithm name, is rethrown unchecked.
 */
package app.net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class Hasher {

    public static String hexDigest(String data, String algorithm) {
        try {
            byte[] valueBytes = MessageDigest.getInstance(algorithm).digest(
                    data.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : valueBytes) {
                // Masking with 0xFF turns a signed byte such as -1 into 255, giving "ff" rather
                // than "ffffffff"; the padding below turns 0x0a's "a" into "0a".
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) builder.append('0');
                builder.append(hex);
            }
            return builder.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
