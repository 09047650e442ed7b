/*
 * Immutable import result holding the bytes a bundle needs and the free bytes measured at start.
 * equals and hashCode both use the two fields; the hash is 31 times the needed-bytes hash plus the
 * free-bytes hash. toString lists both values and calls SessionStateNames.appendLongAndGet to
 * append the free bytes.
 */
package unnamed;

public final class InsufficientSpace implements ImportResult {
    public final long neededBytes;
    public final long freeBytes;

    public InsufficientSpace(long bundleSize, long freeAtStart) {
        this.neededBytes = bundleSize;
        this.freeBytes = freeAtStart;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsufficientSpace)) {
            return false;
        }
        InsufficientSpace insufficientSpace = (InsufficientSpace) obj;
        return this.neededBytes == insufficientSpace.neededBytes && this.freeBytes == insufficientSpace.freeBytes;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.freeBytes) + (Long.hashCode(this.neededBytes) * 31);
    }

    @Override
    public final String toString() {
        long needed = this.neededBytes;
        StringBuilder sb = new StringBuilder("InsufficientSpace(neededBytes=");
        sb.append(needed);
        sb.append(", freeBytes=");
        return SessionStateNames.appendLongAndGet(sb, this.freeBytes, ")");
    }
}
