// Stands in for CameraX's Config / UseCaseConfig (camera-core, not served): a use case's options, read by key.
package unnamed;

public interface RequestParams {
    OptionKey LEVEL = new OptionKey("camerax.core.useCase.surfaceOccupancyPriority");
    OptionKey HIGH_RESOLUTION_KEY = new OptionKey("camerax.core.useCase.isHighResolutionDisabled");
    OptionKey INPUT_FORMAT = new OptionKey("camerax.core.imageInput.inputFormat");

    boolean containsOption(OptionKey key);

    Object retrieveOption(OptionKey key, Object valueIfMissing);

    default Object requireOption(OptionKey key) {
        if (!containsOption(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return retrieveOption(key, null);
    }

    default int getInputFormat() {
        return (Integer) requireOption(INPUT_FORMAT);
    }
}
