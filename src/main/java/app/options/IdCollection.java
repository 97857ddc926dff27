/*
 * Contract to record string ids and return them as a set.
 */
package app.options;

import java.util.Set;

public interface IdCollection<ITEM> {
    void addId(String id);

    Set<String> getIds();
}
