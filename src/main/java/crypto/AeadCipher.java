package crypto;

import encoding.Encoder;
import nativelib.NativeCrypto;
import nativelib.NativeLoader;

/**
 * Decrypts data with a 32-byte key and a 24-byte nonce.
 */
@Deprecated
public class AeadCipher {

  private byte[] key;

  /**
   * Decodes the key text with the given encoder, then applies the same 32-byte check as the byte
   * constructor.
   */
  public AeadCipher(String key, Encoder encoder) {

    this(encoder.decode(key));
  }

  public AeadCipher(byte[] key) {

    // The array is kept by reference, not copied; changes to it by the caller change the key.
    this.key = key;

    // The key must be exactly 32 bytes or a RuntimeException is thrown.
    CipherUtil.requireLength(key, 32);
  }

  public byte[] decrypt(byte[] nonce, byte[] ciphertext) {

    CipherUtil.requireLength(nonce, 24);

    // The buffer is the ciphertext with 16 zero bytes in front; for a 48-byte ciphertext, data and
    // output are 64 bytes and 32 bytes are returned.
    byte[] data = CipherUtil.prependZeros(16, ciphertext);
    byte[] output = CipherUtil.allocate(data.length);

    NativeLoader.load();
    int result = NativeCrypto.decrypt(output, data, data.length, nonce, key);

    // A non-zero native result throws, so no output is returned for unverified data.
    CipherUtil.checkVerified(result, "Decryption failed. Ciphertext failed verification");

    // Drops the leading 32 bytes of the output
    return CipherUtil.copyRange(32, output);
  }

}
