package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Marks a descriptor as nullable. Every query is passed to the inner descriptor except the display
 * name, the serial-name set and isNullable, which always returns true.
 */
public final class NullableTypeWrapper implements SerialDescriptor, SerialNamesProvider {

    public final SerialDescriptor inner;
    public final String displayName;
    public final Set typeSet;

    public NullableTypeWrapper(SerialDescriptor inner) {
        this.inner = inner;
        // The display name is the inner name with "?" appended, so "Int" becomes "Int?".
        displayName = inner.getDisplayName() + "?";
        typeSet = DescriptorNames.serialNamesOf(inner);
    }

    @Override
    public final String getDisplayName() {
        return this.displayName;
    }

    @Override
    public final Kind getDescriptor() {
        return this.inner.getDescriptor();
    }

    @Override
    public final int getSize() {
        return this.inner.getSize();
    }

    @Override
    public final String getNameAt(int number) {
        return this.inner.getNameAt(number);
    }

    @Override
    public final Set getTypeSet() {
        return this.typeSet;
    }

    @Override
    public final boolean isInline() {
        return this.inner.isInline();
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final boolean isArgumentMarked(int number) {
        return this.inner.isArgumentMarked(number);
    }

    @Override
    public final List getAnnotations() {
        return this.inner.getAnnotations();
    }

    @Override
    public final List getAnnotationsAt(int number) {
        return this.inner.getAnnotationsAt(number);
    }

    @Override
    public final SerialDescriptor getArgumentType(int number) {
        return this.inner.getArgumentType(number);
    }

    @Override
    public final int indexOfName(String str) {
        return this.inner.indexOfName(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on the wrapped descriptors, so two wrappers of equal descriptors
        // are equal.
        if (!(obj instanceof NullableTypeWrapper)) {
            return false;
        }
        SerialDescriptor otherInner = ((NullableTypeWrapper) obj).inner;
        return ObjectChecks.areEqual(this.inner, otherInner);
    }

    @Override
    public final int hashCode() {
        // The hash is the inner hash times 31, which keeps it consistent with equals.
        return this.inner.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return this.inner + "?";
    }

}
