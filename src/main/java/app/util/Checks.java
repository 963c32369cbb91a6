/*
 * Null and emptiness checks. requireNonNull returns its argument so it can be used inline, and it
 * formats its message only when it throws.
 */
package app.util;

import java.util.Collection;

/**
 * 空值检查
 */
public class Checks {

    public static <T> T requireNonNull(T obj, String fmt, Object... args) {
        if (obj == null) {
            throw new NullPointerException(String.format(fmt, args));
        }
        return obj;
    }

    public static boolean isEmpty(Collection<?> collection) {
        // A null collection counts as empty, so callers need no separate null test.
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
