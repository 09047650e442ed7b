// Stand-in for the static of kotlin.time.DurationKt that Duration's negation reads under the name the code uses; the value goes unused.
package unnamed;

public final class DurationDefaults {
    public static int marker;
}
