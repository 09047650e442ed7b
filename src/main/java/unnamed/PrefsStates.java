package unnamed;

import java.util.Map;

/** The stored settings at one moment; two snapshots are equal when every value is. */
public final class PrefsStates {
    public final Map values;

    public PrefsStates(Map values) {
        this.values = values;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PrefsStates && this.values.equals(((PrefsStates) obj).values));
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }
}
