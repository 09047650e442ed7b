/*
 * Cleans up one texture and surface pair when the consumer callback fires, ignoring the value it
 * is given.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

// Releases the texture and surface, then tells the owner one fewer is active.
public final class SurfaceReleaser implements ConsumerCallback {
    public final FrameOwner owner;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaser(FrameOwner owner, SurfaceTexture texture, Surface surface) {
        this.owner = owner;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object t) {
        SurfaceTexture tex = texture;
        // The frame listener is cleared before release, so no frame callback reaches a released
        // texture.
        tex.setOnFrameAvailableListener(null);
        tex.release();
        surface.release();
        FrameOwner synthesis = owner;
        // pending drops before notifyReleased, so the owner sees the new count.
        synthesis.pending--;
        synthesis.notifyReleased();
    }
}
