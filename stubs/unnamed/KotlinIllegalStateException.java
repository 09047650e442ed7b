// Stand-in for kotlin.PreconditionsKt's error(message) under the name the code uses: throws IllegalStateException.
package unnamed;

public final class KotlinIllegalStateException {
    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
