// Stand-in for kotlin.ResultKt.throwOnFailure under the name the code uses (as ResultChecks).
package unnamed;

public final class ResultUtils {
    public static void throwOnFailure(Object result) {
        ResultChecks.throwOnFailure(result);
    }
}
