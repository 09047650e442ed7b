// Stands in for CameraX's ProcessCameraProvider singleton (androidx.camera:camera-lifecycle, not served here) under
// the name the code uses: getInstance initializes the camera runtime once and, through CameraContextLambda, hands back
// INSTANCE with its camera and application context set, as a future.
package unnamed;

import com.lorvirix.camera.CameraActivity;

public final class CameraProviderHolder extends CameraProvider {
    public static final CameraProviderHolder INSTANCE = new CameraProviderHolder();
    public CameraRuntime camera;
    public android.content.Context context;

    public static ChainedFuture getInstance(CameraActivity activity) {
        CameraRuntime runtime;
        synchronized (INSTANCE) {
            runtime = INSTANCE.camera;
            if (runtime == null) {
                runtime = new CameraRuntime(activity.getApplicationContext());
            }
        }
        CameraContextLambda setup = new CameraContextLambda(0, activity);
        ChainedFuture chain = new ChainedFuture(input -> FutureUtils.immediateFuture(setup.transform(input)), runtime.readyFuture);
        runtime.readyFuture.addListener(chain, m25.a());
        return chain;
    }
}
