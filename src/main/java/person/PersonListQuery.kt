package person

import app.preferences.PreferenceStore
import app.sort.SortOrder
import com.elmera.commons.database.model.Person
import io.realm.Realm
import jk.a_2
import zi.i_2

class PersonListQuery(realm: Realm) : BaseRealmRepository(realm) {

    private val realm: Realm = realm

    fun queryVerifiedPeople(sharedPrefsHelper: PreferenceStore): i_2<List<Person>> {

        val sortType = sharedPrefsHelper.faceListSortType

        // valueOf throws if the stored sort type names no SortOrder constant; every constant but
        // COUNT sorts by name.
        val comp: Comparator<Person> = when (SortOrder.valueOf(sortType)) {
            SortOrder.COUNT -> Person.ContentCountComparator()
            else -> Person.ContentNameComparator()
        }

        return where(Person::class.java)
            .s("verified", 1)
            .x()
            .r()
            .s { it.C() }
            .s { it.isValid }
            .u { list ->
                i_2.A(list)
                    .F {
                        // count only the visible content of the users selected for display
                        it.totalContent = a_2.a(
                            it.content
                                .u()
                                .r("visible", true),
                            "user_id",
                            sharedPrefsHelper.usersToDisplay
                        ).j().toInt()
                        it
                    }
                    .s { it.totalContent > 0 }
                    .Y(comp)
                    .N()
            }
    }
}
