/*
 * Holds a content id and size; equality and hashing both use these two fields.
 */
package app.share2

data class ContentInfo(val id: Int, val size: String) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContentInfo) return false

    return id == other.id &&
        size == other.size
  }

  override fun hashCode(): Int = id * 31 + size.hashCode()
}
