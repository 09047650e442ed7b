// Stands in for CameraX's Config.OptionMatcher (camera-core): told each option in id order, false stops the walk.
package unnamed;

public interface Visitor {
    boolean onOptionMatched(CameraOption option);
}
