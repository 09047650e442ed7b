/*
 * Handle on a playback node, exposing its parent, its first and last controllers, its session, an
 * active flag and cancellation.
 */
package unnamed;

public interface PlaybackHandle {
    PlaybackHandle parent();

    PlaybackController first();

    void cancel();

    PlaybackSession session();

    boolean isActive();

    PlaybackController last();
}
