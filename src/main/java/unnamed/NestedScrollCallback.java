/*
 * Nested-scroll callback that receives scroll deltas and a consumed array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallback extends NestedScrollBase {
    void consumeScroll(View view, int dx, int dy, int remainingDx, int remainingDy, int type, int[] consumed);
}
