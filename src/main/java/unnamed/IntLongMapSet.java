/*
 * Holds a set of ints in an int-to-int table and presents it as an IntArrayKey. It exposes two
 * lazily cached views: a sorted array of the values and a sum-based hash, each guarded by a
 * validity flag. Both flags start true with an empty array and a zero sum, which matches an empty
 * map. Any change to map must clear sumValid and arrayValid, or the getters return stale caches.
 */
package unnamed;

import java.util.Arrays;

public final class IntLongMapSet extends IntArrayKey {
   public final IntIntTable map;
   public boolean sumValid;
   public boolean arrayValid;
   public int[] keyArray;
   public long cachedSum;

   public IntLongMapSet() {
      this.sumValid = true;
      this.arrayValid = true;
      this.keyArray = new int[0];
      IntIntTable map = new IntIntTable();
      // Each table takes the next value of a shared counter as its hash seed.
      map.hashSeed = IntIntTable.instanceCount.incrementAndGet();
      // Make room for five entries at a load factor of 0.75.
      if (5 > map.threshold || map.keys == null) {
         int[] oldKeys = map.keys;
         int[] oldValues = map.values;
         // 6.666... is 5 / 0.75, so at least 7 slots are needed. The bump for exactly 5 does not
         // apply, and the result is rounded with nextPowerOfTwo and floored at 4.
         long minCapacity = (long)Math.ceil(6.666666666666667);
         long adjusted;
         if (minCapacity == 5L) {
            adjusted = minCapacity + 1L;
         } else {
            adjusted = minCapacity;
         }

         long capacity = Math.max(4L, MathUtil.nextPowerOfTwo(adjusted));
         if (capacity > 1073741824L) {
            throw new FormattedException("Maximum array size exceeded for this load factor (elements: %d, load factor: %f)", (Throwable)null, Integer.valueOf(5), Double.valueOf(0.75));
         }

         map.resize((int)capacity);
         // Old entries are rehashed only when old arrays existed and the table reports entries.
         if (oldKeys != null) {
            if (map.size() != 0) {
               map.rehashFrom(oldKeys, oldValues);
            }
         }
      }

      this.map = map;
   }

   @Override
   public final int[] getValues() {
      int[] result;
      if (this.arrayValid) {
         result = this.keyArray;
      } else {
         IntIntTable map = this.map;
         // Rebuilds the array from the value field of each iterated entry. Sorting it means equal
         // sets give equal arrays whatever the table order.
         this.keyArray = new int[map.size()];
         IntIntIterator iterator = new IntIntIterator(map, 1);
         int[] target = this.keyArray;
         int index = 0;

         while(iterator.hasNext()) {
            CursorPosition next = (CursorPosition)iterator.next();
            target[index] = next.value;
            ++index;
         }

         Arrays.sort(this.keyArray);
         this.arrayValid = true;
         result = this.keyArray;
      }

      return result;
   }

   @Override
   public final long getHash() {
      long result;
      if (this.sumValid) {
         result = this.cachedSum;
      } else {
         IntIntTable map = this.map;
         // Starts from the entry count and adds a mixed hash of each value. Because the terms are
         // added, iteration order does not matter: values a and b give 2 + mix(a) + mix(b).
         long sum = (long)map.size();
         this.cachedSum = sum;
         IntIntIterator iterator = new IntIntIterator(map, 1);

         while(iterator.hasNext()) {
            CursorPosition next = (CursorPosition)iterator.next();
            sum += (long)HashMixer2.mix(next.value);
            this.cachedSum = sum;
         }

         this.sumValid = true;
         result = this.cachedSum;
      }

      return result;
   }

   @Override
   public final int getLength() {
      return this.map.size();
   }
}
