/*
 * Builds one kind of capture-service object per id, all through the single method a(). Id 0
 * refreshes the controls UI and id 1 returns the service's keepForeground value. Ids 2 to 9 each
 * build a new object: a deck list, a bold text paint, a degraded-warning translator, a projection
 * controller, a capture, an audio buffer, a translation recorder and an overlay host. Any other id
 * builds and attaches a popup controller. The providers also feed each other: the projection
 * controller gets an id-0 instance as a listener, and the popup controller gets an id-1 instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.lorvirix.CaptureService;

import java.util.Objects;

public final class CaptureServiceProvider implements ey0 {

    public final int id;
    public final CaptureService service;

    public CaptureServiceProvider(CaptureService captureService, int id) {
        this.id = id;
        this.service = captureService;
    }

    @Override
    public final Object a() {
        switch (this.id) {
            case 0: {
                CaptureService owner = this.service;
                CaptureService instance = CaptureService.instance;
                // Id 0 is the instance that case 5 adds to the projection controller's listeners;
                // calling it refreshes the service's controls UI and returns tp3.a.
                owner.refreshControlsUi();
                return tp3.a;
            }
            case 1:
                // The field is read on each call, so the popup controller given an id-1 provider
                // in the default case sees the current value rather than a snapshot.
                return this.service.keepForeground;
            case 2: {
                CaptureService owner = this.service;
                CaptureService instance = CaptureService.instance;
                return new AnkiDeckApi(owner).load();
            }
            case 3: {
                Context context = this.service;
                CaptureService instance = CaptureService.instance;
                // The stroke width scales with screen density, so 3 dp becomes 9 px at density
                // 3.0, while the text size stays a fixed 100 px.
                float f = context.getResources().getDisplayMetrics().density;
                TextPaint paint = new TextPaint();
                Typeface typeface = Typeface.DEFAULT_BOLD;
                // getClass dereferences the typeface, so a null default bold typeface would throw
                // a NullPointerException here.
                typeface.getClass();
                paint.setTypeface(typeface);
                paint.setStrokeWidth(f * 3.0f);
                paint.setTextSize(100.0f);
                return paint;
            }
            case 4: {
                CaptureService owner = this.service;
                CaptureService instance = CaptureService.instance;
                // The function reference routes degraded-state changes back to the service's
                // setDegraded method.
                return new GroupTranslator(owner, ServiceNotifications.DEGRADED, (kotlin.jvm.functions.Function1) new MultiActionHandler(1, owner, CaptureService.class, "setDegraded", "setDegraded$app(Lcom/lorvirix/ui/DegradedWarningKind;)V", 0, 0, 13));
            }
            case 5: {
                CaptureService owner = this.service;
                CaptureService instance = CaptureService.instance;
                MediaProjectionController mediaProjectionController = new MediaProjectionController(owner);
                CaptureServiceProvider listener = new CaptureServiceProvider(owner, 0);
                // An id-0 provider is registered so the controller can trigger a refresh of the
                // service's controls.
                mediaProjectionController.listeners.add(listener);
                return mediaProjectionController;
            }
            case 6: {
                CaptureService owner = this.service;
                CaptureService instance = CaptureService.instance;
                return new MediaProjectionCapture(owner.captureSession());
            }
            case 7: {
                CaptureService owner = this.service;
                CaptureService instance = CaptureService.instance;
                return new AudioBuffer(owner, owner.captureSession());
            }
            case 8: {
                Context context = this.service;
                CaptureService instance = CaptureService.instance;
                return new TranslationRecorder(Objects.requireNonNull(context.getApplicationContext()));
            }
            case 9: {
                CaptureService owner = this.service;
                CaptureService instance = CaptureService.instance;
                return new OverlayHost3(owner, 2038);
            }
            default: {
                CaptureService owner = this.service;
                CaptureService instance = CaptureService.instance;
                // Takes the overlay host from the service's lazyBridge, adds an id-1 provider for
                // the keep-foreground value and calls attach() before returning the controller.
                PopupController2 popupController2 = new PopupController2(owner, (OverlayHost3) owner.lazyBridge.getValue(), new CaptureServiceProvider(owner, 1));
                popupController2.attach();
                return popupController2;
            }
        }
    }
}
