// Stands in for okio's Timeout under the shrunk name the code uses (okio keeps these fields private): a timeout
// length in nanoseconds and an optional deadline.
package unnamed;

public class TimeLimit {
    public boolean deadlineEnabled;
    public long deadlineNanoTime;
    public long timeoutLength;
}
