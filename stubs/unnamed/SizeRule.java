// Stands in for CameraX's ResolutionStrategy (camera-core, not served): a bound size and its fallback rule (0 = that
// size only, 1/2 = the closest higher then lower / higher only, 3/4 = the closest lower then higher / lower only).
// EMPTY is the highest-available strategy, which filters nothing.
package unnamed;

import android.util.Size;

public final class SizeRule {
    public static final SizeRule EMPTY = new SizeRule(null, 0);

    public final Size size;
    public final int state;

    public SizeRule(Size size, int state) {
        this.size = size;
        this.state = state;
    }
}
