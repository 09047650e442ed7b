/*
 * Fixed memory-accounting record that reports the byte count and child collection supplied at
 * construction and uses the description as its string form.
 */
package unnamed;

import java.util.Collection;

public final class AccountableResource implements MemoryAccountable {
    public final long ramBytes;
    public final Collection children;
    public final String description;

    @Override
    public final Collection getChildResources() {
        // Returns the stored collection itself, not a copy.
        return this.children;
    }

    @Override
    public final long ramBytesUsed() {
        return this.ramBytes;
    }

    @Override
    public final String toString() {
        return this.description;
    }

    /**
     * j is the byte count that ramBytesUsed reports.
     */
    public AccountableResource(long j, Collection children, String description) {
        this.ramBytes = j;
        this.children = children;
        this.description = description;
    }
}
