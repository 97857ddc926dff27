/*
 * Offers small conversions between byte arrays, hex text, unsigned ints and semicolon-separated
 * text fields. The field getters work on the output of splitFields, which decodes bytes with the
 * platform default charset and splits on ";", so getField4 is splitFields followed by getField3.
 */
package app.util;

import java.util.Objects;

/**
 * Helper functions for working with byte arrays.
 */
public final class ByteUtils {
    /**
     * Each byte becomes two lower-case hex digits, and negative bytes wrap to 0..255, so {-1, 10}
     * gives "ff0a".
     */
    public static String formatBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * Masking with 0xFF turns signed bytes into 0..255, so -1 becomes 255.
     */
    public static int[] toUnsignedInts(byte[] bytes) {
        int[] values = new int[bytes.length];
        for (int c = 0; c < bytes.length; ++c) {
            values[c] = bytes[c] & 0xFF;
        }
        return values;
    }

    /**
     * For bytes of "a;0;c;d" this returns "d". isFlagZero on the same fields is true.
     */
    public static String getField4(byte[] bytes) {
        return getField3(splitFields(bytes));
    }

    public static String getField3(String[] fields) {
        return (fields.length > 3) ? fields[3] : null;
    }

    public static String getField2(String[] fields) {
        return (fields.length > 2) ? fields[2] : null;
    }

    public static boolean isFlagZero(String[] fields) {
        return (fields.length > 1) && Objects.equals(fields[1], "0");
    }

    public static String bytesToString(byte[] bytes) {
        return new String(bytes);
    }

    public static byte[] intToBytes(int integer) {
        return String.valueOf(integer).getBytes();
    }

    /**
     * String.split drops trailing empty fields, so "a;b;;" yields only two elements, and the
     * getters then return null.
     */
    public static String[] splitFields(byte[] result) {
        return bytesToString(result).split(";");
    }
}
