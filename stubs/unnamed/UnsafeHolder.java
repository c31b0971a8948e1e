// Stand-in for atomicfu's Unsafe access in kotlinx internals: sun.misc.Unsafe read by reflection.
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeHolder {

    public static final Unsafe UNSAFE = load();

    private UnsafeHolder() {
    }

    private static Unsafe load() {
        try {
            final Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }
}
