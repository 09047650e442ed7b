package unnamed;

import java.util.List;

/**
 * One cluster of lines with about the same angle: the indices of its members and the angle.
 */
public final class RotationCluster {
    public final List indices;
    public final float angle;

    public RotationCluster(List indices, float angle) {
        this.indices = indices;
        this.angle = angle;
    }
}
