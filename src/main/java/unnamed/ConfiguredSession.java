/*
 * Session bound to one camera handle. It refreshes its option source during construction, then
 * looks up the postview and capture-progress flags with false as the default. getCamera returns
 * the handle passed to the constructor.
 */
package unnamed;

public final class ConfiguredSession extends SessionBase {
  public final CameraHandle camera;
  public final ContextProvider2 options;

  public ConfiguredSession(CameraHandle camera, ContextProvider2 options) {
    super(camera);
    this.camera = camera;
    this.options = options;
    options.refresh();
    // Both flags are read and checked for null, but not kept.
    CameraOption postviewOption = CameraConfigOptions.IS_POSTVIEW_SUPPORTED;
    Boolean defaultValue = Boolean.FALSE;
    ((Boolean) options.retrieveOption(postviewOption, defaultValue)).getClass();
    ((Boolean) options.retrieveOption(CameraConfigOptions.IS_CAPTURE_PROGRESS_SUPPORTED, defaultValue)).getClass();
  }

  @Override
  public final CameraHandle getCamera() {
    return this.camera;
  }
}
