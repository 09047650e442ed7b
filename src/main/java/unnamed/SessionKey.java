package unnamed;

/**
 * The key of a cached OCR session.
 */
public interface SessionKey {
}
