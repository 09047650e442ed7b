// Stands in for CameraX's ForwardingImageProxy (camera-core, not served): an image that hands every read on to the
// image it wraps and, once closed, closes that image and tells its close listeners.
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public abstract class ForwardingImageProxy implements FrameProxy {
    public final Object lock = new Object();
    public final ImageProxy image;
    public final HashSet listeners = new HashSet();

    public ForwardingImageProxy(ImageProxy image) {
        this.image = image;
    }

    public final void addListener(FrameCloseListener listener) {
        synchronized (this.lock) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void close() {
        try {
            this.image.close();
            HashSet copy;
            synchronized (this.lock) {
                copy = new HashSet(this.listeners);
            }
            Iterator it = copy.iterator();
            while (it.hasNext()) {
                ((FrameCloseListener) it.next()).onFrameClosed(this);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getWidth() {
        return this.image.getWidth();
    }

    @Override
    public int getHeight() {
        return this.image.getHeight();
    }

    @Override
    public int getFormat() {
        return this.image.getFormat();
    }

    @Override
    public TimedItem getImageInfo() {
        return this.image.getImageInfo();
    }

    @Override
    public ViewCoordinator[] getPlanes() {
        return this.image.getPlanes();
    }
}
