/*
 * Stores up to ten HTTP/2 settings by id, with a bitmask recording which ids have been given
 * values. Typed getters return the stored value only when its bit is set and a default otherwise,
 * and merge overlays another instance's set values onto this one.
 */
package net.lorralin

/** Http2 connection settings.  */
internal class Settings2 {

    /** Bitfield of which settings have values.  */
    private var present: Int = 0

    /** Flag values.  */
    private val values: IntArray = IntArray(COUNT)

    fun merge(other: Settings2) {
        for (i in 0 until COUNT) {
            if (other.isSet(i)) {
                set(i, other.get(i))
            }
        }
    }

    fun set(id: Int, value: Int): Settings2 {
        if (id < 0 || id >= values.size) {
            return this // Discard unknown settings.
        }

        // Bit id marks the setting as present; for example id 7 sets 0x80, the bit
        // getInitialWindowSize tests.
        val bit = 1 shl id
        present = present or bit
        values[id] = value
        return this
    }

    /**
     * Returns the raw slot without checking presence, so an unset id reads as 0.
     */
    fun get(id: Int): Int = values[id]

    fun getHeaderTableSize(): Int = if (present and 0x2 != 0) values[Settings2.HEADER_TABLE_SIZE] else -1

    fun getInitialWindowSize(): Int = if (present and 0x80 != 0) values[Settings2.INITIAL_WINDOW_SIZE] else 65535

    fun getMaxConcurrentStreams(): Int = if (present and 0x10 != 0) values[Settings2.MAX_CONCURRENT_STREAMS] else Integer.MAX_VALUE

    fun getMaxFrameSize(defaultValue: Int): Int = if (present and 0x20 != 0) values[Settings2.MAX_FRAME_SIZE] else defaultValue

    fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        return present and bit != 0
    }

    fun size(): Int = Integer.bitCount(present)

    companion object {

        const val COUNT = 10

        const val INITIAL_WINDOW_SIZE = 7

        /** HPACK table size.  */
        const val HEADER_TABLE_SIZE = 1
        /** Total number of concurrent streams.  */
        const val MAX_CONCURRENT_STREAMS = 4
        /** Size in bytes of the largest frame payload.  */
        const val MAX_FRAME_SIZE = 5
    }

}
