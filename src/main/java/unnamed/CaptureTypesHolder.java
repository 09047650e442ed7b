/*
 * Wraps a config bundle, which getConfig returns as-is, and declares the List-valued option
 * camerax.core.streamSharing.captureTypes for use with such bundles.
 */
package unnamed;

import java.util.List;

public final class CaptureTypesHolder implements RequestParams, Keys, BackgroundExecutorOptions {
    public static final CameraOption OPTION_CAPTURE_TYPES =
            new CameraOption("camerax.core.streamSharing.captureTypes", List.class, null);

    public final ConfigBundle config;

    public CaptureTypesHolder(ConfigBundle config) {
        this.config = config;
    }

    @Override
    public final MappedStore getConfig() {
        return config;
    }
}
