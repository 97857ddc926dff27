/*
 * Static helpers for collections and boxed integer arrays; isEmpty, size and join treat a null
 * collection as empty.
 */
package app.util2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;

public final class CollectionUtils {

    /**
     * Wraps the tokens, joined by their toString, in brackets, e.g. ["a","b"] with ", " gives "[a,
     * b]"; a null or empty collection gives "[]".
     */
    public static String join(@NonNull final CharSequence delimiter,
            @NonNull final Collection tokens) {
        if (CollectionUtils.isEmpty(tokens)) {
            return "[]";
        } else {
            final StringBuilder sb = new StringBuilder();
            sb.append("[");
            sb.append(TextUtils.join(delimiter, tokens));
            sb.append("]");
            return sb.toString();
        }
    }

    public static Integer[] toIntegerArray(final Collection<Integer> intCollection) {
        final Integer[] intIntegers = new Integer[intCollection.size()];
        intCollection.toArray(intIntegers);
        return intIntegers;
    }

    /**
     * Unboxes each element in order; a null element throws NullPointerException.
     */
    public static int[] toPrimitiveArray(final Integer[] integerArray) {
        final int[] intPrimitives = new int[integerArray.length];
        for (int i = 0; i < integerArray.length; i++) {
            intPrimitives[i] = integerArray[i];
        }

        return intPrimitives;
    }

    public static boolean isEmpty(@Nullable final Collection c) {
        return c == null || c.isEmpty();
    }

    public static int size(final Collection c) {
        return isEmpty(c) ? 0 : c.size();
    }
}
