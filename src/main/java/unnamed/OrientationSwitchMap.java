package unnamed;

/**
 * The when-mapping over Orientation that OcrResultUtils switches on: VERTICAL is case 1.
 */
public final class OrientationSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Orientation.values().length];
        mapping[Orientation.VERTICAL.ordinal()] = 1;
        mapping[Orientation.HORIZONTAL.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
