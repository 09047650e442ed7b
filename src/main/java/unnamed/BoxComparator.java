/*
 * Compares entries of a SortState by their stored bytes, skipping the same number of leading bytes
 * for every entry, and passes swaps back to the sorter. Each comparison reads bytes through the
 * sorter's hash: the entry's hash id gives a start offset in the byte pool. setPivot must run
 * before comparePivot, because comparePivot compares against pivotBox.
 */
package unnamed;

public final class BoxComparator extends RangeSorter {
   public final SortState sorter;
   public final ByteSlice pivotBox;
   public final ByteSlice leftBox;
   public final ByteSlice rightBox;
   /**
    * Used as the number of leading bytes skipped in every comparison, not as an entry position.
    */
   public final int pivotIndex;

   public BoxComparator(SortState sorter, int pivotIndex) {
      this.sorter = sorter;
      this.pivotIndex = pivotIndex;
      this.pivotBox = new ByteSlice();
      this.leftBox = new ByteSlice();
      this.rightBox = new ByteSlice();
   }

   // Points the target at the stored bytes of the entry, skipping the first offset bytes.
   public final void loadBox(ByteSlice target, int index, int offset) {
      SortState sorter = this.sorter;
      PooledBytesHash hash = sorter.hash;
      BytePool pool = hash.bytePool;
      ByteSlice scratch = sorter.pivot;
      // The shared sorter.pivot slice is only scratch: its array, offset and length are copied out
      // at once. For example, with offset 2 and a scratch slice at offset 10 with length 5, the
      // target gets offset 12 and length 3.
      pool.readInto(scratch, hash.startOffsets[sorter.indices[index]]);
      target.data = scratch.data;
      target.offset = scratch.offset + offset;
      target.length = scratch.length - offset;
   }

   @Override
   public final int compare(int first, int second) {
      ByteSlice left = this.leftBox;
      int offset = this.pivotIndex;
      this.loadBox(left, first, offset);
      ByteSlice right = this.rightBox;
      this.loadBox(right, second, offset);
      return left.compareRange(right);
   }

   @Override
   public final int comparePivot(int index) {
      ByteSlice right = this.rightBox;
      this.loadBox(right, index, this.pivotIndex);
      return this.pivotBox.compareRange(right);
   }

   @Override
   public final void setPivot(int index) {
      int offset = this.pivotIndex;
      this.loadBox(this.pivotBox, index, offset);
   }

   @Override
   public final void swap(int first, int second) {
      this.sorter.swap(first, second);
   }
}
