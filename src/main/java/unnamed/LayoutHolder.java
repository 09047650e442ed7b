package unnamed;

/**
 * Holds the region a layout is placed in, once one is chosen (null until then).
 */
public final class LayoutHolder {
    public FractionRect region;
}
