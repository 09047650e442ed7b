package unnamed;

/**
 * The OCR settings the process holds: whether furigana is filtered, the OCR settings read at
 * start, and the cached OCR sessions.
 */
public final class SettingsConfig {
    public volatile boolean furiganaFilterEnabled = true;
    public volatile Object ocrSettings;
    public final SessionCache sessions = new SessionCache();
}
