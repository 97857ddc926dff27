/*
 * Enriches a JSON object in place from its "taken" string and returns the same object. An empty
 * string adds taken_at set to Long.MIN_VALUE. A value in "yyyy-MM-dd HH:mm:ss" form adds year,
 * month, day, weekday, hour and minute fields. A missing key changes nothing, and unparsable text
 * only logs an error.
 */
@file:JvmName("TakenDateParser")

package photo.content

import com.google.gson.JsonObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

fun addTakenFields(jsonObject: JsonObject): JsonObject {
    val property = jsonObject.get("taken")
    if (property != null) {
        if (property.asString.isEmpty()) {
            jsonObject.addProperty("taken_at", Long.MIN_VALUE)
        } else {
            try {
                DATE_FORMAT.parse(property.asString)
                // The parsed Date is discarded and the fields are read from the formatter's own
                // calendar, which parse leaves holding that time.
                val calendar = DATE_FORMAT.calendar
                jsonObject.addProperty("taken_year", calendar.get(Calendar.YEAR))
                // Calendar.MONTH is zero-based, so March gives 2, while DAY_OF_WEEK runs from 1
                // for Sunday to 7 for Saturday.
                jsonObject.addProperty("taken_month", calendar.get(Calendar.MONTH))
                jsonObject.addProperty("taken_day", calendar.get(Calendar.DAY_OF_MONTH))
                jsonObject.addProperty("taken_weekday", calendar.get(Calendar.DAY_OF_WEEK))
                jsonObject.addProperty("taken_hour", calendar.get(Calendar.HOUR_OF_DAY))
                jsonObject.addProperty("taken_minute", calendar.get(Calendar.MINUTE))
            } catch (e: ParseException) {
                timber.log.Timber.Forest.e(e, "Failed to handle json: $jsonObject")
            }

        }
    }
    return jsonObject
}
