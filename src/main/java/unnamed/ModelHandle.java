package unnamed;

import java.io.Closeable;

/**
 * A loaded model session of an OCR pack; closing it frees its native memory.
 */
public interface ModelHandle extends OcrSession {
}
