// Stands in for CameraX's ImageAnalysisAbstractAnalyzer (camera-core, not served here) as the base of the app's copy
// LatestResourceHolder (ImageAnalysisNonBlockingAnalyzer): started is whether analysis is attached; createFuture is
// analyzeImage. No analyzer can be set on this stand-in, so analyzeImage answers as the real one does without an
// analyzer or executor: a failed future.
package unnamed;

import android.os.OperationCanceledException;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public abstract class ResourceHolder {
    public volatile boolean started;

    public abstract ImageProxy acquire(CaptureNode node);

    public abstract void release();

    public abstract void onImage(ImageProxy image);

    public ListenableFutureLike createFuture(ImageProxy image) {
        return new sz0(CallbackToFutureAdapter.getFuture(completer -> {
            completer.setException(new OperationCanceledException("No analyzer or executor currently set."));
            return "analyzeImage";
        }));
    }
}
