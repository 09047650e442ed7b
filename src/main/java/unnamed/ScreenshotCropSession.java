package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Session state for one screenshot capture: its crop, the crop listeners, a coroutine scope and a
 * completion signal.
 */
public final class ScreenshotCropSession {

    public final String screenshotId;

    /** Extras bundle that mirrors the current crop under {@code "screenshot_crop"}. */
    public final Bundle outResultExtras;

    public CropState cropState;

    public final ArrayList listeners = new ArrayList<>();

    public final CoroutineScope scope;

    public final h50 job;

    public ScreenshotCropSession(Bundle displayExtras, String screenshotId,
                                 CropState cropState) {
        // Keeps the caller's bundle itself, so setCrop's writes show up in displayExtras.
        this.outResultExtras = displayExtras;
        this.screenshotId = screenshotId;
        this.cropState = cropState;
        // Each session gets its own scope, and release cancels it.
        this.scope = m65.a(c65.a(y46.a(), yr1.a.getImmediate()));
        this.job = new h50();
    }

    /** outResultExtras, read as extras too. */
    public final Bundle getExtras() {
        return this.outResultExtras;
    }

    /** Suspends until {@link #job} completes. */
    public final Object awaitCompletion(a90 continuation) {
        // Returns COROUTINE_SUSPENDED while job is still running; once it has completed, returns
        // tp3.a.
        Object result = job.k(continuation);
        if (result == ja0.COROUTINE_SUSPENDED) {
            return result;
        }
        return tp3.a;
    }

    /**
     * Cancels the scope, completes {@link #job} and drops the listeners; when {@code deleteFiles}
     * is set, also detaches the screenshot from {@link ScreenshotStore}.
     */
    /** release, as the review sheet calls it when its view goes. */
    public final void destroy(Context context, boolean deleteFiles) {
        release(context, deleteFiles);
    }

    public final void release(Context context, boolean deleteFiles) {
        m65.b(scope);
        // Completing job resumes any caller waiting in awaitCompletion.
        job.S(tp3.a);
        listeners.clear();
        // Without deleteFiles the screenshot stays attached in ScreenshotStore.
        if (deleteFiles) {
            ScreenshotStore.detachScreenshot(context, screenshotId);
        }
    }

    /**
     * Replaces the crop, mirrors it into {@link #outResultExtras} and notifies every listener.
     * No-op when there is no crop state or the crop is unchanged.
     */
    public final void setCropRect(CropRect crop) {
        setCrop(crop);
    }

    public final void setCrop(CropRect crop) {
        CropState snapshot = this.cropState;
        // With no crop state, no crop can be set; an equal crop changes nothing and notifies no
        // one.
        if (snapshot == null || tb1.a(snapshot.crop, crop)) {
            return;
        }
        // Only the crop is replaced; name and enabled carry over.
        this.cropState = new CropState(snapshot.name, crop, snapshot.enabled);
        Bundle bundle = this.outResultExtras;
        if (crop == null) {
            bundle.remove("screenshot_crop");
        } else {
            // Order is left, top, right, bottom: a crop of 0.1, 0.2, 0.9, 0.8 is stored as [0.1,
            // 0.2, 0.9, 0.8]. A null crop removes the key.
            bundle.putFloatArray("screenshot_crop", new float[]{crop.left, crop.top, crop.right, crop.bottom});
        }
        // Iterate over a copy so a listener may unregister itself.
        Iterator iterator = x30.e0(listeners).iterator();
        // Listeners run after cropState and the bundle hold the new crop.
        while (iterator.hasNext()) {
            ((Transformer) iterator.next()).transform(this);
        }
    }
}
