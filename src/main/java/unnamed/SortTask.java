/*
 * Both paths write each record as a two-byte length followed by its bytes, end the temp file with
 * a footer, and return a SortResult naming it. The merge reads the results of earlier partition
 * futures, streams their files through a 1-based binary heap ordered by the queue's lessThan, and
 * deletes the inputs once the merged file is written. The sort path orders one in-memory cache
 * with worker.comparator, then returns a limiter permit whatever the outcome.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;

import org.apache.lucene.store.ChecksumIndexInput;
import org.apache.lucene.store.IOContext;
import org.apache.lucene.store.IndexOutput;
import org.apache.lucene.store.TrackingDirectoryWrapper;

/** Kind 0 merges sorted partitions into one file; any other kind sorts and writes one partition. */
public final class SortTask implements Callable {
   public final int kind;
   public final SortWorker worker;
   public final TrackingDirectoryWrapper directory;
   public final Object argument;

   public SortTask(SortWorker worker, TrackingDirectoryWrapper directory, Object argument, int kind) {
      this.kind = kind;
      this.worker = worker;
      this.directory = directory;
      this.argument = argument;
   }

   @Override
   public Object call() throws Exception {
      TrackingDirectoryWrapper directory = this.directory;
      SortWorker worker = this.worker;
      Object argument = this.argument;
      if (this.kind == 0) {
         ArrayList partitions = (ArrayList) argument;
         int partitionCount = partitions.size();
         long totalLength = 0L;
         // The merged length is the sum of partition lengths, e.g. partitions of 40 and 60 give
         // 100.
         for (int i = 0; i < partitionCount; i++) {
            totalLength += SortWorker.resultOf((Future) partitions.get(i)).length;
         }

         // One heap slot per partition, so each reader holds at most one entry at a time.
         BoundedPriorityQueue queue = new BoundedPriorityQueue(this, partitions.size());
         int readerCount = partitions.size();
         ChecksumReader[] readers = new ChecksumReader[readerCount];
         long mergeStart = System.currentTimeMillis();
         String name;
         try {
            try (IndexOutput output = directory.createTempOutput(worker.prefix, "sort", IOContext.DEFAULT)) {
               name = output.getName();
               Object[] heap = queue.heap;
               for (int i = 0; i < partitions.size(); i++) {
                  SortResult partition = SortWorker.resultOf((Future) partitions.get(i));
                  ChecksumIndexInput input = directory.openChecksumInput(partition.name, IOContext.READONCE);
                  ChecksumReader reader = readers[i] = new ChecksumReader(input, partition.name);
                  ByteSlice first;
                  try {
                     // Each reader's first record seeds the heap; later records enter only when
                     // that reader's entry is consumed.
                     first = reader.next();
                  } catch (Throwable e) {
                     worker.handleReadFailure(e, readers[i]);
                     throw null;
                  }

                  // add to the heap, or replace its top when it is full
                  IndexedEntry entry = new IndexedEntry(first, i);
                  // heap is 1-based: the root is heap[1] and slot k's parent is k>>>1, e.g. slot 5
                  // has parent 2. Insertion moves down each parent the entry is less than until it
                  // finds its place.
                  int size = queue.size;
                  if (size < queue.maxSize) {
                     int slot = queue.size + 1;
                     queue.size = slot;
                     heap[slot] = entry;
                     int parent = slot >>> 1;
                     while (parent > 0) {
                        if (!queue.lessThan(entry, heap[parent])) {
                           break;
                        }
                        heap[slot] = heap[parent];
                        slot = parent;
                        parent = parent >>> 1;
                     }
                     heap[slot] = entry;
                  } else if (size > 0 && !queue.lessThan(entry, heap[1])) {
                     heap[1] = entry;
                     queue.siftDown();
                  }
               }

               while (true) {
                  // The root is the least record across all readers; an empty heap leaves it null
                  // and ends the merge.
                  IndexedEntry top = (IndexedEntry) heap[1];
                  if (top == null) {
                     break;
                  }

                  ByteSlice value = top.value;
                  byte[] bytes = value.bytes;
                  int offset = value.offset;
                  int length = value.length;
                  // The length is written as a signed short, so 32767 is the most it can hold;
                  // 40000 would wrap negative.
                  if (length > 32767) {
                     throw new IllegalArgumentException("len must be <= 32767; got " + length);
                  }
                  output.writeShort((short) length);
                  output.writeBytes(bytes, offset, length);

                  ByteSlice next;
                  try {
                     // The consumed entry is refilled in place from the same reader, then sifted
                     // down to restore heap order.
                     next = top.value = readers[top.index].next();
                  } catch (Throwable e) {
                     worker.handleReadFailure(e, readers[top.index]);
                     throw null;
                  }

                  if (next != null) {
                     queue.siftDown();
                  } else {
                     // this reader is exhausted: drop its entry from the heap
                     int size = queue.size;
                     if (size > 0) {
                        heap[1] = heap[size];
                        heap[size] = null;
                        size--;
                        queue.size = size;
                        queue.siftDown();
                     }
                  }
               }

               ChannelUtils.writeFooter(output);
               for (int i = 0; i < readerCount; i++) {
                  ChannelUtils.closeQuietly(readers[i].input);
               }
               worker.stats.mergeMillis.addAndGet(System.currentTimeMillis() - mergeStart);
            }
         } finally {
            // Readers are closed here even when the merge throws.
            IoHelpers.closeAll(readers);
         }

         ArrayList names = new ArrayList<>();
         int count = partitions.size();
         for (int i = 0; i < count; i++) {
            names.add(SortWorker.resultOf((Future) partitions.get(i)).name);
         }

         // Partition files are deleted only after the merged output is fully written and closed.
         IoHelpers.deleteFiles(directory, names);
         return new SortResult(name, totalLength);
      }

      SortResult partition = (SortResult) argument;
      Semaphore limiter = worker.limiter;
      try {
         try (IndexOutput output = directory.createTempOutput(worker.prefix, "sort", IOContext.DEFAULT)) {
            SortableCache cache = partition.cache;
            SortResult result;
            // the output is closed here and again by the enclosing block
            try (output) {
               long sortStart = System.currentTimeMillis();
               // Only the in-memory sort is timed into sortMillis; writing records is not.
               NodeIterator2 iterator = cache.sort2(worker.comparator);
               worker.stats.sortMillis.addAndGet(System.currentTimeMillis() - sortStart);

               while (true) {
                  ByteSlice value = iterator.next();
                  if (value == null) {
                     break;
                  }

                  byte[] bytes = value.bytes;
                  int offset = value.offset;
                  int length = value.length;
                  if (length > 32767) {
                     throw new IllegalArgumentException("len must be <= 32767; got " + length);
                  }
                  output.writeShort((short) length);
                  output.writeBytes(bytes, offset, length);
               }

               ChannelUtils.writeFooter(output);
               // The cache is emptied only after every record and the footer are written, and the
               // result keeps the partition's original length.
               cache.clear();
               result = new SortResult(output.getName(), partition.length);
            }
            return result;
         }
      } finally {
         // The permit is returned whether sorting succeeds or fails; a null limiter skips the
         // release.
         if (limiter != null) {
            limiter.release();
         }
      }
   }
}
