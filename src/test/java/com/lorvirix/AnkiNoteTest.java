package com.lorvirix;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ichi2.anki.provider.CardContentProvider;
import com.lorvirix.ui.TranslationHistoryActivity;
import com.lorvirix.ui.TranslationResultActivity;
import com.lorvirix.ui.WordAnkiReviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import unnamed.AnkiApiContext;
import unnamed.AnkiDeckApi;
import unnamed.CapturePillController;
import unnamed.Category2;
import unnamed.CropOverlayView;
import unnamed.CropSelectionView;
import unnamed.ContentSource;
import unnamed.DetectionResult;
import unnamed.NoteModel;
import unnamed.NoteTypes;
import unnamed.TranslationImageStore;
import unnamed.TranslationRecorder;

import static com.lorvirix.AnkiAudioTest.texts;
import static com.lorvirix.AnkiAudioTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Anki notes as they reach AnkiDroid: the sentence card (J.63) and the word card (J.62). */
@RunWith(RobolectricTestRunner.class)
public class AnkiNoteTest {
    // J.63: the review sheet names the deck saved by id (in its rows and its subtitle, which said "No decks found") and
    // the card type the note goes to, and the note keeps the translation.
    @Test
    public void sentenceCardKeepsTheTranslationTheSheetShows() throws Exception {
        CardContentProvider anki = AnkiAudioTest.installAnkiDroid();
        new AnkiDeckApi(RuntimeEnvironment.getApplication()).setDeckId(1L);
        Launch.bindCaptureService();
        CaptureService.instance.recorder().recordTranslation(TranslationRecorder.newCaptureId(), "犬が好きです", "I like dogs",
                null, Category2.JA, "en", "manual", null, null);
        View sheet = openHistoryCard("犬が好きです");
        waitFor(() -> texts(sheet.findViewById(R.id.sentenceAnkiDeckHost)).equals("Deck\nDefault\nCard type\n" + NoteTypes.sentenceModel.name + "\n"));
        waitFor(() -> "Deck: Default".contentEquals(((TextView) sheet.findViewById(R.id.tvAnkiSendSubtitle)).getText()));
        sheet.findViewById(R.id.btnSendToAnki).performClick();
        waitFor(() -> anki.notes.values().stream().anyMatch(note -> String.valueOf(note.getAsString("flds")).startsWith("犬が好きです")));

        Cursor notes = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://com.ichi2.anki.flashcards/notes"), new String[]{"flds"}, null, null, null);
        String fields = "";
        while (notes.moveToNext()) {
            if (notes.getString(0).startsWith("犬が好きです")) fields = notes.getString(0);
        }
        notes.close();
        // Sentence, SentenceFurigana, Translation.
        assertTrue(fields, fields.startsWith("犬が好きです\u001f犬が好きです\u001fI like dogs\u001f"));
    }

    // J.63: the result screen shows its Anki pill once translated; the pill opens the review sheet, whose note carries both
    // texts, and which closes once the card is sent (it stayed open).
    @Test
    public void resultScreenPillSendsTheSentence() throws Exception {
        ResultScreenTest server = new ResultScreenTest();
        server.startServer();
        CardContentProvider anki = AnkiAudioTest.installAnkiDroid();
        new AnkiDeckApi(RuntimeEnvironment.getApplication()).setDeckId(1L);
        TranslationResultActivity activity = ResultScreenTest.open("おはよう");
        assertTrue(StartTest.waitShown(activity.getWindow().getDecorView(), "Good morning"));
        View pill = activity.findViewById(R.id.btnAnkiPill);
        assertTrue(pill.isShown());
        pill.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.btnSendToAnki).performClick();
        waitFor(() -> anki.notes.values().stream().anyMatch(note -> String.valueOf(note.getAsString("flds")).startsWith("おはよう\u001fおはよう\u001fGood morning")));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        server.stopServer();
    }

    // J.63: with the accessibility service connected, the import screen's pill opens the review sheet over the screen;
    // Send writes the note (the sheet's screenshot session had nothing to complete it) with the imported picture (the
    // sheet's request carried no screenshot, and the export closes the page, whose picture goes with it).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void importScreenPillSendsTheSentence() throws Exception {
        importAndSend();
        assertTrue(anki.notes.values().iterator().next().getAsString("flds").contains("<img src=\"lorvirix_"));
        OverlayTest.resetServices();
    }

    // J.63: the sheet works on a copy of its screenshot, so a history entry's saved picture reaches the note and stays
    // for the entry's next card (closing the sheet deleted the picture it was given).
    @Test
    public void historyPictureOutlivesItsCard() throws Exception {
        CardContentProvider anki = AnkiAudioTest.installAnkiDroid();
        File picture = historyEntryWithPicture("鳥が好きです", "I like birds");
        View sheet = openHistoryCard("鳥が好きです");
        sheet.findViewById(R.id.btnSendToAnki).performClick();
        waitFor(() -> anki.notes.values().stream().anyMatch(note -> String.valueOf(note.getAsString("flds")).startsWith("鳥が好きです")
                && note.getAsString("flds").contains("<img src=")));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picture.exists());
    }

    // J.63: a history entry kept without its translation gets one in the sheet, translated in the background, and the
    // note carries it (the sheet's background translation, MultiCaseSuspendLambda case 4, had no body).
    @Test
    public void sheetTranslatesABlankTranslation() throws Exception {
        ResultScreenTest server = new ResultScreenTest();
        server.startServer();
        CardContentProvider anki = AnkiAudioTest.installAnkiDroid();
        new AnkiDeckApi(RuntimeEnvironment.getApplication()).setDeckId(1L);
        CaptureService.instance.recorder().recordTranslation(TranslationRecorder.newCaptureId(), "おはよう", "",
                null, Category2.JA, "en", "manual", null, null);
        View sheet = openHistoryCard("おはよう");
        waitFor(() -> texts(sheet).contains("Good morning"));
        sheet.findViewById(R.id.btnSendToAnki).performClick();
        waitFor(() -> anki.notes.values().stream().anyMatch(note -> String.valueOf(note.getAsString("flds")).startsWith("おはよう\u001fおはよう\u001fGood morning")));
        server.stopServer();
    }

    // J.63: the sentence sheet shows its screenshot (the content kept the sheet's screenshot session and built no section
    // for it), and a screenshot removed there is left out of the note.
    @Test
    public void sheetShowsItsScreenshotAndLeavesARemovedOneOut() throws Exception {
        CardContentProvider anki = AnkiAudioTest.installAnkiDroid();
        historyEntryWithPicture("猿が好きです", "I like monkeys");
        View sheet = openHistoryCard("猿が好きです");
        ArrayList<View> remove = new ArrayList<>();
        sheet.findViewsWithText(remove, "Remove screenshot", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ImageView preview = (ImageView) ((ViewGroup) remove.get(0).getParent()).getChildAt(0);
        waitFor(() -> preview.getDrawable() != null);
        assertTrue(preview.isShown() && texts(sheet).contains("Screenshot\n"));
        remove.get(0).performClick();
        assertFalse(texts(sheet).contains("Screenshot\n"));
        sheet.findViewById(R.id.btnSendToAnki).performClick();
        waitFor(() -> anki.notes.values().stream().anyMatch(note -> String.valueOf(note.getAsString("flds")).startsWith("猿が好きです")));
        assertTrue(anki.notes.values().stream().noneMatch(note -> note.getAsString("flds").startsWith("猿が好きです")
                && note.getAsString("flds").contains("<img")));
    }

    // J.63: the sheet's crop button opens the crop editor over the screenshot (it did nothing); Cancel leaves it uncropped,
    // a corner dragged to the middle and Done show the crop in the section, and the note's picture is that quarter.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sheetCropsItsScreenshot() throws Exception {
        CardContentProvider anki = AnkiAudioTest.installAnkiDroid();
        File picture = historyEntryWithPicture("蛇が好きです", "I like snakes");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        View sheet = openHistoryCard("蛇が好きです");
        ArrayList<View> views = new ArrayList<>();
        sheet.findViewsWithText(views, "Crop screenshot", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View crop = views.get(0);
        CropOverlayView shownCrop = (CropOverlayView) ((ViewGroup) crop.getParent()).getChildAt(1);
        waitFor(crop::isShown);
        crop.performClick();
        waitFor(() -> shownRow(sheet, "\u2715") != null);
        assertFalse(crop.isShown());
        shownRow(sheet, "\u2715").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(crop.isShown() && shownCrop.getVisibility() != View.VISIBLE);

        crop.performClick();
        waitFor(() -> shownRow(sheet, "\u2713") != null);
        CropSelectionView selection = (CropSelectionView) allViews(sheet).stream().filter(v -> v instanceof CropSelectionView).findFirst().get();
        assertTrue(((ImageView) ((ViewGroup) selection.getParent().getParent()).getChildAt(0)).getDrawable() != null);
        RectF from = new RectF(selection.selectionRect());
        RectF content = selection.contentBounds;
        long now = android.os.SystemClock.uptimeMillis();
        selection.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from.left, from.top, 0));
        selection.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, content.centerX(), content.centerY(), 0));
        selection.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, content.centerX(), content.centerY(), 0));
        shownRow(sheet, "\u2713").performClick();
        waitFor(shownCrop::isShown);
        int width = shownCrop.getWidth();
        int height = shownCrop.getHeight();
        assertEquals(new Rect(Math.round(width * 0.5f), Math.round(height * 0.5f), width, height), shownCrop.selection);

        sheet.findViewById(R.id.btnSendToAnki).performClick();
        waitFor(() -> anki.notes.values().stream().anyMatch(note -> String.valueOf(note.getAsString("flds")).startsWith("蛇が好きです")));
        String fields = anki.notes.values().stream().map(note -> note.getAsString("flds")).filter(f -> f.startsWith("蛇が好きです")).findFirst().get();
        int at = fields.indexOf("<img src=\"") + 10;
        byte[] sent = anki.media.get(fields.substring(at, fields.indexOf('"', at))).getAsByteArray("data");
        Bitmap note = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        assertEquals(200, note.getWidth());
        assertEquals(100, note.getHeight());
    }

    /** The view and all views under it. */
    private static ArrayList<View> allViews(View view) {
        ArrayList<View> views = new ArrayList<>(Collections.singletonList(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views.addAll(allViews(((ViewGroup) view).getChildAt(i)));
        }
        return views;
    }

    // J.63, J.60: a card type whose first field takes nothing needs its mapping: the sheet shows the mapping page (the
    // panel only stored the page it was handed), the field is mapped there and saved, and the sheet then sends the card.
    @Test
    public void sheetMapsItsCardTypeThenSends() throws Exception {
        CardContentProvider anki = AnkiAudioTest.installAnkiDroid();
        AnkiDeckApi settings = new AnkiDeckApi(RuntimeEnvironment.getApplication());
        settings.setDeckId(1L);
        long model = new AnkiApiContext(RuntimeEnvironment.getApplication())
                .findModel(new NoteModel("Mined", Arrays.asList("Expression", "Notes"), "", "{{Expression}}", "{{Notes}}")).modelId;
        settings.setSelectedModelId(model);
        settings.setFieldMapping(model, Collections.singletonMap("Notes", ContentSource.NOTES));
        Launch.bindCaptureService();
        CaptureService.instance.recorder().recordTranslation(TranslationRecorder.newCaptureId(), "馬が好きです", "I like horses",
                null, Category2.JA, "en", "manual", null, null);
        View sheet = openHistoryCard("馬が好きです");
        View send = sheet.findViewById(R.id.btnSendToAnki);
        send.performClick();
        waitFor(() -> shownRow(sheet, "Expression") != null);
        shownRow(sheet, "Expression").performClick();
        shownRow(sheet, "Sentence").performClick();
        shownRow(sheet, "Save").performClick();
        assertTrue(send.isShown());
        send.performClick();
        waitFor(() -> anki.notes.values().stream().anyMatch(note -> String.valueOf(note.getAsString("flds")).startsWith("馬が好きです\u001f")));
    }

    // J.62: the word card's review sheet names the deck saved by id (it said "Choose a deck first").
    @Test
    public void wordCardSheetNamesTheSavedDeck() throws Exception {
        AnkiAudioTest.installAnkiDroid();
        new AnkiDeckApi(RuntimeEnvironment.getApplication()).setDeckId(1L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordAnkiReviewActivity.class)
                .putExtra("extra_word", "鳥").putExtra("extra_reading", "とり").putExtra("extra_definition", "bird")
                .putExtra("extra_source_lang", "ja");
        Robolectric.buildActivity(WordAnkiReviewActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Deck: Default\n"));
    }


    /** The shown clickable view under the view (outermost first) whose shown text holds the text. */
    private static View shownRow(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.hasOnClickListeners() && texts(view).contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = shownRow(((ViewGroup) view).getChildAt(i), text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** The review sheet of the history entry reading sentence, opened by its row's Anki button. */
    /** A history entry of a Japanese sentence with its saved screenshot (deck 1 chosen); gives the picture's file. */
    private static File historyEntryWithPicture(String sentence, String translation) throws Exception {
        new AnkiDeckApi(RuntimeEnvironment.getApplication()).setDeckId(1L);
        Launch.bindCaptureService();
        DetectionResult capture = TranslationRecorder.newCaptureId();
        CaptureService.instance.recorder().recordTranslation(capture, sentence, translation,
                null, Category2.JA, "en", "manual", null, null);
        File picture = TranslationImageStore.getImageFile(RuntimeEnvironment.getApplication(), (String) capture.id);
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        return picture;
    }

    private static View openHistoryCard(String sentence) throws Exception {
        TranslationHistoryActivity history = Robolectric.buildActivity(TranslationHistoryActivity.class).setup().get();
        waitFor(() -> TranslationTest.screenTextOf(history.sections).contains(sentence));
        // The Anki button of this entry's row (other tests' entries may stand beside it).
        View row = AnkiAudioTest.findText(history.sections, sentence);
        while (row.findViewById(R.id.btnHistoryAnki) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btnHistoryAnki).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
    private CardContentProvider anki;

    /** A page reading HELLO is imported with the accessibility service connected, and its pill's card is sent. */
    private CapturePillController importAndSend() throws Exception {
        OverlayTest.resetServices();
        anki = AnkiAudioTest.installAnkiDroid();
        new AnkiDeckApi(RuntimeEnvironment.getApplication()).setDeckId(1L);
        Launch.bindCaptureService();
        MenuTest.connectAccessibility();
        CapturePillController pill = ImageImportTest.share("card.png", "HELLO").controller.viewer.overlay;
        waitFor(() -> pill.currentResult != null);
        pressAndSend(pill);
        waitFor(() -> anki.notes.values().stream().anyMatch(note -> String.valueOf(note.getAsString("flds")).startsWith("HELLO\u001f")));
        return pill;
    }

    private static void pressAndSend(CapturePillController pill) {
        pill.anchorPill.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        pill.anchorPill.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        sendButton().performClick();
    }

    /** The review sheet's Send button in the windows over the screen; null once the sheet is closed. */
    private static View sendButton() {
        View send = null;
        WindowManager manager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews()) {
            send = send != null ? send : window.findViewById(R.id.btnSendToAnki);
        }
        return send;
    }
}
