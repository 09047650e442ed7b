package unnamed;

import android.graphics.Bitmap;

import com.lorvirix.CaptureService;
import com.lorvirix.model.OcrProvenance;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The re-read that TranslationCaptureController.startReRead launches (translateCapture of
 * SourceCaptureCoroutine.kt): the saved screenshot at path is read back through the controller's
 * history buffer, captured again with the provenance it was captured with, and the new session is
 * attached to the controller. A missing picture ends it without a capture.
 */
public final class SourceCaptureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslationCaptureController controller;
    public final String path;
    public final CaptureService service;
    public final OcrProvenance provenance;
    public final boolean userInitiated;
    public int label;

    public SourceCaptureCoroutine(TranslationCaptureController controller, String path, CaptureService service, OcrProvenance provenance, boolean userInitiated, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.path = path;
        this.service = service;
        this.provenance = provenance;
        this.userInitiated = userInitiated;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SourceCaptureCoroutine(this.controller, this.path, this.service, this.provenance, this.userInitiated, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SourceCaptureCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                result = this.controller.historyBuffer.invoke(this.path, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Bitmap bitmap = (Bitmap) result;
        if (bitmap == null) {
            return Unit.INSTANCE;
        }
        OcrProvenance source = this.provenance;
        // Without recorded flags, the frame is taken to show system UI but not the app's overlays.
        Boolean systemUi = source.getFrameIncludesSystemUi();
        Boolean ownOverlays = source.getFrameIncludesOwnOverlays();
        CaptureFrame frame = new CaptureFrame(bitmap, systemUi != null ? systemUi.booleanValue() : true, ownOverlays != null ? ownOverlays.booleanValue() : false, source.getFrameGeometry());
        this.controller.attachSession(CaptureServiceOcrKt.startCapture(this.service, frame, source.getDisplayId(), source.getRegion(), source.getSourceLangId(), this.userInitiated));
        return Unit.INSTANCE;
    }
}
