/*
 * Three playback phases, in order: idle, loading and playing.
 */
package unnamed;

public enum PlaybackState {
    IDLE,
    LOADING,
    PLAYING
}
