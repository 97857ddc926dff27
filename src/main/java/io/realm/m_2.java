package io.realm;

import io.realm.internal.OsMap;

/**
 * Byte values of a managed map; stored values are read back as {@link Long} and narrowed.
 */
class m_2<K> extends q0_2<K, Byte> {

    m_2(BaseRealm realm, OsMap managedSet, p3_2<K, Byte> descriptor) {
        super(Byte.class, realm, managedSet, descriptor, n2_2.k_2.BYTE);
    }

    /**
     * Values outside -128..127 wrap: a stored 300 reads back as 44. A value that is not a Long
     * throws ClassCastException.
     */
    @Override
    Byte n(Object value) {
        return ((Long) value).byteValue();
    }

}
