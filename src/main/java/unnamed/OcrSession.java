package unnamed;

import java.io.Closeable;

/**
 * A loaded OCR model session as the memory trim closes it; every ModelHandle is one.
 */
public interface OcrSession extends Closeable {
}
