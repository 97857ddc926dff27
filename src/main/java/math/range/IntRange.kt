package math.range

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

	/**
	 * All empty ranges are equal whatever their bounds, e.g. IntRange(5, 2) == IntRange(1, 0).
	 */
	override fun equals(other: Any?): Boolean =
		(other is IntRange) && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

	/**
	 * Every empty range hashes to -1, matching equals. For 2..5 the hash is 31 * 2 + 5 = 67.
	 */
	override fun hashCode(): Int =
		if (isEmpty()) -1 else (31 * first + last)

	/**
	 * Checks if the range is empty.
	 *
	 * The range is empty if its start value is greater than the end value.
	 */
	override fun isEmpty(): Boolean = first > last

	/**
	 * Checks whether the specified [value] belongs to the range.
	 */
	operator fun contains(value: Int): Boolean = first <= value && value <= last

	val endInclusive: Int get() = last

	val start: Int get() = first

	override fun toString(): String = "$first..$last"

	companion object {
		/** An empty range of values of type Int. */
		val EMPTY: IntRange = IntRange(1, 0)
	}
}
