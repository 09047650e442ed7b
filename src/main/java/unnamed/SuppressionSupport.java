/*
 * Looks up Throwable's addSuppressed method by reflection once, at class load, and exposes it. The
 * field is null if no public method of that name takes exactly one Throwable.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SuppressionSupport {
    public static final Method addSuppressed;

    static {
        Method method;
        Method[] methods = Throwable.class.getMethods();
        methods.getClass();
        int length = methods.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                method = null;
                break;
            }
            // A name match alone is not enough: the loop only stops on a single parameter of type
            // Throwable, and it ends with null after the last method.
            method = methods[i];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                parameterTypes.getClass();
                Object firstParameter = null;
                if (parameterTypes.length == 1) {
                    firstParameter = parameterTypes[0];
                }
                if (Intrinsics.areEqual(firstParameter, Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        addSuppressed = method;
        // Looks for getSuppressed as well; the match is not kept.
        int length2 = methods.length;
        for (int i2 = 0; i2 < length2 && !Intrinsics.areEqual(methods[i2].getName(), "getSuppressed"); i2++) {
        }
    }

    /**
     * Static initializers run in source order, so this copy sees addSuppressed already set by the
     * block above; placed before that block, it would stay null.
     */
    public static final Method ADD_SUPPRESSED_METHOD = addSuppressed;
}
