// Stands in for CameraX's ImageOutputConfig option key that Config.mergeOptionValue merges field by field (camera-core).
package unnamed;

public final class Keys {
    public static final CameraOption PROCESSOR_PAIR = new CameraOption("camerax.core.imageOutput.resolutionSelector", ProcessorPair.class, null);
}
