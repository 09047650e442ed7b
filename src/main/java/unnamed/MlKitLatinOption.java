package unnamed;

import java.util.Set;
import kotlin.collections.EmptySet;

/**
 * Singleton option for the ML Kit Latin recognizer.
 */
public final class MlKitLatinOption implements Collapsible {

    public static final MlKitLatinOption INSTANCE = new MlKitLatinOption();

    @Override
    public Set getNames() {
        return EmptySet.INSTANCE;
    }

    /**
     * Every instance is equal to every other, so a fixed hash code stays consistent with equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MlKitLatinOption)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1780312205;
    }

    @Override
    public String toString() {
        return "MLKitLatin";
    }
}
