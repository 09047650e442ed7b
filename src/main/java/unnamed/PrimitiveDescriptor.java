/*
 * Describes a serializable primitive by name and kind alone: it reports zero elements, and each
 * element lookup throws IllegalStateException via throwNoElements. Equality and hashing combine
 * the name and kind.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;

public final class PrimitiveDescriptor implements SerialDescriptor {

    public final String serialName;

    public final ResultKind kind;

    public PrimitiveDescriptor(String serialName, ResultKind kind) {
        // Only kind is null-checked; a null serialName is stored and later makes hashCode throw.
        kind.getClass();
        this.serialName = serialName;
        this.kind = kind;
    }

    @Override
    public final String getName() {
        return this.serialName;
    }

    @Override
    public final Kind getType() {
        return this.kind;
    }

    @Override
    public final int getElementCount() {
        return 0;
    }

    @Override
    public final int indexOfElement(String name) {
        // The null check runs first, so a null name gives NullPointerException rather than
        // IllegalStateException.
        name.getClass();
        throwNoElements();
        // Never reached, since throwNoElements always throws; it only satisfies the return type.
        throw null;
    }

    @Override
    public final String getElementName(int index) {
        throwNoElements();
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrimitiveDescriptor)) return false;
        PrimitiveDescriptor s = (PrimitiveDescriptor) other;
        return s.getName().equals(getName()) && ObjectEquality.areEqual(getType(), s.getType());
    }

    @Override
    public final int hashCode() {
        int serialNameHash = serialName.hashCode();
        int kindHash = kind.hashCode();
        // For example a kind hash of 2 and a name hash of 100 give 2 * 31 + 100 = 162.
        return (kindHash * 31) + serialNameHash;
    }

    @Override
    public final List getChildren(int i) {
        throwNoElements();
        throw null;
    }

    @Override
    public final SerialDescriptor getChild(int i) {
        throwNoElements();
        throw null;
    }

    @Override
    public final boolean hasChild(int i) {
        throwNoElements();
        throw null;
    }

    @Override
    public final String toString() {
        return "PrimitiveDescriptor(" + getName() + ")";
    }

    public final void throwNoElements() {
        throw new IllegalStateException("Primitive descriptor " + getName() + " does not have elements");
    }
}
