package unnamed;

/**
 * Bytes from pos up to limit are readable. Segments form a circular doubly linked list.
 */
public final class ByteSegment {
  // The next segment in a circular linked list.
  public ByteSegment next;

  // The previous segment in a circular linked list.
  public ByteSegment prev;

  /**
   * A segment built over existing bytes is never the owner, so writeTo rejects it as a sink.
   */
  public ByteSegment(byte[] data, int pos, int limit, boolean shared) {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
    this.shared = shared;
    owner = false;
  }

  /**
   * Removes this segment of a circularly-linked list and returns its successor. Returns null if the
   * list is now empty.
   */
  public final ByteSegment pop() {
    // If next is this segment, it was the only one, so the list becomes empty and null is
    // returned.
    ByteSegment result = next != this ? next : null;
    prev.next = next;
    next.prev = prev;
    next = null;
    prev = null;
    return result;
  }

  /**
   * Appends {@code segment} after this segment in the circularly-linked list.
   */
  public final void push(ByteSegment segment) {
    // next.prev must be set while next still points at the old successor. Swapping the last two
    // lines would lose the old successor.
    segment.prev = this;
    segment.next = next;
    next.prev = segment;
    next = segment;
  }

  /**
   * Marks this segment as shared and returns a new segment over the same bytes and range.
   */
  public final ByteSegment sharedCopy() {
    // The source is marked shared too, so writeTo never compacts either segment while the other
    // still reads the same bytes.
    shared = true;
    return new ByteSegment(data, pos, limit, true);
  }

  /**
   * Moves {@code byteCount} bytes from this segment to the end of {@code sink}, first shifting the
   * sink's data to the start of its array when it would not fit otherwise.
   */
  public final void writeTo(ByteSegment sink, int byteCount) {
    int totalByteCount;
    int sinkPos;
    int newLimit;
    byte[] data = sink.data;
    if (sink.owner) {
      newLimit = sink.limit + byteCount;
      sinkPos = sink.pos;
      totalByteCount = newLimit - sinkPos;
      // For example, pos 500, limit 8000 and byteCount 300 give newLimit 8300. Since 7800 fits,
      // the data shifts to pos 0, limit 7500, and then grows to 7800.
      if (newLimit > 8192) {
        if (sink.shared) {
          Failures.throwIllegalArgument();
          return;
        }
        if (totalByteCount > 8192) {
          Failures.throwIllegalArgument();
          return;
        }
        ArrayUtils.copyIntoDefault(data, data, sinkPos, sink.limit, 2);
        sink.limit -= sink.pos;
        sink.pos = 0;
      }
      int sinkLimit = sink.limit;
      int readPos = this.pos;
      ArrayUtils.copyInto(this.data, data, sinkLimit, readPos, readPos + byteCount);
      sink.limit += byteCount;
      // byteCount must not exceed this segment's limit minus pos.
      this.pos += byteCount;
      return;
    }
    // Only the owner of a segment's array may receive appended bytes.
    OperationHelper.throwIllegalState("only owner can write");
  }

  public final byte[] data;

  // The next byte to read.
  public int pos;

  // One past the last byte to read.
  public int limit;

  // True if other segments or byte strings use the same byte array.
  public boolean shared;

  // True if this segment owns the byte array and can append to it, extending `limit`.
  public final boolean owner;

  /**
   * A fresh segment owns its 8192-byte array and starts unshared with an empty range.
   */
  public ByteSegment() {
    data = new byte[8192];
    owner = true;
    shared = false;
  }
}
