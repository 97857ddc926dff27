/*
 * Pairs an id with optional date and time strings; the timezone is set after construction, not
 * passed in.
 */
package app.contents.model

class DateTimeInfo(
        val id: Long,
        val date: String?,
        val time: String?
) {

    companion object {
        val EMPTY = DateTimeInfo(-1L, null, null)
    }

    private var timezone: String? = null

    fun getTimezone() = timezone

    fun setTimezone(value: String?) {
        timezone = value
    }
}
