/*
 * List iterator over a WrappedList's delegate list that validates itself before every operation.
 * It starts either at the beginning or at a given index of the delegate. Adding into a list that
 * was empty calls syncToMap afterwards; the other methods only forward to the delegate iterator.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class WrappedListIterator extends ForwardingIterator implements ListIterator {
   public final WrappedList owner;

   public WrappedListIterator(WrappedList list) {
      super(list);
      this.owner = list;
   }

   public WrappedListIterator(WrappedList list, int index) {
      super(list, ((List) list.delegate).listIterator(index));
      this.owner = list;
   }

   @Override
   public final void add(Object value) {
      WrappedList list = this.owner;
      // Emptiness is read before validation and insertion, since the list is no longer empty after
      // add.
      boolean wasEmpty = list.isEmpty();
      this.validateIterator();
      ((ListIterator) this.delegateIterator).add(value);
      if (wasEmpty) {
         list.syncToMap();
      }

   }

   @Override
   public final boolean hasPrevious() {
      this.validateIterator();
      return ((ListIterator) this.delegateIterator).hasPrevious();
   }

   @Override
   public final int nextIndex() {
      this.validateIterator();
      return ((ListIterator) this.delegateIterator).nextIndex();
   }

   @Override
   public final Object previous() {
      this.validateIterator();
      return ((ListIterator) this.delegateIterator).previous();
   }

   @Override
   public final int previousIndex() {
      this.validateIterator();
      return ((ListIterator) this.delegateIterator).previousIndex();
   }

   @Override
   public final void set(Object value) {
      this.validateIterator();
      ((ListIterator) this.delegateIterator).set(value);
   }
}
