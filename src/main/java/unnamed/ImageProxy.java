/*
 * Closeable image exposing its width, height, format, info and planes.
 */
package unnamed;

public interface ImageProxy extends AutoCloseable {
    int getWidth();

    TimedItem getImageInfo();

    int getFormat();

    int getHeight();

    ViewCoordinator[] getPlanes();
}
