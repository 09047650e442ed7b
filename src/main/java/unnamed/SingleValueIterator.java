/*
 * Iterator over exactly one value. hasNext is true until next returns the value once; after that,
 * next calls ErrorThrowers.throwNoSuchElement. A null value is also returned once.
 */
package unnamed;

public final class SingleValueIterator extends ImmutableList2 {
    public final Object value;
    public boolean consumed;

    public SingleValueIterator(Object obj) {
        super(4);
        this.value = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        ErrorThrowers.throwNoSuchElement();
        return null;
    }
}
