package unnamed;

/**
 * Where the sliver hint goes: its horizontal center in pixels and whether the text fits beside the
 * icon there.
 */
public final class HintPlacement {
    public final int center;
    public final boolean showText;

    public HintPlacement(int center, boolean showText) {
        this.center = center;
        this.showText = showText;
    }
}
