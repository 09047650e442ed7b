/*
 * Assigns dense integer ids to distinct byte sequences and stores each sequence once in a pooled
 * buffer behind a length prefix. An open-addressing bucket table, sized as a power of two and
 * probed linearly, maps hash slots to ids, and startOffsets maps each id to its position in the
 * pool. addOrGet either finds an existing entry through equalsAt or appends a new one, growing
 * startOffsets and doubling the table as needed. bytesUsedCounter is charged as bucket arrays are
 * allocated and released.
 */
package unnamed;

import java.util.Arrays;

public final class PooledBytesHash implements MemoryAccountable {
    /**
     * The shallow size of this class plus the size of one long.
     */
    public static final long SHALLOW_SIZE = RamUsage.shallowSizeOf(PooledBytesHash.class) + ((Integer) RamUsage.primitiveSizes.get(Long.TYPE)).intValue();
    public final BytePool bytePool;
    /**
     * Each slot holds an entry id, or -1 when empty. Its length always equals bucketCount, and
     * hashMask is bucketCount - 1.
     */
    public int[] buckets;
    public final LongCounter bytesUsedCounter;
    public int entryCount;
    public final StartArrayHolder startOffsetHolder;
    /**
     * Indexed by id. Each offset's bits above the low 15 select the pool buffer, and the low 15
     * bits give the position within that 32768-byte buffer.
     */
    public int[] startOffsets;
    public int bucketCount = 16;
    /**
     * A resize happens when entryCount reaches this value, which is half of bucketCount, so the
     * table is never more than half full.
     */
    public int resizeThreshold = 8;
    public int hashMask = 15;

    public PooledBytesHash() {
        BytePool bytePool = new BytePool(new EmptyByteSink());
        StartArrayHolder startArrayHolder = new StartArrayHolder(13);
        this.bytePool = bytePool;
        int[] iArr = new int[16];
        this.buckets = iArr;
        Arrays.fill(iArr, -1);
        this.startOffsetHolder = startArrayHolder;
        int[] iArr2 = new int[ArraySizing.oversize(16, 4)];
        startArrayHolder.value = iArr2;
        this.startOffsets = iArr2;
        LongCounter counter = (LongCounter) startArrayHolder.counter;
        if (counter == null) {
            counter = new LongCounter();
            counter.count = 0L;
        }
        this.bytesUsedCounter = counter;
        // The counter starts at 4 bytes per bucket, which is 64 for the initial 16 slots.
        counter.addAndGet(this.bucketCount * 4);
    }

    /**
     * Returns the id of a newly added entry, or -(id + 1) if the bytes were already present.
     */
    public final int addOrGet(ByteString byteString) {
        int a = ByteHashing.hash(byteString.data, byteString.offset, byteString.length, ByteHashing.seed);
        int i = a & this.hashMask;
        int i2 = this.buckets[i];
        // On a collision the hash is incremented and masked again until the probe reaches an empty
        // slot or the matching entry. Because the table is never more than half full, an empty
        // slot always exists. For example, a hash ending in 0x25 with mask 15 starts at slot 5,
        // then tries 6, 7 and so on.
        if (i2 != -1 && !equalsAt(byteString, i2)) {
            int i3 = a + 1;
            while (true) {
                int i4 = i3 & this.hashMask;
                i2 = this.buckets[i4];
                if (i2 == -1 || equalsAt(byteString, i2)) {
                    i = i4;
                    break;
                }
                i3++;
            }
        }
        int i5 = this.buckets[i];
        // An existing entry is reported as -(id + 1). Id 0 becomes -1, so every existing id comes
        // back negative and never collides with a new id.
        if (i5 != -1) {
            return -(i5 + 1);
        }
        // Two bytes are reserved for the worst-case prefix. An entry that would cross the end of
        // the current 32768-byte buffer starts a fresh buffer, and one needing more than 32768
        // bytes in all (32766 of data) is rejected.
        int length = byteString.length + 2;
        BytePool bytePool = this.bytePool;
        if (bytePool.byteUpto + length > 32768) {
            if (length > 32768) {
                throw new BytesLengthException("bytes can be at most 32766 in length; got " + byteString.length, 0);
            }
            bytePool.nextBuffer();
        }
        byte[] bArr = bytePool.buffer;
        int i6 = bytePool.byteUpto;
        // startOffsets is grown before the new id's offset is written, and the holder receives the
        // new array too.
        if (this.entryCount >= this.startOffsets.length) {
            StartArrayHolder startArrayHolder = this.startOffsetHolder;
            int[] iArr = (int[]) startArrayHolder.value;
            int[] c = ArraySizing.grow(iArr.length + 1, iArr);
            startArrayHolder.value = c;
            this.startOffsets = c;
        }
        int i7 = this.entryCount;
        this.entryCount = i7 + 1;
        this.startOffsets[i7] = bytePool.byteOffset + i6;
        int i8 = byteString.length;
        // Length prefix: one byte below 128, otherwise two bytes.
        if (i8 < 128) {
            bArr[i6] = (byte) i8;
            bytePool.byteUpto = bytePool.byteUpto + i8 + 1;
            System.arraycopy(byteString.data, byteString.offset, bArr, i6 + 1, i8);
        } else {
            // For length 300, the first byte is (300 & 127) | 128 = 172 and the second is 300 >> 7
            // = 2. Readers decode this as 44 + (2 << 7) = 300.
            bArr[i6] = (byte) ((i8 & 127) | 128);
            bArr[i6 + 1] = (byte) ((i8 >> 7) & 255);
            bytePool.byteUpto = bytePool.byteUpto + i8 + 2;
            System.arraycopy(byteString.data, byteString.offset, bArr, i6 + 2, i8);
        }
        this.buckets[i] = i7;
        // Double the table once it is half full and rehash all entries.
        if (this.entryCount == this.resizeThreshold) {
            int i9 = this.bucketCount;
            int i10 = i9 * 2;
            int i11 = i10 - 1;
            LongCounter longCounter = this.bytesUsedCounter;
            // The counter is charged 8n bytes for the new array of 2n ints and later credited 4
            // bytes per old slot, a net gain of 4n bytes.
            longCounter.addAndGet(i9 * 8);
            int[] iArr2 = new int[i10];
            Arrays.fill(iArr2, -1);
            for (int i12 = 0; i12 < this.bucketCount; i12++) {
                int i13 = this.buckets[i12];
                if (i13 != -1) {
                    int i14 = this.startOffsets[i13];
                    // Each entry's bytes are re-read from the pool, its prefix is decoded as in
                    // equalsAt, and the bytes are rehashed with the same seed. The new slot
                    // therefore depends only on the bytes, not on the old slot.
                    int i15 = i14 & 32767;
                    byte[] bArr2 = bytePool.buffers[i14 >> 15];
                    int i16 = bArr2[i15];
                    if ((i16 & 128) == 0) {
                        i15++;
                    } else {
                        i16 = (i16 & 127) + ((bArr2[i15 + 1] & 255) << 7);
                        i15 += 2;
                    }
                    int a2 = ByteHashing.hash(bArr2, i15, i16, ByteHashing.seed);
                    int i17 = a2 & i11;
                    if (iArr2[i17] != -1) {
                        do {
                            a2++;
                            i17 = a2 & i11;
                        } while (iArr2[i17] != -1);
                    }
                    iArr2[i17] = i13;
                }
            }
            this.hashMask = i11;
            // After a doubling from 16 to 32 slots, the mask becomes 31 and the next resize
            // happens at 16 entries.
            longCounter.addAndGet((-this.buckets.length) * 4);
            this.buckets = iArr2;
            this.bucketCount = i10;
            this.resizeThreshold = i10 / 2;
        }
        return i7;
    }

    /**
     * Decodes the one- or two-byte length prefix stored for entry i and compares that range of
     * pool bytes with the argument's range.
     */
    public final boolean equalsAt(ByteString byteString, int i) {
        int i2 = this.startOffsets[i];
        BytePool bytePool = this.bytePool;
        byte[] bArr = bytePool.buffers[i2 >> 15];
        int i3 = i2 & 32767;
        int i4 = bArr[i3];
        if ((i4 & 128) == 0) {
            i3++;
        } else {
            i4 = (i4 & 127) + ((bArr[i3 + 1] & 255) << 7);
            i3 += 2;
        }
        byte[] bArr2 = byteString.data;
        int i5 = byteString.offset;
        return ByteRanges.rangeEquals(bArr, i3, i4 + i3, bArr2, i5, byteString.length + i5);
    }

    @Override
    public final long ramBytesUsed() {
        // Adds the shallow size to the sizes of the offsets array, the bucket table and the byte
        // pool.
        long j = SHALLOW_SIZE;
        long i = RamUsage.sizeOf(this.startOffsets) + j;
        long i2 = RamUsage.sizeOf(this.buckets) + i;
        return RamUsage.sizeOf(this.bytePool) + i2;
    }
}
