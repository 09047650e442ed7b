// Stand-in for kotlin.ResultKt (R8 name b26: a = createFailure, b = throwOnFailure) under the name the code uses.
package unnamed;

import kotlin.ResultKt;

public final class b26 {
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
