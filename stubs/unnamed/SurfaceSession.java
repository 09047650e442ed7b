// Stands in for the part of CameraX's SurfaceRequest that the copied surface processor reads under this name (CameraX
// is not served here): the lock and the transformation-info listener with its executor, which the processor clears
// when the surface is released. The SurfaceRequest stand-in extends it.
package unnamed;

import java.util.concurrent.Executor;

public class SurfaceSession {
    public final Object lock = new Object();
    public Object frameCallback;
    public Executor frameExecutor;
}
