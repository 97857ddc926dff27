/*
 * Specialises a managed set to String elements by forwarding each operation to the native OsSet.
 * Single-element calls use its String-specific methods. Bulk calls wrap the argument collection as
 * a native String collection and pass it to collectionFunnel with the matching operation.
 */
package io.realm;

import io.realm.internal.OsSet;
import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.Collection;

class ManagedStringSet extends ManagedSet<String> {

    ManagedStringSet(BaseRealm baseRealm, OsSet osSet, Class<String> clazz) {
        super(baseRealm, osSet, clazz);
    }

    @Override
    boolean contains(Object o) {
        // A non-String argument makes the cast throw ClassCastException instead of returning
        // false.
        return osSet.containsString((String) o);
    }

    @Override
    boolean add(String s) {
        return osSet.addString(s);
    }

    @Override
    boolean remove(Object o) {
        return osSet.removeString((String) o);
    }

    @Override
    boolean addAll(Collection<? extends String> c) {
        // The raw Collection cast lets the String wrapper accept the wildcard-typed argument; the
        // boolean result comes from the native operation.
        NativeRealmAnyCollection collection = NativeRealmAnyCollection.newStringCollection((Collection) c);
        return osSet
                .collectionFunnel(collection, OsSet.ExternalCollectionOperation.ADD_ALL);
    }

    @Override
    boolean containsAll(Collection<?> c) {
        NativeRealmAnyCollection collection = NativeRealmAnyCollection.newStringCollection((Collection) c);
        return osSet
                .collectionFunnel(collection, OsSet.ExternalCollectionOperation.CONTAINS_ALL);
    }

    @Override
    boolean removeAll(Collection<?> c) {
        NativeRealmAnyCollection collection = NativeRealmAnyCollection.newStringCollection((Collection) c);
        return osSet
                .collectionFunnel(collection, OsSet.ExternalCollectionOperation.REMOVE_ALL);
    }

    @Override
    boolean retainAll(Collection<?> c) {
        NativeRealmAnyCollection collection = NativeRealmAnyCollection.newStringCollection((Collection) c);
        return osSet
                .collectionFunnel(collection, OsSet.ExternalCollectionOperation.RETAIN_ALL);
    }
}
