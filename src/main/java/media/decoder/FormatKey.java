/*
 * Immutable key made of an id, two formats and two indices. Equality and hashing both cover all
 * five fields, so equal keys behave alike in hash maps.
 */
package media.decoder;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.util.Assertions;

public final class FormatKey {

  public final String id;

  public final Format leftFormat;

  public final Format rightFormat;

  public final int firstIndex;

  public final int secondIndex;

  public FormatKey(String id, Format leftFormat, Format rightFormat, int firstIndex, int secondIndex) {
    // At least one index must be zero, e.g. (0, 3) passes and (2, 3) throws
    // IllegalArgumentException.
    Assertions.checkArgument(firstIndex == 0 || secondIndex == 0);
    // Rejects a null or empty id.
    this.id = Assertions.checkNotEmpty(id);
    this.leftFormat = Assertions.checkNotNull(leftFormat);
    this.rightFormat = Assertions.checkNotNull(rightFormat);
    this.firstIndex = firstIndex;
    this.secondIndex = secondIndex;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj != null && FormatKey.class == obj.getClass()) {
      FormatKey other = (FormatKey)obj;
      return this.firstIndex == other.firstIndex && this.secondIndex == other.secondIndex && this.id.equals(other.id) && this.leftFormat.equals(other.leftFormat) && this.rightFormat.equals(other.rightFormat);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Combines the same five fields that equals compares, with a multiplier of 31, so equal keys
    // always get equal hashes.
    int result = 17;
    result = 31 * result + this.firstIndex;
    result = 31 * result + this.secondIndex;
    result = 31 * result + this.id.hashCode();
    result = 31 * result + this.leftFormat.hashCode();
    result = 31 * result + this.rightFormat.hashCode();
    return result;
  }
}
