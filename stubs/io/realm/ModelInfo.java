// Part of the in-memory stand-in for Realm Java (Realm's native library does not load on this JVM); see README.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the in-memory Realm stand-in: what it knows of one model class, read by reflection.
 * A model in the transformed form (it declares realmGet$ accessors, as Realm's bytecode transformer
 * leaves it) persists the fields that have an accessor; a plain model persists all its instance
 * fields but those marked @Ignore. RealmResults fields are backlinks (@LinkingObjects names the
 * list that points here; without it, the one list field of the source class of this type).
 */
final class ModelInfo {
    private static final Map<Class<?>, ModelInfo> CACHE = new ConcurrentHashMap<>();

    /** A RealmResults field filled with the objects whose list field holds this object. */
    static final class Backlink {
        final Field field;
        final Class<? extends RealmModel> source;
        final String sourceField;

        Backlink(Field field, Class<? extends RealmModel> source, String sourceField) {
            this.field = field;
            this.source = source;
            this.sourceField = sourceField;
        }
    }

    final Class<? extends RealmModel> type;
    final String name;
    /** Persisted fields by name, in declaration order: values, RealmList and object links. */
    final Map<String, Field> fields = new LinkedHashMap<>();
    final Map<String, Backlink> backlinks = new LinkedHashMap<>();
    final Field primaryKey;
    private final Constructor<?> constructor;

    static ModelInfo of(Class<?> type) {
        return CACHE.computeIfAbsent(type, ModelInfo::new);
    }

    @SuppressWarnings("unchecked")
    private ModelInfo(Class<?> type) {
        // Any RealmModel class passes this check, while Realm Java also rejects model classes that
        // the configuration's modules leave out.
        if (!RealmModel.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type + " is not part of the schema for this Realm");
        }
        this.type = (Class<? extends RealmModel>) type;
        this.name = type.getSimpleName();
        Set<String> accessors = new HashSet<>();
        // The loop walks superclasses up to RealmObject, but Realm Java's annotation processor
        // rejects model classes that extend anything other than RealmObject.
        for (Class<?> c = type; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().startsWith("realmGet$")) {
                    accessors.add(m.getName().substring("realmGet$".length()));
                }
            }
        }
        Field pk = null;
        for (Class<?> c = type; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.isAnnotationPresent(Ignore.class) || fields.containsKey(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                if (RealmResults.class.isAssignableFrom(f.getType())) {
                    backlinks.put(f.getName(), backlink(f));
                    continue;
                }
                if (!accessors.isEmpty() && !accessors.contains(f.getName())) {
                    continue;
                }
                fields.put(f.getName(), f);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    // With several @PrimaryKey fields, the last one met is kept, while Realm
                    // Java's annotation processor rejects a class with more than one.
                    pk = f;
                }
            }
        }
        this.primaryKey = pk;
        try {
            // A no-argument constructor of any access is accepted here, while Realm Java requires
            // it to be public.
            constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type + " needs a constructor without arguments", e);
        }
    }

    @SuppressWarnings("unchecked")
    private Backlink backlink(Field f) {
        Class<? extends RealmModel> source = (Class<? extends RealmModel>) elementType(f);
        LinkingObjects linking = f.getAnnotation(LinkingObjects.class);
        String sourceField = linking != null ? linking.value() : null;
        // Realm Java requires @LinkingObjects on every backlink field, which must also be final.
        // This inference exists only here and looks at direct object links and lists declared in
        // the source class itself.
        if (sourceField == null) {
            for (Field g : source.getDeclaredFields()) {
                boolean pointsHere = g.getType() == type
                        || (RealmList.class.isAssignableFrom(g.getType()) && elementType(g) == type);
                if (pointsHere) {
                    if (sourceField != null) {
                        throw new IllegalStateException("Backlink " + name + "." + f.getName()
                                + " needs @LinkingObjects: " + source.getSimpleName() + " has several links here");
                    }
                    sourceField = g.getName();
                }
            }
        }
        if (sourceField == null) {
            throw new IllegalStateException("Backlink " + name + "." + f.getName() + " has no source field");
        }
        return new Backlink(f, source, sourceField);
    }

    /** The element class of a RealmList or RealmResults field. */
    static Class<?> elementType(Field f) {
        Type t = f.getGenericType();
        if (t instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
            if (arg instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) arg).getRawType();
            }
        }
        throw new IllegalStateException("Cannot tell the element type of " + f);
    }

    static boolean isList(Field f) {
        return RealmList.class.isAssignableFrom(f.getType());
    }

    static boolean isLink(Field f) {
        return RealmModel.class.isAssignableFrom(f.getType());
    }

    static boolean isModelList(Field f) {
        return isList(f) && RealmModel.class.isAssignableFrom(elementType(f));
    }

    Field field(String fieldName) {
        Field f = fields.get(fieldName);
        if (f == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in class " + name);
        }
        return f;
    }

    boolean hasField(String fieldName) {
        return fields.containsKey(fieldName) || backlinks.containsKey(fieldName);
    }

    RealmModel newInstance() {
        try {
            return (RealmModel) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + name, e);
        }
    }

    static Object get(Object obj, Field f) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    Object get(Object obj, String fieldName) {
        Backlink b = backlinks.get(fieldName);
        return get(obj, b != null ? b.field : field(fieldName));
    }

    Object primaryKeyOf(Object obj) {
        return primaryKey == null ? null : get(obj, primaryKey);
    }

    static void set(Object obj, Field f, Object value) {
        try {
            f.set(obj, convert(value, f.getType(), f.getName()));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Converts a stored or given value to a field's type, as Realm narrows and widens numbers. */
    static Object convert(Object value, Class<?> t, String fieldName) {
        if (value == null) {
            if (t.isPrimitive()) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + fieldName + "' to null.");
            }
            return null;
        }
        if (t.isInstance(value)) {
            return value;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (t == int.class || t == Integer.class) return n.intValue();
            if (t == long.class || t == Long.class) return n.longValue();
            if (t == double.class || t == Double.class) return n.doubleValue();
            if (t == float.class || t == Float.class) return n.floatValue();
            if (t == short.class || t == Short.class) return n.shortValue();
            if (t == byte.class || t == Byte.class) return n.byteValue();
            if (t == Date.class) return new Date(n.longValue());
        }
        if (value instanceof Boolean && (t == boolean.class)) {
            return value;
        }
        if (value instanceof String) {
            String s = (String) value;
            if (t == int.class || t == Integer.class) return Integer.parseInt(s);
            if (t == long.class || t == Long.class) return Long.parseLong(s);
            if (t == double.class || t == Double.class) return Double.parseDouble(s);
            if (t == float.class || t == Float.class) return Float.parseFloat(s);
            if (t == boolean.class || t == Boolean.class) return Boolean.parseBoolean(s);
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' of type " + t.getSimpleName()
                + " cannot hold " + value.getClass().getSimpleName());
    }

    Set<String> fieldNames() {
        return Collections.unmodifiableSet(fields.keySet());
    }
}
