package com.lorvirix;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorvirix.camera.CameraActivity;
import com.lorvirix.ui.LanguageSetupActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import unnamed.ActivityLensHolder;
import unnamed.CameraActionTask;
import unnamed.CameraState;
import unnamed.CapturePillController;
import unnamed.FrozenReviewPanel;
import unnamed.LabeledEntries;
import unnamed.TextBlock;
import unnamed.TranslationPanel;
import unnamed.WordLookupView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Camera mode (job H.54): the frozen frame's panel takes touches: lens, pinch and pan, language pick, reset. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrozenPanelTest {
    // Freezes a camera frame showing text through the scan button and waits for its text on the panel's sheet.
    static CameraActivity freeze(String text) throws Exception {
        return freeze(text, ImageImportTest.picture(text));
    }

    static CameraActivity freeze(String text, Bitmap picture) throws Exception {
        CameraActivity activity = CameraTest.open(picture);
        CameraTest.scan(activity, picture);
        FrozenReviewPanel panel = activity.cameraOverlay.cameraSession;
        for (int i = 0; i < 300 && panel.overlay == null; i++) {
            DictionaryTest.settle();
        }
        TranslationPanel cards = panel.overlay.resultCards;
        for (int i = 0; i < 300 && !cards.originalText.getText().toString().contains(text); i++) {
            DictionaryTest.settle();
        }
        return activity;
    }

    static MotionEvent touch(long down, long time, int action, float x, float y) {
        return MotionEvent.obtain(down, time, action, x, y, 0);
    }

    // The frozen frame's text, in the panel's (and the screen's) coordinates.
    static Rect word(FrozenReviewPanel panel) {
        List rects = ((LabeledEntries) new CameraActionTask(panel, 10).a()).entries;
        return ((TextBlock) rects.get(0)).bounds;
    }

    static MotionEvent pointers(long down, long time, int action, float x0, float x1, float y) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, time, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    // Two fingers spread over the frozen frame zoom it in.
    static void pinch(CapturePillController pill, float y) {
        long down = SystemClock.uptimeMillis();
        View root = pill.rootView;
        root.dispatchTouchEvent(touch(down, down, MotionEvent.ACTION_DOWN, 140, y));
        root.dispatchTouchEvent(pointers(down, down + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 180, y));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(pointers(down, down + 10 + step * 16, MotionEvent.ACTION_MOVE, 140 - step * 10, 180 + step * 10, y));
        }
        root.dispatchTouchEvent(pointers(down, down + 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 280, y));
        root.dispatchTouchEvent(touch(down, down + 210, MotionEvent.ACTION_UP, 40, y));
        DictionaryTest.settle();
    }

    // I.55: with "Read original aloud" on, each scan's text is read once, the engine being started or not, and a blank
    // scan reads nothing.
    @Test
    public void readOriginalAloudReadsEachScanOnce() throws Exception {
        org.robolectric.shadows.ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.JAPANESE);
        AnkiAudioTest.dropSpeechEngine();
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("lorvirix_prefs", 0).edit()
                .putBoolean("auto_play_original", true).commit();
        CameraActivity activity = freeze("FROZEN");
        assertEquals("FROZEN", DictionaryTest.awaitSpoken("FROZEN", 100));
        long now = SystemClock.uptimeMillis();
        activity.cameraOverlay.cameraSession.overlay.rootView.dispatchTouchEvent(touch(now, now, MotionEvent.ACTION_OUTSIDE, 10, 10));
        CameraTest.scan(activity, ImageImportTest.picture("AGAIN"));
        assertEquals("AGAIN", DictionaryTest.awaitSpoken("AGAIN", 100));
        now = SystemClock.uptimeMillis();
        activity.cameraOverlay.cameraSession.overlay.rootView.dispatchTouchEvent(touch(now, now, MotionEvent.ACTION_OUTSIDE, 10, 10));
        CameraTest.scan(activity, ImageImportTest.picture(""));
        for (int i = 0; i < 20; i++) DictionaryTest.settle();
        android.speech.tts.TextToSpeech tts = org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("[FROZEN, AGAIN]", shadowOf(tts).getSpokenTextList().toString());
    }

    // Pressing on a word of the frozen frame shows the lens with the frame's magnified crop.
    @Test
    public void pressOnAWordShowsTheLensWithTheFrozenFrame() throws Exception {
        CameraActivity activity = freeze("FROZEN");
        FrozenReviewPanel panel = activity.cameraOverlay.cameraSession;
        Rect word = word(panel);
        long down = SystemClock.uptimeMillis();
        panel.overlay.rootView.dispatchTouchEvent(touch(down, down, MotionEvent.ACTION_DOWN, word.right - 10, word.top + 5));
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        DictionaryTest.settle();
        WordLookupView lens = ActivityLensHolder.of(activity).controller.magnifier.lensView;
        assertNotNull(lens);
        assertNotNull(lens.snapshotBitmap);
    }

    // B.14: a long press on the frozen frame's text and a drag along it: the lens shows the word under the finger (its
    // reading), then the next word; on a word the pack does not hold it shows no word of before.
    @Test
    public void dragOverTheFrozenTextShowsTheWordUnderTheFinger() throws Exception {
        CameraActivity activity = freeze("我学习中文", chineseLine());
        dragOverWords(activity, activity.cameraOverlay.cameraSession);
    }

    /** A chinese pack (学习, 中文) and a picture of the line 我学习中文. */
    static Bitmap chineseLine() {
        new unnamed.AnkiDeckApi(org.robolectric.RuntimeEnvironment.getApplication()).setLanguage(unnamed.Category2.ZH);
        DictionaryTest.pack(unnamed.Category2.ZH, new String[][]{{"1", "学习", "xué xí", "to study", "v"}, {"2", "中文", "zhōng wén", "Chinese language", "n"}});
        return line("我学习中文");
    }

    /** A japanese pack (本, 読む) and a picture of the line 本を読んだ. */
    static Bitmap japaneseLine() throws Exception {
        JapaneseTest.bookPack();
        return line("本を読んだ");
    }

    static Bitmap line(String text) {
        // A narrow picture, so that the frozen frame shows the whole line above the sheet.
        Bitmap picture = Bitmap.createBitmap(500, 720, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(90);
        canvas.drawText(text, 25, 200, paint);
        return picture;
    }

    /** A long press on the panel's line of chineseLine and a drag along it, the lens read at 学习, 中文, then 我. */
    static void dragOverWords(android.app.Activity activity, FrozenReviewPanel panel) throws Exception {
        Rect line = word(panel);
        View root = panel.overlay.rootView;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(touch(down, down, MotionEvent.ACTION_DOWN, line.left + line.width() * 1.5F / 5, line.centerY()));
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        java.util.function.Supplier<String> lens = () -> TapLookupTest.texts(ActivityLensHolder.of(activity).controller.magnifier.lensView);
        OverlayDrawTest.awaitTrue(() -> lens.get().contains("xué xí"));
        root.dispatchTouchEvent(touch(down, down + 300, MotionEvent.ACTION_MOVE, line.left + line.width() * 3.5F / 5, line.centerY()));
        OverlayDrawTest.awaitTrue(() -> lens.get().contains("zhōng wén"));
        root.dispatchTouchEvent(touch(down, down + 400, MotionEvent.ACTION_MOVE, line.left + line.width() * 0.5F / 5, line.centerY()));
        OverlayDrawTest.awaitTrue(() -> !lens.get().contains("zhōng wén"));
        assertFalse(lens.get(), lens.get().contains("xué xí"));
    }

    // H.54: a drag from a word of the frozen frame onto a place with no word (を, which the pack does not hold) leaves no
    // word in the lens, not the last word's header.
    @Test
    public void dragOntoAPlaceWithNoWordLeavesNoWordInTheLens() throws Exception {
        CameraActivity activity = freeze("本を読んだ", japaneseLine());
        FrozenReviewPanel panel = activity.cameraOverlay.cameraSession;
        Rect line = word(panel);
        View root = panel.overlay.rootView;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(touch(down, down, MotionEvent.ACTION_DOWN, line.left + line.width() * 0.5F / 5, line.centerY()));
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        java.util.function.Supplier<String> lens = () -> TapLookupTest.texts(ActivityLensHolder.of(activity).controller.magnifier.lensView);
        OverlayDrawTest.awaitTrue(() -> lens.get().contains("ほん"));
        root.dispatchTouchEvent(touch(down, down + 300, MotionEvent.ACTION_MOVE, line.left + line.width() * 1.5F / 5, line.centerY()));
        DictionaryTest.settle();
        assertFalse(lens.get(), lens.get().contains("ほん"));
    }

    // A pinch zooms the frozen frame; a drag then pans it.
    @Test
    public void pinchZoomsAndDragPansTheFrozenFrame() throws Exception {
        CameraActivity activity = freeze("FROZEN");
        FrozenReviewPanel panel = activity.cameraOverlay.cameraSession;
        pinch(panel.overlay, 100);
        assertTrue(String.valueOf(panel.viewport.scale), panel.viewport.scale > 1.2F);
        float before = panel.viewport.translateX;
        long down = SystemClock.uptimeMillis();
        View root = panel.overlay.rootView;
        root.dispatchTouchEvent(touch(down, down, MotionEvent.ACTION_DOWN, 100, 100));
        root.dispatchTouchEvent(touch(down, down + 20, MotionEvent.ACTION_MOVE, 130, 100));
        root.dispatchTouchEvent(touch(down, down + 40, MotionEvent.ACTION_MOVE, 160, 100));
        root.dispatchTouchEvent(touch(down, down + 60, MotionEvent.ACTION_UP, 160, 100));
        assertTrue(before + " -> " + panel.viewport.translateX, panel.viewport.translateX > before);
    }

    // The capture controls hide while the sheet is open (its close button shows); closing the sheet by a touch outside
    // it resets the panel: no sheet, the frame unzoomed, the controls back, and the camera live again (the frozen
    // frame and the close button gone).
    @Test
    public void closingTheSheetResetsThePanel() throws Exception {
        CameraActivity activity = freeze("FROZEN");
        FrozenReviewPanel panel = activity.cameraOverlay.cameraSession;
        assertEquals(View.GONE, activity.cameraOverlay.controlsContainer.getVisibility());
        assertTrue(activity.cameraOverlay.closeButton.isShown());
        pinch(panel.overlay, 100);
        assertTrue(panel.viewport.scale > 1.2F);
        long now = SystemClock.uptimeMillis();
        panel.overlay.rootView.dispatchTouchEvent(touch(now, now, MotionEvent.ACTION_OUTSIDE, 10, 10));
        for (int i = 0; i < 50 && panel.overlay != null; i++) {
            DictionaryTest.settle();
        }
        assertNull(panel.overlay);
        assertEquals(1.0F, panel.currentZoom, 0.0F);
        assertEquals(View.VISIBLE, activity.cameraOverlay.controlsContainer.getVisibility());
        assertEquals(CameraState.LIVE, activity.cameraSession.state);
        assertFalse(activity.cameraOverlay.previewImage.isShown());
        assertFalse(activity.cameraOverlay.closeButton.isShown());
    }

    // On a frame with no text, the language named on the sheet opens the source language setup over the frozen frame.
    @Test
    public void noTextLanguageLinkOpensSourceLanguageSetup() throws Exception {
        CameraActivity activity = freeze("");
        TextView hint = activity.cameraOverlay.cameraSession.overlay.emptyHintView;
        ClickableSpan[] links = new ClickableSpan[0];
        for (int i = 0; i < 300 && links.length == 0; i++) {
            DictionaryTest.settle();
            CharSequence text = hint.getText();
            links = text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class) : links;
        }
        links[0].onClick(hint);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageSetupActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("source", started.getStringExtra("mode"));
        // The frozen frame's sheet stays.
        assertNotNull(activity.cameraOverlay.cameraSession.overlay);
    }
}
