/*
 * Turns a TimeMachineItem into QueryParams: one filter bounds content by the item's taken_at
 * range, and the other selects people by the ids in timeMachinePeople.
 */
package app.timemachine

import app.base.items.QueryParams
import com.elmera.commons.database.model.Person
import com.elmera.commons.database.model.TimeMachineItem

fun TimeMachineItem.createContentFilter(): QueryParams {
    val filter = QueryParams(getTitle());
    filter.betweenLong("taken_at", getLastContentTakenAt(), getFirstContentTakenAt());
    return filter;
}

fun TimeMachineItem.createPersonFilter(): QueryParams {
    val filter = QueryParams();
    val personIds: MutableList<Int> = ArrayList();
    for (person: Person in timeMachinePeople) {
        personIds.add(person.id);
    }
    // An item with no people gives an empty id list, so getPeopleOf returns early before it gets
    // here.
    filter.inIntList("id", personIds);
    return filter;
}
