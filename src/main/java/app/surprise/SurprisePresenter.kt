package app.surprise

import app.base.view.RealmPresenter
import app.preferences.PreferenceStore
import app.util.CurrentUser
import queries.whereIn
import surprise.SurpriseView
import com.elmera.commons.database.model.Content
import io.realm.Sort

/**
 * Present the surprise content filtered for selected cohorts and sampled randomly
 */
class SurprisePresenter(private val sharedPrefsHelper: PreferenceStore): RealmPresenter<SurpriseView>() {
    /**
     * Load surprise contents, show the randomly sampled ones first and then
     * fetch new random materials for the next viewing
     */
    fun loadSurprise() {
        // Show the previously sampled contents first
        val contentIds = sharedPrefsHelper.surpriseMeContentIds
        // Ids stored last time are shown first, newest taken_at on top; ids no longer in the
        // database simply drop out.
        val sampledContents = realm.where(Content::class.java)
            .whereIn("id", contentIds)
            .sort("taken_at", Sort.DESCENDING)
            .findAll().toMutableList()

        val availableContents =  realm.where(Content::class.java)
            .equalTo("visible", true)
            .whereIn("user_id", CurrentUser.usersToDisplay)

        val surpriseMeIds = sharedPrefsHelper.surpriseMeContentIds

        // Leave out the contents that are already shown first
        for (id in surpriseMeIds) {
            // Each stored id adds one more exclusion to the same query, so these rows are not
            // shown twice.
            availableContents.notEqualTo("id", id)
        }

        val contents = availableContents.findAll().toMutableList()
        contents.shuffle()
        // Stored picks lead, then the remaining rows in random order; with no view attached
        // nothing is shown, though new ids are still stored.
        view?.showContents(sampledContents + contents)
        // Sample content ids for next time
        sharedPrefsHelper.surpriseMeContentIds = sampleContentIds(realm, CurrentUser.usersToDisplay)
    }
}
