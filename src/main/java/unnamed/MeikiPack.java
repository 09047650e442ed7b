/*
 * Fixed pack descriptor: its name set is the single key "meiki-ja", isCollapsed always reports
 * true, and all instances compare equal.
 */
package unnamed;

import java.util.Set;

public final class MeikiPack implements Collapsible {
    public final Set packKeys;
    public final boolean enabled;

    public MeikiPack() {
        this.packKeys = SetsKt.setOf("meiki-ja");
        this.enabled = true;
    }

    @Override  // unnamed.Collapsible
    public boolean isCollapsed() {
        return this.enabled;
    }

    @Override  // unnamed.Collapsible
    public Set getNames() {
        return this.packKeys;
    }

    /**
     * Every MeikiPack equals every other, so the constant hashCode keeps the equals/hashCode
     * contract in hashed collections.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof MeikiPack;
    }

    @Override
    public int hashCode() {
        return -755590955;
    }

    @Override
    public String toString() {
        return "Meiki(packKey=meiki-ja)";
    }
}
