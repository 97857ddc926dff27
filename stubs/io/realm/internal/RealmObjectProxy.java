// Part of the in-memory stand-in for Realm Java (Realm's native library does not load on this JVM); see README.
package io.realm.internal;

import io.realm.RealmModel;

/**
 * Stand-in for Realm Java's RealmObjectProxy, the interface of the generated proxies. The
 * in-memory Realm makes no proxies, so the models' `this instanceof RealmObjectProxy` checks are
 * false; the interface is here for them to compile.
 */
public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
