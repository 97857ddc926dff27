/*
 * Turns a view interface into a dynamic proxy that records what a presenter does to it. Each call
 * not answered from answers is appended to calls, and its arguments (an empty array when there are
 * none) go to arguments at the same index. The two lists therefore stay in step, and argumentsOf
 * can walk calls backwards to the latest match. Both lists are copy-on-write, so a test can read
 * them while the presenter is still calling.
 */
package testing;

import android.content.Context;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A screen stand-in for presenter tests: records the names of the calls the presenter makes;
 * answers getActivity with the context, the listed boolean methods with true and the named methods
 * of {@link #answers} (not recorded) with their values.
 */
public final class RecordingView {
    public final List<String> calls = new CopyOnWriteArrayList<>();
    public final List<Object[]> arguments = new CopyOnWriteArrayList<>();
    /**
     * Keyed by method name alone, so all overloads share one answer. A name mapped to null answers
     * null and skips the defaults below.
     */
    public final Map<String, Object> answers = new HashMap<>();

    public <V> V as(Class<V> type, Context context, String... trueMethods) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) return answers.get(method.getName());
            calls.add(method.getName());
            arguments.add(args == null ? new Object[0] : args);
            final Class<?> result = method.getReturnType();
            if (method.getName().equals("getActivity")) return context;
            // A boolean method gives true only when its name is among trueMethods. For example,
            // as(type, context, "isAdded") makes isAdded() true and every other boolean false.
            if (result == boolean.class) return java.util.Arrays.asList(trueMethods).contains(method.getName());
            // Primitive int and long returns get zero, because a null returned for a primitive
            // return type would fail when the proxy unboxes it.
            if (result == int.class) return 0;
            if (result == long.class) return 0L;
            // hashCode and equals answer by identity, so the proxy works as a map key. Both are
            // still recorded in calls like any other method.
            if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
            if (method.getName().equals("equals")) return proxy == args[0];
            return null;
        }));
    }

    public Object[] argumentsOf(String call) {
        // Scans from the end so the most recent call of that name wins. null means the method was
        // never called.
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).equals(call)) return arguments.get(i);
        }
        return null;
    }
}
