// Stands in for CameraX's AspectRatioStrategy (camera-core, not served) under the name the copied resolution
// selector (ProcessorPair) holds it: the preferred ratio (0 = 4:3, 1 = 16:9, -1 = none) and the fallback rule.
package unnamed;

public final class Dispatcher {
    public final int preferredRatio;
    public final int fallbackRule;

    public Dispatcher(int preferredRatio, int fallbackRule) {
        this.preferredRatio = preferredRatio;
        this.fallbackRule = fallbackRule;
    }
}
