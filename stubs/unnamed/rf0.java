// Stand-in for direct access to library members that are private or package-private in the real
// library (the shrunk code read and wrote them in its own copies): a reads a field, b writes one,
// c calls a method, all through reflection on the declaring class.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class rf0 {
    public static Object a(Object target, Class owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void b(Object target, Class owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object c(Object target, Class owner, String name, Class[] types, Object... args) {
        try {
            Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
