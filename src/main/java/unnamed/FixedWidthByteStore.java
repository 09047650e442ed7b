/*
 * Stores values of one fixed byte length packed back to back in blocks of about 32 KB, handing out
 * sequential indices on append. Sorting produces a permuted index array instead of moving any
 * stored bytes.
 */
package unnamed;

import java.util.Comparator;

public final class FixedWidthByteStore implements SortableCache {
    public final int valueLength;
    public final int blockCapacity;
    public byte[][] blocks;
    public int positionInBlock;
    public int currentBlock = -1;
    public int size = 0;

    public FixedWidthByteStore(int valueLength) {
        this.valueLength = valueLength;
        // Each block holds at least one value, so values longer than 32768 bytes still fit;
        // valueLength 100 gives 327 values, or 32700 bytes, per block.
        this.blockCapacity = Math.max(1, 32768 / valueLength);
        // Starting at full capacity makes the first append allocate block 0.
        this.positionInBlock = this.blockCapacity;
        this.blocks = new byte[0][];
    }

    public final int append(ByteString value) {
        int length = value.length;
        if (length == this.valueLength) {
            int position = this.positionInBlock;
            int capacity = this.blockCapacity;
            if (position == capacity) {
                this.currentBlock++;
                // The block-pointer array grows through ArrayUtil.oversize only when the next
                // block index reaches its length.
                if (this.currentBlock == this.blocks.length) {
                    byte[][] grownBlocks = new byte[ArrayUtil.oversize(this.currentBlock + 1, RamUsage.BYTES_PER_REF)][];
                    byte[][] oldBlocks = this.blocks;
                    System.arraycopy(oldBlocks, 0, grownBlocks, 0, oldBlocks.length);
                    this.blocks = grownBlocks;
                }
                this.blocks[this.currentBlock] = new byte[capacity * this.valueLength];
                this.positionInBlock = 0;
            }
            System.arraycopy(value.data, value.offset, this.blocks[this.currentBlock], this.positionInBlock * this.valueLength, this.valueLength);
            this.positionInBlock++;
            // The returned index is the count before this append, so indices run 0, 1, 2 in append
            // order.
            int index = this.size;
            this.size = index + 1;
            return index;
        }
        throw new IllegalArgumentException("value length is " + value.length + " but is supposed to always be " + this.valueLength);
    }

    @Override // unnamed.SortableCache
    public final int size() {
        return this.size;
    }

    @Override // unnamed.SortableCache
    public final void clear() {
        this.size = 0;
        // Blocks are dropped, not reused; resetting positionInBlock to capacity makes the next
        // append allocate again.
        this.blocks = new byte[0][];
        this.currentBlock = -1;
        this.positionInBlock = this.blockCapacity;
    }

    @Override // unnamed.SortableCache
    public final NodeIterator2 sort2(Comparator comparator) {
        ByteString spare = new ByteString();
        spare.length = this.valueLength;
        int count = this.size;
        int[] order = new int[count];
        for (int i = 0; i < count; i++) {
            order[i] = i;
        }
        ByteString pivot = new ByteString();
        ByteString first = new ByteString();
        ByteString second = new ByteString();
        pivot.length = this.valueLength;
        first.length = this.valueLength;
        second.length = this.valueLength;
        // IndexSorter permutes only order, using the comparator and three scratch ByteStrings
        // preset to valueLength. The returned view receives the count, the permuted order and a
        // spare holder.
        new IndexSorter(this, order, first, second, comparator, pivot).sort(0, this.size);
        return new SortedBytesView(this, count, order, spare);
    }
}
