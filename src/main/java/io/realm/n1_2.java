/*
 * Handles ObjectId elements of a managed list: it checks the type of each value and forwards add,
 * insert, set and get to the underlying list with an ObjectId cast.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import org.bson.types.ObjectId;

/**
 * List operations for {@link ObjectId} values of a managed list.
 */
final class n1_2 extends c1_2<ObjectId> {

    @Override
    protected void e(Object value) {
        if (value == null) {
            return;
        }
        if (!(value instanceof ObjectId)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    ObjectId.class.getName(),
                    value.getClass().getName())
            );
        }
    }

    n1_2(BaseRealm realm, OsList osList, Class<ObjectId> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void c(Object value) {
        b.addObjectId((ObjectId) value);
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public void k(int location, Object object) {
        b.insertObjectId(location, (ObjectId) object);
    }

    @Override
    protected void r(int location, Object object) {
        b.setObjectId(location, (ObjectId) object);
    }

    @Override
    public ObjectId g(int location) {
        return (ObjectId) b.getValue(location);
    }
}
