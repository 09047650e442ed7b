/*
 * Contract for a seekable playback source exposing its state, title and duration, and a way to
 * release it.
 */
package unnamed;

public interface PlaybackSource2 {
    SourceState getState();

    String getTitle();

    Long getDuration();

    boolean isReady();

    void seekTo(long positionMs);

    void release();
}
