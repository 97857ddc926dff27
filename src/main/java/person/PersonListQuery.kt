/*
 * Streams the verified people, giving each a count of their visible content from the users chosen
 * for display, dropping those with none and sorting by the stored sort preference. The async Realm
 * results re-emit on every change, and each emission recounts and resorts the whole list.
 */
package person

import app.preferences.PreferenceStore
import app.sort.SortOrder
import com.elmera.commons.database.model.Person
import io.realm.Realm
import queries.QueryHelper
import io.reactivex.Flowable

class PersonListQuery(realm: Realm) : BaseRealmRepository(realm) {

    private val realm: Realm = realm

    fun queryVerifiedPeople(sharedPrefsHelper: PreferenceStore): Flowable<List<Person>> {

        val sortType = sharedPrefsHelper.facesListSortType

        // Throws if the stored value names no SortOrder constant; COUNT orders by content count
        // and every other value orders by name.
        val comparator: Comparator<Person> = when (SortOrder.valueOf(sortType)) {
            SortOrder.COUNT -> Person.ContentCountComparator()
            else -> Person.ContentNameComparator()
        }

        return where(Person::class.java)
            .equalTo("verified", 1)
            .findAllAsync()
            .asFlowable()
            .filter { it.isLoaded }
            .filter { it.isValid }
            .flatMapSingle { list ->
                Flowable.fromIterable(list)
                    .map {
                        // count only the visible content of the users selected for display
                        it.totalContent = QueryHelper.whereIn(
                            it.content
                                .where()
                                .equalTo("visible", true),
                            "user_id",
                            sharedPrefsHelper.usersToDisplay
                        ).count().toInt()
                        it
                    }
                    .filter { it.totalContent > 0 }
                    .sorted(comparator)
                    .toList()
            }
    }
}
