/*
 * Six use-case kinds: image capture, preview, analysis, video, stream sharing and metering.
 */
package unnamed;

public enum UseCaseType {
    IMAGE_CAPTURE,
    PREVIEW,
    IMAGE_ANALYSIS,
    VIDEO_CAPTURE,
    STREAM_SHARING,
    METERING_REPEATING;
}
