package unnamed;

import java.io.Closeable;

/**
 * A loaded text detector of an OCR pack; closing it frees its native model.
 */
public interface OcrEngineHandle extends Closeable {
}
