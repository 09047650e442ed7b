/*
 * Runs when a surface request completes. It detaches the session's frame callback and executor,
 * releases the SurfaceTexture and the Surface, then lowers the owner's count and asks it to
 * release if idle.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaser2 implements ConsumerCallback {

    public final SurfaceProcessorState owner;
    public final SurfaceSession request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaser2(SurfaceProcessorState state, SurfaceSession session, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = state;
        this.request = session;
        this.texture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        SurfaceProcessorState state = this.owner;
        SurfaceSession session = this.request;
        SurfaceTexture surfaceTexture = this.texture;
        Surface surface = this.surface;
        SurfaceResult surfaceResult = (SurfaceResult) obj;
        // Both fields are cleared under the session lock, so any code holding that lock sees them
        // cleared together.
        synchronized (session.lock) {
            session.frameCallback = null;
            session.frameExecutor = null;
        }
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // The count drops only after the texture and surface are released, so releaseIfIdle runs
        // with this surface already gone.
        state.count--;
        state.releaseIfIdle();
    }
}
