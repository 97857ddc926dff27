// Part of the in-memory stand-in for Realm Java (Realm's native library does not load on this JVM); see README.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

/**
 * Stand-in for Realm Java's RealmQuery over the in-memory Realm: conditions read the model fields
 * by name (a dotted name follows links, lists and backlinks and matches when any value does), AND
 * binds tighter than OR as in Realm's query language, and sort, distinct and limit apply in the
 * order they are called. Null sorts first when ascending.
 */
public class RealmQuery<E> {
    /** A test of one stored object. */
    interface Condition extends Predicate<Object> {
    }

    /** The conditions between beginGroup and endGroup: alternatives of conditions that all hold. */
    private static final class Group {
        final List<List<Condition>> alternatives = new ArrayList<>();
        boolean negateNext;
        boolean negated;

        Group() {
            alternatives.add(new ArrayList<>());
        }

        void add(Condition c) {
            if (negateNext) {
                Condition inner = c;
                c = row -> !inner.test(row);
                negateNext = false;
            }
            alternatives.get(alternatives.size() - 1).add(c);
        }

        Condition build() {
            List<List<Condition>> any = new ArrayList<>();
            for (List<Condition> all : alternatives) {
                any.add(new ArrayList<>(all));
            }
            return row -> {
                for (List<Condition> all : any) {
                    boolean ok = true;
                    for (Condition c : all) {
                        if (!c.test(row)) {
                            ok = false;
                            break;
                        }
                    }
                    if (ok) {
                        return true;
                    }
                }
                return false;
            };
        }
    }

    private final MemoryStore store;
    private final BaseRealm realm;
    private final Class<E> type;
    private final ModelInfo info;
    private final Supplier<List<E>> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<UnaryOperator<List<E>>> steps = new ArrayList<>();

    /** A query over a table, or over the objects a source gives (a results or a list). */
    @SuppressWarnings("unchecked")
    RealmQuery(MemoryStore store, BaseRealm realm, Class<? extends E> type, Supplier<List<E>> source) {
        this.store = store;
        this.realm = realm;
        this.type = (Class<E>) type;
        this.info = ModelInfo.of(type);
        this.source = source;
        groups.push(new Group());
    }

    void addCondition(Condition c) {
        groups.peek().add(c);
    }

    // ------------------------------------------------------------ values

    private interface Reader {
        /** The values at the end of the path; several when it goes through a list. */
        void read(Object row, List<Object> out);
    }

    private Reader reader(String fieldName) {
        String[] path = fieldName.split("\\.");
        ModelInfo at = info;
        for (int i = 0; i < path.length; i++) {
            if (!at.hasField(path[i])) {
                throw new IllegalArgumentException("Invalid query: field '" + path[i] + "' not found in class '" + at.name + "'.");
            }
            if (i < path.length - 1) {
                ModelInfo.Backlink b = at.backlinks.get(path[i]);
                Field f = b != null ? null : at.field(path[i]);
                Class<?> next = b != null ? b.source : ModelInfo.isList(f) ? ModelInfo.elementType(f) : f.getType();
                if (!RealmModel.class.isAssignableFrom(next)) {
                    throw new IllegalArgumentException("Invalid query: '" + path[i] + "' is not a link in class '" + at.name + "'.");
                }
                at = ModelInfo.of(next);
            }
        }
        if (path.length == 1) {
            String name = path[0];
            return (row, out) -> out.add(info.get(row, name));
        }
        return (row, out) -> follow(row, path, 0, out);
    }

    private static void follow(Object row, String[] path, int i, List<Object> out) {
        Object value = ModelInfo.of(row.getClass()).get(row, path[i]);
        if (i == path.length - 1) {
            out.add(value);
        } else if (value instanceof Collection) {
            for (Object e : ((Collection<?>) value)) {
                if (e != null) {
                    follow(e, path, i + 1, out);
                }
            }
        } else if (value != null) {
            follow(value, path, i + 1, out);
        }
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Reader reader = reader(fieldName);
        addCondition(row -> {
            List<Object> values = new ArrayList<>(1);
            reader.read(row, values);
            for (Object v : values) {
                if (test.test(v)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    private Class<?> fieldType(String fieldName) {
        return info.fields.containsKey(fieldName) ? info.fields.get(fieldName).getType() : null;
    }

    /** Realm refuses to compare a field with a value of another kind. */
    private void checkKind(String fieldName, Object value) {
        Class<?> t = fieldType(fieldName);
        // A dotted name is not a key of info.fields, so fieldType gives null and a condition
        // through a link is never kind-checked here, unlike Realm, which rejects a value of
        // another kind than the field at the end of the path.
        if (t == null || value == null) {
            return;
        }
        boolean ok = value instanceof String ? t == String.class
                : value instanceof Boolean ? t == boolean.class || t == Boolean.class
                : value instanceof Number ? isNumeric(t) : true;
        if (!ok) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' of type "
                    + t.getSimpleName() + " cannot be compared with " + value.getClass().getSimpleName());
        }
    }

    private static boolean isNumeric(Class<?> t) {
        return Number.class.isAssignableFrom(t) || (t.isPrimitive() && t != boolean.class && t != char.class);
    }

    static boolean same(Object a, Object b, Case casing) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        if (a instanceof String && b instanceof String && casing == Case.INSENSITIVE) {
            return ((String) a).equalsIgnoreCase((String) b);
        }
        return a.equals(b);
    }

    /** Orders values as Realm sorts them: null first, numbers by value, strings by code unit. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    /**
     * Case.INSENSITIVE folds case for every Unicode letter here, both in this method and in the
     * equalsIgnoreCase test of same(), unlike Realm, whose case-insensitive matching covers only
     * Latin-1 letters.
     */
    private static String fold(String s, Case casing) {
        return casing == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    // ------------------------------------------------------------ conditions

    private RealmQuery<E> equal(String fieldName, Object value, Case casing) {
        checkKind(fieldName, value);
        return where(fieldName, v -> same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return equal(fieldName, value, casing);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equal(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value, Case.SENSITIVE);
    }

    private RealmQuery<E> notEqual(String fieldName, Object value, Case casing) {
        checkKind(fieldName, value);
        return where(fieldName, v -> !same(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqual(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return notEqual(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return notEqual(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return notEqual(fieldName, value, Case.SENSITIVE);
    }

    private RealmQuery<E> oneOfValues(String fieldName, Object[] values, Case casing) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        for (Object value : values) {
            checkKind(fieldName, value);
        }
        return where(fieldName, v -> {
            for (Object value : values) {
                if (same(v, value, casing)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return oneOfValues(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return oneOfValues(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return oneOfValues(fieldName, values, Case.SENSITIVE);
    }

    private RealmQuery<E> range(String fieldName, Number value, Predicate<Integer> order) {
        checkKind(fieldName, value);
        return where(fieldName, v -> v != null && order.test(compare(v, value)));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return range(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return range(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return range(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return range(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return range(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> between(String fieldName, int from, int to) {
        return between(fieldName, (long) from, (long) to);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        checkKind(fieldName, from);
        return where(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String fieldName, double from, double to) {
        checkKind(fieldName, from);
        return where(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    private RealmQuery<E> text(String fieldName, String value, Case casing, java.util.function.BiPredicate<String, String> test) {
        checkKind(fieldName, value);
        if (value == null) {
            throw new IllegalArgumentException("Non-null value required for a string condition on '" + fieldName + "'.");
        }
        String wanted = fold(value, casing);
        return where(fieldName, v -> v instanceof String && test.test(fold((String) v, casing), wanted));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return text(fieldName, value, Case.SENSITIVE, String::startsWith);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, String::startsWith);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return text(fieldName, value, Case.SENSITIVE, String::contains);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, String::contains);
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        return text(fieldName, value, Case.SENSITIVE, String::endsWith);
    }

    public RealmQuery<E> endsWith(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, String::endsWith);
    }

    public RealmQuery<E> alwaysFalse() {
        addCondition(row -> false);
        return this;
    }

    public RealmQuery<E> isNull(String fieldName) {
        return where(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return where(fieldName, v -> v != null);
    }

    private static boolean empty(Object v) {
        return (v instanceof String && ((String) v).isEmpty())
                || (v instanceof Collection && ((Collection<?>) v).isEmpty())
                || (v instanceof byte[] && ((byte[]) v).length == 0);
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return where(fieldName, RealmQuery::empty);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return where(fieldName, v -> !empty(v));
    }

    public RealmQuery<E> beginGroup() {
        Group parent = groups.peek();
        Group group = new Group();
        group.negated = parent.negateNext;
        parent.negateNext = false;
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() == 1) {
            throw new UnsupportedOperationException("endGroup() without a beginGroup()");
        }
        Group group = groups.pop();
        Condition c = group.build();
        groups.peek().add(group.negated ? row -> !c.test(row) : c);
        return this;
    }

    public RealmQuery<E> or() {
        Group group = groups.peek();
        if (group.alternatives.get(group.alternatives.size() - 1).isEmpty()) {
            throw new IllegalArgumentException("Invalid query: or() has no condition on its left");
        }
        group.alternatives.add(new ArrayList<>());
        return this;
    }

    /** Conditions are joined by AND anyway. */
    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        groups.peek().negateNext = true;
        return this;
    }

    // ------------------------------------------------------------ sort, distinct, limit

    private Comparator<E> order(String fieldName, Sort sort) {
        Reader reader = reader(fieldName);
        Comparator<E> c = (a, b) -> compare(first(reader, a), first(reader, b));
        return sort == Sort.DESCENDING ? c.reversed() : c;
    }

    private static Object first(Reader reader, Object row) {
        List<Object> values = new ArrayList<>(1);
        reader.read(row, values);
        return values.isEmpty() ? null : values.get(0);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length == 0 || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        Comparator<E> c = order(fieldNames[0], sortOrders[0]);
        for (int i = 1; i < fieldNames.length; i++) {
            c = c.thenComparing(order(fieldNames[i], sortOrders[i]));
        }
        Comparator<E> comparator = c;
        steps.add(rows -> {
            List<E> sorted = new ArrayList<>(rows);
            sorted.sort(comparator);
            return sorted;
        });
        return this;
    }

    public RealmQuery<E> distinct(String firstFieldName, String... remainingFieldNames) {
        List<Reader> readers = new ArrayList<>();
        readers.add(reader(firstFieldName));
        for (String name : remainingFieldNames) {
            readers.add(reader(name));
        }
        steps.add(rows -> {
            Set<List<Object>> seen = new LinkedHashSet<>();
            List<E> out = new ArrayList<>();
            for (E row : rows) {
                List<Object> key = new ArrayList<>();
                for (Reader r : readers) {
                    Object v = first(r, row);
                    key.add(v instanceof Number && !(v instanceof Double || v instanceof Float) ? ((Number) v).longValue() : v);
                }
                if (seen.add(key)) {
                    out.add(row);
                }
            }
            return out;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only limits >= 1 are allowed. Yours was: " + limit);
        }
        steps.add(rows -> rows.size() <= limit ? rows : new ArrayList<>(rows.subList(0, (int) limit)));
        return this;
    }

    // ------------------------------------------------------------ results

    /** The query as it stands, to run again whenever the data changes. */
    private Supplier<List<E>> snapshot() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        Condition condition = groups.peek().build();
        List<UnaryOperator<List<E>>> ops = new ArrayList<>(steps);
        Supplier<List<E>> rows = source != null ? source : () -> store.rows(type);
        return () -> {
            List<E> out = new ArrayList<>();
            for (E row : rows.get()) {
                if (condition.test(row)) {
                    out.add(row);
                }
            }
            for (UnaryOperator<List<E>> op : ops) {
                out = op.apply(out);
            }
            return out;
        };
    }

    private List<E> run() {
        if (realm != null) {
            realm.checkIfValid();
        }
        return snapshot().get();
    }

    public RealmResults<E> findAll() {
        if (realm != null) {
            realm.checkIfValid();
        }
        return new RealmResults<>(store, realm, type, snapshot(), true);
    }

    /** Loaded once the looper of this thread runs; listeners then get an INITIAL change set. */
    public RealmResults<E> findAllAsync() {
        if (realm != null) {
            realm.checkIfValid();
        }
        RealmResults<E> results = new RealmResults<>(store, realm, type, snapshot(), false);
        results.loadLater();
        return results;
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return run().size();
    }

    private List<Number> numbers(String fieldName) {
        Class<?> t = fieldType(fieldName);
        if (t == null || !isNumeric(t)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a number field.");
        }
        Reader reader = reader(fieldName);
        List<Number> out = new ArrayList<>();
        for (E row : run()) {
            Object v = first(reader, row);
            if (v != null) {
                out.add((Number) v);
            }
        }
        return out;
    }

    static Number narrow(Number n, Class<?> t) {
        if (n == null) {
            return null;
        }
        if (t == double.class || t == Double.class) {
            return n.doubleValue();
        }
        if (t == float.class || t == Float.class) {
            return n.floatValue();
        }
        return n.longValue();
    }

    public Number min(String fieldName) {
        Number min = null;
        for (Number n : numbers(fieldName)) {
            if (min == null || compare(n, min) < 0) {
                min = n;
            }
        }
        return narrow(min, fieldType(fieldName));
    }

    public Number max(String fieldName) {
        Number max = null;
        for (Number n : numbers(fieldName)) {
            if (max == null || compare(n, max) > 0) {
                max = n;
            }
        }
        return narrow(max, fieldType(fieldName));
    }

    public Number sum(String fieldName) {
        Class<?> t = fieldType(fieldName);
        boolean floating = t == double.class || t == Double.class || t == float.class || t == Float.class;
        double d = 0;
        long l = 0;
        for (Number n : numbers(fieldName)) {
            d += n.doubleValue();
            l += n.longValue();
        }
        return floating ? (Number) d : (Number) l;
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }
}
