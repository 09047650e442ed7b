package unnamed;

import java.io.Closeable;

/**
 * A loaded recognizer of an OCR pack; closing it frees its native model.
 */
public interface RecognizerHandle extends Closeable {
}
