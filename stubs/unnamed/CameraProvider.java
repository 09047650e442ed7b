// Stands in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle, not served here) under the name
// the code uses. There is no camera device under Robolectric: the bound camera is a plain frame source serving the
// picture given to setFrame to every bound Preview and ImageAnalysis (as a YUV frame, CameraFrameImage), until the owner is destroyed or the use cases are unbound.
// Like a device's camera it goes on giving frames, one a frame interval (on the main looper's clock) while use cases are bound.
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.List;

public class CameraProvider {
    public static Bitmap frame;
    public static final List<CameraProvider> providers = new ArrayList<>();
    public final List<UseCase> bound = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextFrame = this::serve;

    /** Gives the stand-in camera the picture it serves as its frames. */
    public static synchronized void setFrame(Bitmap picture) {
        frame = picture;
        for (CameraProvider provider : providers) {
            provider.serve();
        }
    }

    public synchronized void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        for (UseCase useCase : useCases) {
            if (!bound.contains(useCase)) {
                bound.add(useCase);
            }
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbindAll();
            }
        });
        synchronized (CameraProvider.class) {
            if (!providers.contains(this)) {
                providers.add(this);
            }
        }
        serve();
    }

    public synchronized void unbindAll() {
        bound.clear();
    }

    public synchronized void serve() {
        Bitmap picture = frame;
        if (picture == null) {
            return;
        }
        for (UseCase useCase : bound) {
            if (useCase instanceof Preview) {
                ((Preview) useCase).deliver(new SurfaceRequest(picture));
            } else if (useCase instanceof ImageAnalysis) {
                ((ImageAnalysis) useCase).deliver(new FrameInput(new CameraFrameImage(picture), 0));
            }
        }
        handler.removeCallbacks(nextFrame);
        if (!bound.isEmpty()) {
            handler.postDelayed(nextFrame, 33);
        }
    }
}
