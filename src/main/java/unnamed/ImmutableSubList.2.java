/*
 * Read-only view of a slice of another vr6 that shares its backing array through i(). offset and
 * length place the slice inside originalList, and h and g give the slice's start and end in that
 * shared array. For example, with original h() 2, offset 3 and length 4, h returns 5 and g returns
 * 9.
 */
package unnamed;

public final class ImmutableSubList extends vr6 {
    public final transient int length;
    public final transient int offset;
    public final vr6 originalList;

    public ImmutableSubList(vr6 list, int offset, int length) {
        super(4);
        this.originalList = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int g() {
        return this.originalList.h() + this.offset + this.length;
    }

    /**
     * dc6.a checks the index against length, not against the original size, before it is shifted
     * by offset.
     */
    @Override
    public final Object get(int index) {
        dc6.a(index, this.length);
        return this.originalList.get(index + this.offset);
    }

    @Override
    public final int h() {
        return this.originalList.h() + this.offset;
    }

    @Override
    public final Object[] i() {
        return this.originalList.i();
    }

    /**
     * Bounds are checked against this slice and then shifted by offset, so the new view is taken
     * straight from originalList instead of wrapping this one.
     */
    @Override
    public final vr6 subList(int fromIndex, int toIndex) {
        dc6.c(fromIndex, toIndex, this.length);
        vr6 list = this.originalList;
        int start = this.offset;
        return list.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
