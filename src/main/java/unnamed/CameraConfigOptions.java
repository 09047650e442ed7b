/*
 * Config interface declaring five camera option keys and one default method that looks up the
 * session processor option. Each key pairs a name string with the class its value must have.
 */
package unnamed;

public interface CameraConfigOptions extends ExecutorConfig {
    /**
     * All five options pass null as the third constructor argument.
     */
    CameraOption USE_CASE_CONFIG_FACTORY = new CameraOption(
            "camerax.core.camera.useCaseConfigFactory",
            ConfigFactory.class, null);
    CameraOption USE_CASE_COMBINATION_REQUIRED_RULE = new CameraOption(
            "camerax.core.camera.useCaseCombinationRequiredRule",
            Integer.class, null);
    CameraOption SESSION_PROCESSOR =
            new CameraOption("camerax.core.camera.SessionProcessor", CaptureSessionProcessor.class, null);

    CameraOption IS_POSTVIEW_SUPPORTED =
            new CameraOption("camerax.core.camera.isPostviewSupported", Boolean.class, null);

    CameraOption IS_CAPTURE_PROGRESS_SUPPORTED =
            new CameraOption("camerax.core.camera.isCaptureProcessProgressSupported", Boolean.class, null);

    /**
     * Calls the error helper when a session processor is set.
     */
    default void closeSessionProcessor() {
        // The lookup passes null as its default, so when it yields null the method returns at once
        // and only a non-null result goes on to ErrorThrowers.throwClassCast.
        if (retrieveOption(SESSION_PROCESSOR, null) == null) {
            return;
        }
        ErrorThrowers.throwClassCast();
    }
}
