/*
 * Specializes the list operator for Boolean values: e checks element types, and the other
 * overrides cast to or from Boolean when passing positions and values to the list field b.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class g_2 extends ManagedListOperator<Boolean> {

    g_2(BaseRealm realm, OsList osList, Class<Boolean> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    protected void e(Object object) {
        // Null passes the check; any other non-Boolean value throws IllegalArgumentException
        // naming both class names.
        if (object == null) { return; }

        if (!(object instanceof Boolean)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    Boolean.class.getName(), object.getClass().getName()));
        }
    }

    @Override
    public Boolean g(int location) {
        return (Boolean) b.u(location);
    }

    @Override
    public void c(Object element) {
        b.b((Boolean) element);
    }

    @Override
    public void k(int location, Object element) {
        b.w(location, (Boolean) element);
    }

    @Override
    protected void r(int location, Object object) {
        b.O(location, (Boolean) object);
    }

    @Override
    public boolean f() {
        return false;
    }
}
