/*
 * Pairs a j23 with a count that must not be negative. a folds a further count into one rm0 over
 * the same j23, and iteration is handed to qm0.
 */
package unnamed;

import java.util.Iterator;

public final class rm0 implements j23, sm0 {

    public final j23 a;
    public final int b;

    public rm0(j23 sequence, int count) {
        this.a = sequence;
        this.b = count;
        if (count < 0) {
            qi3.b(count, 46, "count must be non-negative, but was ");
            throw null;
        }
    }

    @Override
    public final j23 a(int n) {
        int total = b + n;
        // On int overflow, wrap this sequence instead of adding the counts
        if (total < 0) {
            // Example: b = 3 and n = 4 give count 7 on the same j23. b = Integer.MAX_VALUE and n =
            // 1 wrap to a negative sum, so this rm0 is nested with count 1.
            return new rm0(this, n);
        }
        return new rm0(a, total);
    }

    @Override
    public final Iterator iterator() {
        return new qm0(this);
    }
}
