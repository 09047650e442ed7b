// Stand-in for kotlin.ResultKt.throwOnFailure under the name the code uses.
package unnamed;

import kotlin.ResultKt;

public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
