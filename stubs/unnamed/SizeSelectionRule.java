// Stands in for CameraX's ResolutionSelector (camera-core, not served): the aspect-ratio and size rules a use case
// asks for.
package unnamed;

public final class SizeSelectionRule {
    public final AspectRatioRule aspectRatioRule;
    public final SizeRule sizeRule;

    public SizeSelectionRule(AspectRatioRule aspectRatioRule, SizeRule sizeRule) {
        this.aspectRatioRule = aspectRatioRule;
        this.sizeRule = sizeRule;
    }
}
