// Stands in for CameraX's AspectRatioStrategy (camera-core, not served): the preferred ratio (0 = 4:3, 1 = 16:9,
// -1 = none).
package unnamed;

public final class AspectRatioRule {
    public final int preferredRatio;

    public AspectRatioRule(int preferredRatio) {
        this.preferredRatio = preferredRatio;
    }
}
