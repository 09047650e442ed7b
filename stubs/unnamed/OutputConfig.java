// Stands in for CameraX's ImageOutputConfig (camera-core, not served): the output-size options of a use case.
package unnamed;

public interface OutputConfig extends RequestParams {
    OptionKey TARGET_ASPECT_RATIO = new OptionKey("camerax.core.imageOutput.targetAspectRatio");
    OptionKey TARGET_ROTATION = new OptionKey("camerax.core.imageOutput.targetRotation");
    OptionKey TARGET_SIZE = new OptionKey("camerax.core.imageOutput.targetResolution");
    OptionKey DEFAULT_SIZE = new OptionKey("camerax.core.imageOutput.defaultResolution");
    OptionKey MAX_SIZE = new OptionKey("camerax.core.imageOutput.maxResolution");
    OptionKey SUPPORTED_SIZES = new OptionKey("camerax.core.imageOutput.supportedResolutions");
    OptionKey CUSTOM_SIZES = new OptionKey("camerax.core.imageOutput.customOrderedResolutions");
    OptionKey RESOLUTION_SELECTOR = new OptionKey("camerax.core.imageOutput.resolutionSelector");

    /** The target rotation (a Surface.ROTATION_* value), ROTATION_0 when none is set. */
    default int readTargetRotation() {
        return (Integer) retrieveOption(TARGET_ROTATION, 0);
    }
}
