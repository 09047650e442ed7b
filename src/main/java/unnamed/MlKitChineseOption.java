/*
 * Stateless singleton option with an empty name set; every instance equals every other, hashes to
 * one fixed constant and prints as MLKitChinese.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.EmptySet;

/**
 * Singleton option for the ML Kit Chinese recognizer.
 */
public final class MlKitChineseOption implements Collapsible {

    public static final MlKitChineseOption INSTANCE = new MlKitChineseOption();

    @Override
    public Set getNames() {
        return EmptySet.INSTANCE;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MlKitChineseOption)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1394836039;
    }

    @Override
    public String toString() {
        return "MLKitChinese";
    }
}
