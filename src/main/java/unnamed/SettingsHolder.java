package unnamed;

/**
 * The process's OCR holders: the SettingsConfig of the start and the shared OcrProcessor.
 */
public final class SettingsHolder {
    public Object config;

    public static SettingsConfig get() {
        return SettingsDefaults.config;
    }

    public static OcrProcessor getProcessor() {
        return OcrProcessor.textSegmentsLazy.getValue();
    }

    public static OcrProcessor ocrProcessor() {
        return getProcessor();
    }

    public static OcrProcessor instance() {
        return getProcessor();
    }
}
