/*
 * Static byte-array helpers: an exact-length check, zero-prefix padding, a result check, a tail
 * copy and allocation. The two checks throw RuntimeException instead of returning false.
 */
package crypto;

import java.util.Arrays;

@Deprecated
public class CipherUtil {

  public static void requireLength(byte[] bytes, int i) {
    if (bytes == null || bytes.length != i) throw new RuntimeException(
        "Invalid size: " + bytes.length);
  }

  /**
   * Example: pad 16 on a 3-byte array gives 19 bytes, with indices 0 to 15 zero and the input at
   * 16 to 18.
   */
  public static byte[] prependZeros(int pad, byte[] bytes) {

    final byte[] data = new byte[bytes.length + pad];
    Arrays.fill(data, (byte)0);
    System.arraycopy(bytes, 0, data, pad, bytes.length);

    return data;
  }

  public static boolean checkVerified(int result, String error){
    if (result != 0) throw new RuntimeException(error);
    return true;
  }

  public static byte[] copyRange(int i, byte[] bytes) {
    return Arrays.copyOfRange(bytes, i, bytes.length);
  }

  public static byte[] allocate(int size) {
    return new byte[size];
  }
}
