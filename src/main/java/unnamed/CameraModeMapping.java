/*
 * Table that gives CameraMode ordinals 0 to 3 the case numbers 1 to 4. It is sized by
 * CameraMode.values(), and any slot beyond the fourth stays 0.
 */
package unnamed;

public abstract class CameraModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CameraMode.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
