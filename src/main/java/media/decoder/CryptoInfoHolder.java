/*
 * Keeps public copies of sample encryption parameters next to one MediaCodec.CryptoInfo that
 * mirrors them, and getFrameworkCryptoInfo hands that same framework object to a codec. set writes
 * each value to both places. From SDK 24 it also applies the encrypted and clear block pattern
 * through PatternHolder, which reuses one Pattern object.
 */
package media.decoder;

import android.media.MediaCodec;
import android.media.MediaCodec.CryptoInfo.Pattern;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class CryptoInfoHolder {
  public int numSubSamples;
  public int[] numBytesOfClearData;
  public int[] numBytesOfEncryptedData;
  public byte[] key;
  public byte[] iv;
  public int mode;
  public int encryptedBlockCount;
  public int clearBlockCount;

  final private MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
  /**
   * Exists only when Util.SDK_INT is at least 24. Otherwise it is null, and pattern updates are skipped.
   */
  final private CryptoInfoHolder.PatternHolder patternHolder = Util.SDK_INT >= 24 ? new CryptoInfoHolder.PatternHolder(cryptoInfo) : null;

  public CryptoInfoHolder() {
  }

  /**
   * A zero increment does nothing. If no clear-size array exists yet, a one-element array is
   * created and given to cryptoInfo as well, so both see the change; e.g. adding 5 and then 3
   * leaves 8.
   */
  public void addToFirstClearBytes(int increment) {
    if (increment != 0) {
      if (this.numBytesOfClearData == null) {
        this.numBytesOfClearData = new int[1];
        this.cryptoInfo.numBytesOfClearData = this.numBytesOfClearData;
      }

      this.numBytesOfClearData[0] += increment;
    }
  }

  public void set(int numSubSamples, int[] clearDataSizes, int[] encryptedDataSizes, byte[] androidKey, byte[] androidIv, int cryptoMode, int encryptedBlocks, int clearBlocks) {
    this.numSubSamples = numSubSamples;
    this.numBytesOfClearData = clearDataSizes;
    this.numBytesOfEncryptedData = encryptedDataSizes;
    this.key = androidKey;
    this.iv = androidIv;
    this.mode = cryptoMode;
    this.encryptedBlockCount = encryptedBlocks;
    this.clearBlockCount = clearBlocks;
    // The arrays are assigned by reference, so this object and cryptoInfo hold the same arrays as
    // the caller.
    this.cryptoInfo.numSubSamples = numSubSamples;
    this.cryptoInfo.numBytesOfClearData = clearDataSizes;
    this.cryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
    this.cryptoInfo.key = androidKey;
    this.cryptoInfo.iv = androidIv;
    this.cryptoInfo.mode = cryptoMode;
    if (Util.SDK_INT >= 24) {
      ((CryptoInfoHolder.PatternHolder) Assertions.checkNotNull(this.patternHolder)).updatePattern(encryptedBlocks, clearBlocks);
    }

  }

  public MediaCodec.CryptoInfo getFrameworkCryptoInfo() {
    return this.cryptoInfo;
  }

  final private static class PatternHolder {
    final private MediaCodec.CryptoInfo cryptoInfo;
    final private Pattern pattern;

    /**
     * One Pattern is changed and applied again on each call, so no new Pattern is allocated.
     */
    private void updatePattern(int blocksToEncrypt, int blocksToSkip) {
      this.pattern.set(blocksToEncrypt, blocksToSkip);
      this.cryptoInfo.setPattern(this.pattern);
    }

    private PatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
      this.cryptoInfo = cryptoInfo;
      this.pattern = new Pattern(0, 0);
    }
  }
}
