/*
 * Hands out 32768-byte blocks and charges each one to a shared LongCounter. fillBlocks refunds
 * every block after index 0 and clears those slots.
 */
package unnamed;

public final class ByteArrayPool extends BlockBuffer {
   public final LongCounter budget;

   public ByteArrayPool(LongCounter budget) {
      this.budget = budget;
   }

   @Override
   public final byte[] newBuffer() {
      this.budget.addAndGet((long)32768);
      return new byte[32768];
   }

   @Override
   public final void fillBlocks(byte[][] blocks, int row) {
      // For row 4, refunds 3 × 32768 = 98304 and nulls blocks 1 to 3, keeping block 0.
      this.budget.addAndGet(-((row - 1) * 32768));

      for (int index = 1; index < row; index++) {
         blocks[index] = null;
      }
   }
}
