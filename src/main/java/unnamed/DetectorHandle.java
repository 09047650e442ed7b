package unnamed;

/**
 * A loaded text detector (OcrEngineHandle) as the pack deletion reads it.
 */
public interface DetectorHandle extends OcrEngineHandle {
}
