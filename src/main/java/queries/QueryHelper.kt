/*
 * The JvmStatic function, callable from Java, and the extension both go through one check, so an
 * empty array is handled the same way on either path.
 */
package queries

import io.realm.RealmQuery

/**
 * Narrows a Realm query to rows whose field holds one of the given values; no values match no row
 * (Realm's own `in` refuses an empty array).
 */
object QueryHelper {

    @JvmStatic
    fun <T> whereIn(query: RealmQuery<T>, field: String, values: Array<Int>): RealmQuery<T> =
        if (values.isEmpty()) query.alwaysFalse() else query.`in`(field, values)
}

fun <T> RealmQuery<T>.whereIn(field: String, values: Array<Int>): RealmQuery<T> =
    QueryHelper.whereIn(this, field, values)
