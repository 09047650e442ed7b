/*
 * Lazily pulls elements from a source iterator: kind 0 yields only elements whose predicate result
 * equals the owner's enabled flag, and kind 1 maps each source element to an inner iterator and
 * yields the inner elements in order. hasNext computes and caches the next element without
 * consuming it, and next hands it over and resets the state so the following call advances again.
 * The current field holds the pending element for kind 0 and the active inner iterator for kind 1.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator over a filtered sequence (kind 0) or a flattened sequence (kind 1).
 * Kind 0 states: -1 not computed, 0 done, 1 element ready.
 * Kind 1 states: 0 not computed, 1 element ready, 2 done.
 */
public final class FilteringIterator implements Iterator, IteratorMarker {
   public final ElementSequence owner;
   public final int kind;
   public int state;
   public Object current;
   public final Iterator sourceIterator;

   public FilteringIterator(FlatMappedSequence owner) {
      this.kind = 1;
      this.owner = owner;
      // Kind 1 starts in state 0 with a null current, both from the field defaults.
      this.sourceIterator = ((Iterable)((IterableSequence)owner.source).iterable).iterator();
   }

   public FilteringIterator(FilteredIterable owner) {
      this.kind = 0;
      this.owner = owner;
      this.sourceIterator = owner.source.iterator();
      // Needed because the default 0 would mean done for kind 0.
      this.state = -1;
   }

   public void advanceFiltered() {
      FilteredIterable filteredIterable = (FilteredIterable)this.owner;

      while(this.sourceIterator.hasNext()) {
         Object it = this.sourceIterator.next();
         // Keeps x when options(x) equals enabled; with enabled false this rejects matching
         // elements instead.
         if (((Boolean)filteredIterable.options.invoke(it)).booleanValue() == filteredIterable.enabled) {
            this.current = it;
            this.state = 1;
            return;
         }
      }

      this.state = 0;
   }

   public boolean advanceFlattened() {
      FlatMappedSequence flatMapped = (FlatMappedSequence)this.owner;
      Iterator itemIterator = (Iterator)this.current;
      // The active inner iterator is drained before the next source element is read.
      if (itemIterator != null && itemIterator.hasNext()) {
         this.state = 1;
         return true;
      }

      while(this.sourceIterator.hasNext()) {
         Object element = this.sourceIterator.next();
         Iterator iterator = (Iterator)SequenceFunctions.toIterator.invoke(((MappingFunction)flatMapped.transformer).invoke(element));
         // Empty inner iterators are skipped, so state 1 means an element can be taken.
         if (iterator.hasNext()) {
            this.current = iterator;
            this.state = 1;
            return true;
         }
      }

      // State 2 makes later hasNext calls return false without touching the source again.
      this.state = 2;
      this.current = null;
      return false;
   }

   @Override
   public boolean hasNext() {
      switch (this.kind) {
         case 0:
            if (this.state == -1) {
               this.advanceFiltered();
            }

            return this.state == 1;
         default:
            switch (this.state) {
               case 1:
                  return true;
               case 2:
                  return false;
               default:
                  return this.advanceFlattened();
            }
      }
   }

   @Override
   public Object next() {
      Object result = null;
      switch (this.kind) {
         case 0:
            if (this.state == -1) {
               this.advanceFiltered();
            }

            if (this.state != 0) {
               result = this.current;
               this.current = null;
               // Back to -1 so the next hasNext or next call searches for the following match.
               this.state = -1;
            } else {
               ErrorReporter3.throwNoSuchElement();
            }

            return result;
         default:
            int currentState = this.state;
            if (currentState != 2) {
               if (currentState == 0 && !this.advanceFlattened()) {
                  ErrorReporter3.throwNoSuchElement();
               } else {
                  // State 0 makes the next query recheck this inner iterator before pulling more
                  // source elements.
                  this.state = 0;
                  Iterator itemIterator = (Iterator)this.current;
                  result = itemIterator.next();
               }
            } else {
               ErrorReporter3.throwNoSuchElement();
            }

            return result;
      }
   }

   @Override
   public void remove() {
      switch (this.kind) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
