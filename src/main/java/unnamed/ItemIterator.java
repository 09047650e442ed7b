/*
 * Iterator over an ItemMap whose kind 1 yields the value of each next entry; every other kind uses
 * the base class's next.
 */
package unnamed;

public final class ItemIterator extends BaseItemIterator {
    public final int kind;

    public ItemIterator(ItemMap map, int i) {
        super(map, (byte) 0);
        this.kind = i;
    }

    @Override
    public Object next() {
        switch (this.kind) {
            case 1:
                return nextEntry().value;
            default:
                return super.next();
        }
    }
}
