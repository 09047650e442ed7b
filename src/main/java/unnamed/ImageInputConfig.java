/*
 * Declares two camera options keyed by string ids, one for input format and one for input dynamic
 * range, plus a default format getter.
 */
package unnamed;

public interface ImageInputConfig extends ExecutorConfig {

    public static final CameraOption INPUT_FORMAT =
            new CameraOption("camerax.core.imageInput.inputFormat", int.class, null);

    public static final CameraOption INPUT_DYNAMIC_RANGE =
            new CameraOption("camerax.core.imageInput.inputDynamicRange", DynamicRangeValue.class, null);

    default int getInputFormat() {
        // Unboxes the stored Integer, so a null option value throws NullPointerException.
        return ((Integer) getOption(INPUT_FORMAT)).intValue();
    }
}
