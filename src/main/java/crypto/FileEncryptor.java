/*
 * Decrypts a whole stream into a file. The first 24 bytes are the SecretBox nonce and the rest is
 * ciphertext, opened with the Base64-decoded key before the file is opened. If writing fails, the
 * partial file is deleted and the error is rethrown.
 */
package crypto;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Writes a content that the archive keeps encrypted with the content's own key: the stream is the
 * 24-byte nonce followed by the sealed data, which libsodium-jni's SecretBox opens with the key (Base64) before
 * the file is written.
 */
public final class FileEncryptor {

    private static final int NONCE_LENGTH = 24;

    private FileEncryptor() {
    }

    public static void writeEncrypted(File file, BufferedSource source, String encryptionKey) throws IOException {
        final byte[] sealed = source.readByteArray();
        if (sealed.length < NONCE_LENGTH) {
            throw new IOException("Encrypted content too short: " + sealed.length + " bytes");
        }
        // A 100-byte stream gives nonce bytes 0 to 23 and 76 bytes of ciphertext; a 24-byte stream
        // passes the length check with empty ciphertext.
        final byte[] nonce = Arrays.copyOfRange(sealed, 0, NONCE_LENGTH);
        final byte[] ciphertext = Arrays.copyOfRange(sealed, NONCE_LENGTH, sealed.length);
        final byte[] plain = new org.libsodium.jni.crypto.SecretBox(Base64.decode(encryptionKey, Base64.DEFAULT)).decrypt(nonce, ciphertext);
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.write(plain);
        } catch (IOException e) {
            file.delete();
            throw e;
        }
    }
}
