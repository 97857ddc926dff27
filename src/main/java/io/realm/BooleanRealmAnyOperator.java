/*
 * Holds a Boolean as a BOOLEAN-typed RealmAny, built from a Java value or from a native one, and
 * rebuilds the native form from the stored value.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class BooleanRealmAnyOperator extends PrimitiveRealmAnyOperator {
    BooleanRealmAnyOperator(Boolean bool) {
        super(bool, RealmAny.Type.BOOLEAN);
    }

    BooleanRealmAnyOperator(NativeRealmAny nativeRealmAny) {
        super(Boolean.valueOf(nativeRealmAny.asBoolean()), RealmAny.Type.BOOLEAN, nativeRealmAny);
    }

    @Override
    protected NativeRealmAny createNativeRealmAny() {
        return new NativeRealmAny(super.getValue(Boolean.class));
    }
}
