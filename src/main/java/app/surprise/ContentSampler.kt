package app.surprise

import com.elmera.commons.database.model.Content
import queries.whereIn
import io.realm.Realm

/**
 * Content Sampler for Surprise, samples the selected cohorts contents and returns
 * ids for any new surprise materials
 */

/**
 * Take a sample from the selected cohorts
 */
fun sampleContentIds (realm: Realm, usersToDisplay: Array<Int>) : Array<Int>{
    // Only visible rows of the given users are candidates; an empty user array yields no rows and
    // an empty result.
    val available = realm.where(Content::class.java)
        .equalTo("visible", true)
        .whereIn("user_id", usersToDisplay)
        .findAll().toMutableList()

    // Shuffling before take(5) gives a random pick of at most five ids, fewer when fewer match.
    available.shuffle()
    return available.take(5)
        .map { content -> content.id }
        .toTypedArray()
}
