package unnamed;

import java.util.Set;
import kotlin.collections.EmptySet;

/**
 * Singleton option for the ML Kit Japanese recognizer.
 */
public final class MlKitJapaneseOption implements Collapsible {

    public static final MlKitJapaneseOption INSTANCE = new MlKitJapaneseOption();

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
        if (!(obj instanceof MlKitJapaneseOption)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -582696568;
    }

    @Override
    public String toString() {
        return "MLKitJapanese";
    }
}
