/*
 * Adapts ArrayList to the collection codec base. Encoding walks any Collection through its
 * iterator and reads its size. Decoding starts from a fresh ArrayList, inserts each element at a
 * given position, and hands back that same list as the result. The repeated getClass() calls throw
 * NullPointerException on a null argument, so each of them works as a null check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class ArrayListCodec extends CollectionCodecBase {
    public final ArrayListType descriptor;

    public ArrayListCodec(BinarySerializer binarySerializer) {
        super(binarySerializer);
        // The descriptor wraps the element serializer's descriptor, and requireNonNull makes
        // construction fail if that descriptor is null.
        this.descriptor = new ArrayListType(Objects.requireNonNull(binarySerializer.getDescriptor()));
    }

    @Override // unnamed.CollectionCodecBase
    public final Iterator builderIterator(Object obj) {
        Collection collection = (Collection) obj;
        collection.getClass();
        return collection.iterator();
    }

    @Override // unnamed.CollectionCodecBase
    public final Object buildResult(Object obj) {
        // The result is the builder list itself, not a copy, so later changes to the builder show
        // up in the result.
        ArrayList list = (ArrayList) obj;
        list.getClass();
        return list;
    }

    @Override // unnamed.CollectionCodecBase
    public final Object createBuilder() {
        return new ArrayList();
    }

    @Override // unnamed.CollectionCodecBase, unnamed.BinarySerializer
    public final TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override // unnamed.CollectionCodecBase
    public final void insertElement(int i, Object obj, Object obj2) {
        ArrayList list = (ArrayList) obj;
        list.getClass();
        // ArrayList.add(index, element) needs 0 <= i <= size. Inserting at i = 3 into a
        // two-element list throws IndexOutOfBoundsException.
        list.add(i, obj2);
    }

    @Override // unnamed.CollectionCodecBase
    public final int builderSize(Object obj) {
        ArrayList list = (ArrayList) obj;
        list.getClass();
        return list.size();
    }

    @Override // unnamed.CollectionCodecBase
    public final int sizeOf(Object obj) {
        // This accepts any Collection, while builderSize casts to ArrayList and so only takes
        // lists made by createBuilder.
        Collection list = (Collection) obj;
        list.getClass();
        return list.size();
    }

    @Override // unnamed.CollectionCodecBase
    public final Object toBuilder(Object obj) {
        throw null;
    }
}
