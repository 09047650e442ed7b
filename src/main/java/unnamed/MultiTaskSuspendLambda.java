package unnamed;

import android.graphics.Bitmap;
import com.lorvirix.CaptureService;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Merged suspend lambdas; the case id picks the body and the owner's type. Case 3 activates
 * capture on a running CaptureService (AudioConsentHelper), case 16 publishes the route of
 * HomeRouteViewModel, case 22 loads the screenshot of a ScreenshotCropOverlay, case 14 plays a lens
 * result through its word player; the other call sites (ResponseMapper 7, ImageImportSession 8, the
 * TTS voice controller 10, LanguageListBuilder 11) name no work, so those cases finish with Unit.
 */
public final class MultiTaskSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseId;
    public final Object first;
    public final Object second;
    public Object value;
    public int label;

    public MultiTaskSuspendLambda(Object first, Object second, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    public MultiTaskSuspendLambda(Object first, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.first = first;
        this.second = null;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MultiTaskSuspendLambda task = new MultiTaskSuspendLambda(this.first, this.second, completion, this.caseId);
        task.value = value;
        return task;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MultiTaskSuspendLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (this.caseId) {
            case 3: {
                // The same activation as the service's MP_ACTIVATE action, for a running service.
                CaptureService service = (CaptureService) this.first;
                service.awaitingCapture = true;
                service.captureSession();
                service.refreshControlsUi();
                break;
            }
            case 16: {
                HomeRouteViewModel viewModel = (HomeRouteViewModel) this.first;
                viewModel.routeState.setValue(viewModel.deriveRoute());
                break;
            }
            case 22: {
                // The session's screenshot, decoded off the main thread (AppBackgroundJob 22), goes
                // under the crop selection, which starts once the overlay has a size.
                ScreenshotCropOverlay overlay = (ScreenshotCropOverlay) this.first;
                if (this.label == 0) {
                    this.label = 1;
                    result = BuildersKt.withContext(Dispatchers.getIO(), new AppBackgroundJob(overlay.cropSession.screenshotId, overlay, null, 22), this);
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                }
                Bitmap bitmap = (Bitmap) result;
                if (bitmap != null) {
                    overlay.screenshot = bitmap;
                    overlay.imageView.setImageBitmap(bitmap);
                    overlay.refreshCropSelection();
                }
                break;
            }
            case 14: {
                // A lens result played (TaskRunnable5 10, the lens's speaker): its index goes to the word player (SuspendTask 3).
                if (this.label == 0) {
                    this.label = 1;
                    Object spoken = ((Function2) this.first).invoke(((TypedIndex) this.value).index, this);
                    if (spoken == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return spoken;
                    }
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
