// Stands in for the CameraX link step (camera-core, not served): once the edge's surface is ready it becomes the
// output surface of the given config.
package unnamed;

import android.view.Surface;

public final class LinkTask {
    public final ValueProviderConsumer edge;
    public final OutputLink link;
    public final int format;
    public final SurfaceConfig config;

    public LinkTask(ValueProviderConsumer edge, OutputLink link, int format, SurfaceConfig config, Object unused) {
        this.edge = edge;
        this.link = link;
        this.format = format;
        this.config = config;
    }

    public Object apply(Object surface) {
        config.setSurface((Surface) surface);
        return config;
    }
}
