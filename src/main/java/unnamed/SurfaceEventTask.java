/*
 * Runnable that hands a Surface to a ConsumerCallback, wrapped in a SurfaceResult whose code is 3
 * when kind is 0 and 4 for any other kind.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceEventTask implements Runnable
{
    public final ConsumerCallback consumer;
    public final int kind;
    public final Surface surface;
    
    @Override
    public final void run() {
        final int kind = this.kind;
        final Surface surface = this.surface;
        final ConsumerCallback consumerCallback = this.consumer;
        switch (kind) {
            // Every kind except 0, negative values included, takes the default branch.
            case 0: {
                consumerCallback.accept(new SurfaceResult(3, surface));
                break;
            }
            default: {
                consumerCallback.accept(new SurfaceResult(4, surface));
                break;
            }
        }
    }
    
    public SurfaceEventTask(final ConsumerCallback consumer, final Surface surface, final int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.surface = surface;
    }
}
