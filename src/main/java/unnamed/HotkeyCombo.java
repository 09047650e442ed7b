/*
 * Value pairing a set of keys with the binding they trigger.
 */
package unnamed;

import java.util.Set;

public final class HotkeyCombo {
    public final Set keys;
    public final InputBinding assignment;

    public HotkeyCombo(Set set, InputBinding inputBinding) {
        this.keys = set;
        this.assignment = inputBinding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HotkeyCombo)) {
            return false;
        }
        HotkeyCombo hotkeyCombo = (HotkeyCombo) obj;
        // The key sets compare by content regardless of order, while the binding must be the same
        // instance.
        return this.keys.equals(hotkeyCombo.keys) && this.assignment == hotkeyCombo.assignment;
    }

    @Override
    public final int hashCode() {
        // If either field is null, this throws NullPointerException.
        return this.assignment.hashCode() + (this.keys.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HotkeyCombo(keys=" + this.keys + ", assignment=" + this.assignment + ")";
    }
}
