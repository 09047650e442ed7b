/*
 * Read-only ListIterator over a ReadOnlyList, with a cursor that sits between elements. next
 * returns the element at the cursor and then advances; previous steps back and then returns. set
 * and add always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ArrayListIterator extends ImmutableList2 implements ListIterator {
   public final int size;
   public int position;
   public final ReadOnlyList list;

   public ArrayListIterator(ReadOnlyList list, int position) {
      super(4);
      int listSize = list.size();
      // The position may equal the size, which starts the cursor at the end.
      Preconditions2.checkPositionIndex(position, listSize);
      // The size is read once here, so hasNext uses this snapshot rather than the list's current
      // size.
      this.size = listSize;
      this.position = position;
      this.list = list;
   }

   public final Object getElement(int index) {
      return this.list.get(index);
   }

   @Override
   public final boolean hasNext() {
      return this.position < this.size;
   }

   @Override
   public final boolean hasPrevious() {
      return this.position > 0;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         int index = position;
         position++;
         return this.getElement(index);
      } else {
         ErrorThrowers.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final int nextIndex() {
      return this.position;
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         // At position 2, previous returns element 1 and leaves both position and nextIndex at 1.
         int index = position - 1;
         position = index;
         return this.getElement(index);
      } else {
         ErrorThrowers.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final int previousIndex() {
      return this.position - 1;
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }
}
