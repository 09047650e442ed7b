package unnamed;

/**
 * The on-device recognition setup the camera's OCR reads before a recognition starts.
 */
public final class RecognitionConfig {
    public static final RecognitionConfig INSTANCE = new RecognitionConfig();
}
