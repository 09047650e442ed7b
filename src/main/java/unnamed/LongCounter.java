/*
 * Running long total starting at 0. addAndGet adds j, stores the sum and returns it, wrapping on
 * overflow.
 */
package unnamed;

public final class LongCounter {
    public long value = 0;

    public final long addAndGet(long j) {
        long j2 = this.value + j;
        this.value = j2;
        return j2;
    }
}
