/*
 * Kind-switched one-argument function. With kind 0 it stores the given CameraRuntime and the
 * application context resolved from the CameraActivity payload into the shared
 * CameraProviderHolder singleton and returns that holder. Any other kind ignores its input and
 * returns the readyFuture of the CameraRuntime payload.
 */
package unnamed;

import android.content.Context;

import com.lorvirix.camera.CameraActivity;
import kotlin.jvm.internal.Lambda;

public final class CameraContextLambda extends Lambda implements ClickAction2 {
    public final Object payload;
    public final int kind;

    public CameraContextLambda(int kind, Object payload) {
        super(1);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object transform(Object input) {
        switch (this.kind) {
            case 0: {
                CameraRuntime camera = (CameraRuntime)input;
                // Throws NullPointerException on a null camera before the shared holder is
                // touched.
                camera.getClass();

                CameraProviderHolder holder = CameraProviderHolder.INSTANCE;
                holder.camera = camera;

                CameraActivity activity = (CameraActivity)this.payload;
                Context appContext = ContextResolver.resolveAppContext(activity);
                // holder.camera is already written by this point, so a null context leaves the
                // holder with the new camera but the old context.
                appContext.getClass();

                holder.context = appContext;
                return holder;
            }
        }

        return ((CameraRuntime)this.payload).readyFuture;
    }
}
