package io.realm;

import io.realm.internal.OsSet;

/**
 * Float values of a managed set.
 */
class n0_2 extends e3_2<Float> {

    /**
     * Declares only this constructor, so all behaviour comes from e3_2.
     */
    n0_2(OsSet osSet, BaseRealm realm) {
        super(osSet, realm);
    }

}
