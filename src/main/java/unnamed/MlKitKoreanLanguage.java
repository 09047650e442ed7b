/*
 * Singleton PageMetrics value with an empty set of names and a fixed hash code. Every instance
 * compares equal, and it prints as MLKitKorean.
 */
package unnamed;

import java.util.Set;

public final class MlKitKoreanLanguage implements PageMetrics {

    public static final MlKitKoreanLanguage INSTANCE = new MlKitKoreanLanguage();

    @Override
    public final Set getNames() {
        return EmptySets.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any instance of this final class counts as equal, not only INSTANCE.
        if (!(other instanceof MlKitKoreanLanguage)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1748900168;
    }

    @Override
    public final String toString() {
        return "MLKitKorean";
    }
}
