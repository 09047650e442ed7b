/*
 * A list descriptor that reports Kotlin's ArrayList serial name and leaves everything else to
 * ListIndexPath.
 */
package unnamed;

public final class ArrayListType extends ListIndexPath {
    @Override
    public final String serialName() {
        return "kotlin.collections.ArrayList";
    }

    public ArrayListType(ElementDescriptor descriptor) {
        super(descriptor);
    }
}
