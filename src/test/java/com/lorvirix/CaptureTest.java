package com.lorvirix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Surface;

import com.lorvirix.capture.MediaProjectionConsentActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.AnkiDeckApi;
import unnamed.Category2;
import unnamed.LiveRegion;
import unnamed.LocalPack;
import unnamed.MediaProjectionController;
import unnamed.MlKitLatinOption;
import unnamed.OcrGroup;
import unnamed.OcrHandle;
import unnamed.OcrModelManager;
import unnamed.OcrProcessor;
import unnamed.OcrResult;
import unnamed.OcrSettings;
import unnamed.RecognizedText;
import unnamed.ScriptRecognizerOptions;
import unnamed.TextBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The capture service and the OCR pipeline (OCR through Tesseract). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureTest {

    /** Large black text on white, one line per string. */
    static Bitmap drawText(String... lines) {
        Bitmap bitmap = Bitmap.createBitmap(1080, 200 + 160 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(80f);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 60f, 180f + 160f * i, paint);
        }
        return bitmap;
    }

    /** Runs a suspending call while the main looper turns (ML Kit's tasks answer on the main thread). */
    static Object await(Function2<CoroutineScope, Continuation<? super Object>, Object> call) throws InterruptedException {
        Deferred<Object> deferred = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT, call);
        for (int i = 0; i < 1200 && !deferred.isCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return deferred.getCompleted();
    }

    /** F.49: a drawn picture comes back from OcrProcessor as recognised groups and lines with their boxes. */
    @Test
    public void onDeviceOcrReadsDrawnText() throws Exception {
        Bitmap bitmap = drawText("日本語の文章です", "Hello World");
        OcrResult result = (OcrResult) await((scope, cont) ->
                OcrProcessor.Companion.getInstance().recognizeRegions(bitmap, Category2.JA, 35,
                        ScriptRecognizerOptions.defaultOptions, null, new OcrSettings(RuntimeEnvironment.getApplication()), false, cont));
        assertNotNull(result);
        assertTrue(result.fullText, result.fullText.contains("日本語"));
        assertTrue(result.fullText, result.fullText.contains("Hello"));
        OcrGroup first = result.groups.get(0);
        assertTrue(first.text, first.text.contains("日本語"));
        assertTrue(first.lines.get(0).bounds.width() > 100);
    }

    /** B.5: the bound service, started with PLAIN_START as ensureStarted asks, runs in the foreground. */
    @Test
    public void captureServiceStartsInForeground() {
        Launch.bindCaptureService();
        CaptureService service = CaptureService.instance;
        service.ensureStarted();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.lorvirix.action.PLAIN_START", start.getAction());
        service.onStartCommand(start, 0, 1);
        assertTrue(service.isActive());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    /** B.6: the capture session asks for consent; the consent activity shows the system dialog and hands its answer back. */
    @Test
    public void screenCaptureConsentReachesTheSession() throws Exception {
        Launch.bindCaptureService();
        MediaProjectionController controller = CaptureService.instance.captureSession();
        Deferred<Object> consent = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, cont) -> controller.awaitConsent(cont));
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(controller.getConsentRequestId(), launch.getStringExtra("com.lorvirix.capture.CONSENT_REQUEST_ID"));
        MediaProjectionConsentActivity activity = Robolectric.buildActivity(MediaProjectionConsentActivity.class, launch).setup().get();
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(controller.getConsentHandled());
        assertTrue(consent.isCompleted());
    }

    /** Lets the service's capture (its captureTask) run to its end; returns the boxes it showed. */
    static List<?> awaitCapture(CaptureService service) throws InterruptedException {
        OcrHandle handle = (OcrHandle) service.captureTask;
        for (int i = 0; i < 600 && handle.host.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return (List<?>) handle.host.getValue();
    }

    /** B.9: one captured frame is read and its translated blocks go up on the overlay of its display. */
    @Test
    public void oneShotCaptureShowsBlocksOnOverlay() throws Exception {
        TranslationTest translator = new TranslationTest();
        translator.startServer();
        translator.addCustomOpenAiService("capture-local", "/v1");
        CaptureService service = CaptureService.instance;
        service.processBitmap(drawText("こんにちは"));
        List<?> boxes = awaitCapture(service);
        translator.stopServer();
        assertEquals(1, boxes.size());
        TextBox box = (TextBox) boxes.get(0);
        assertEquals("こんにちは", box.sourceText);
        assertEquals("Hello", box.translatedText);
        RecognizedText shown = (RecognizedText) service.shownResults.get(0);
        assertEquals(box.sourceText, shown.getText());
    }

    /** B.10: with a region chosen, a capture reads only the text inside it. */
    @Test
    public void regionCaptureReadsOnlyTheRegion() throws Exception {
        Launch.bindCaptureService();
        CaptureService service = CaptureService.instance;
        new AnkiDeckApi(service).setLanguage(Category2.EN);
        service.setDisplayStyle(0, new LiveRegion("Lower half", 0.5f, 1.0f, 0.0f, 1.0f, "lower"));
        service.onRegionChanged();
        service.processBitmap(drawText("Upper", "Lower"));
        List<?> boxes = awaitCapture(service);
        assertEquals(1, boxes.size());
        assertEquals("Lower", ((TextBox) boxes.get(0)).sourceText);
    }

    /**
     * B.18: a display enabled for capture joins the live game displays; once another has left, a turn of the one left
     * (whose style holds a region) keeps live running; when it goes too, live mode stops with a notice.
     */
    @Test
    public void liveModeFollowsGameDisplays() {
        Launch.bindCaptureService();
        CaptureService service = CaptureService.instance;
        service.setLiveDisplays(new LinkedHashSet<>(Collections.singleton(0)));
        new AnkiDeckApi(service).prefs.edit().putStringSet("capture_display_ids", new HashSet<>(Arrays.asList("0", "1", "2"))).commit();
        int second = ShadowDisplayManager.addDisplay("w480dp-h800dp");
        int third = ShadowDisplayManager.addDisplay("w480dp-h800dp");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.gameDisplayIds.contains(second));
        service.setPreferredDisplay(second);
        service.setDisplayStyle(second, new LiveRegion("Lower half", 0.5f, 1.0f, 0.0f, 1.0f, "lower"));
        ShadowDisplayManager.removeDisplay(third);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDisplay turned = shadowOf(service.getSystemService(DisplayManager.class).getDisplay(second));
        turned.setRotation(Surface.ROTATION_90);
        shadowOf(Looper.getMainLooper()).idle();
        turned.setRotation(Surface.ROTATION_0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.isLive());

        ShadowDisplayManager.removeDisplay(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.isLive());
        assertEquals("Capture display disconnected. Live mode stopped.", ShadowToast.getTextOfLatestToast());
    }

    /** B.11: the live broadcasts reach the home screen: START_LIVE starts capture in the service, STOP_LIVE ends live mode. */
    @Test
    public void liveBroadcastsStartAndStopLiveCapture() {
        Launch.bindCaptureService();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CaptureService service = activity.captureService;

        activity.sendBroadcast(new Intent("com.lorvirix.ACTION_START_LIVE").setPackage(activity.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(service.overlayTracker);
        assertTrue(service.isAwaitingCapture());

        service.setLiveDisplays(new LinkedHashSet<>(Collections.singleton(0)));
        assertEquals(Boolean.TRUE, service.liveFlag.getValue());
        activity.sendBroadcast(new Intent("com.lorvirix.ACTION_STOP_LIVE").setPackage(activity.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.isLive());
        assertEquals(activity.getString(R.string.status_idle), activity.tvTranslateSubtitle.getText().toString());
    }

    /** F.50: an installed OCR pack can be picked for a language and is what the language reads with; deleting drops it. */
    @Test
    public void ocrPackIsPickedAndDeletedPerLanguage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertSame(MlKitLatinOption.INSTANCE, OcrModelManager.selectPack(context, Category2.EN));
        File pack = new LocalPack("paddle-rec-latin").dir(context);
        assertTrue(pack.mkdirs());
        assertTrue(new File(pack, "rec.mnn").createNewFile());
        new AnkiDeckApi(context).setOcrMode(Category2.EN, "paddle-rec-latin");
        assertEquals("paddle-rec-latin", OcrModelManager.selectPack(context, Category2.EN).getFallbackId());

        OcrModelManager.deleteModels(context, "en");
        assertFalse(pack.exists());
        assertSame(MlKitLatinOption.INSTANCE, OcrModelManager.selectPack(context, Category2.EN));
    }

    /** Consent rules: a refusal ends the request without a projection; an answer meant for an older request is not passed on. */
    @Test
    public void consentRefusalAndStaleAnswers() throws Exception {
        Launch.bindCaptureService();
        MediaProjectionController controller = CaptureService.instance.captureSession();
        Deferred<Object> refused = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, cont) -> controller.awaitConsent(cont));
        Intent first = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MediaProjectionConsentActivity activity = Robolectric.buildActivity(MediaProjectionConsentActivity.class, first).setup().get();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Boolean.FALSE, refused.getCompleted());
        assertFalse(controller.hasConsent());

        BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT, (scope, cont) -> controller.awaitConsent(cont));
        MediaProjectionConsentActivity stale = Robolectric.buildActivity(MediaProjectionConsentActivity.class, first).setup().get();
        shadowOf(stale).receiveResult(shadowOf(stale).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(controller.getConsentHandled());
        assertNotNull(controller.getPendingConsent());
    }

    /** OCR rules: a picture without text gives no result, and a capture of it shows nothing. */
    @Test
    public void blankFrameShowsNothing() throws Exception {
        Launch.bindCaptureService();
        CaptureService service = CaptureService.instance;
        service.processBitmap(drawText());
        assertTrue(awaitCapture(service).isEmpty());
        assertNull(service.shownResults.get(0));
    }
}
