package com.lorvirix;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirix.imageimport.ImageImportActivity;
import com.lorvirix.ui.ClickableTextView;
import com.lorvirix.ui.TranslationResultActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CapturePillController;
import unnamed.MagnifierController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B.15: a tap on a word of the text read from a picture shows the word's popup. */
@RunWith(RobolectricTestRunner.class)
public class TapLookupTest {
    /** The services' running instances are static: none is left from another test (here or in another class). */
    @Before
    @After
    public void clearServices() {
        OverlayTest.resetServices();
    }

    /** The picture's text shows in the result sheet; a tap on 学习 in it opens the lookup popup with the word, its reading and
     * definition; the speaker of the word's row speaks it (B.14); opening the word's card starts the result screen for it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tapOnReadTextShowsWordPopup() throws Exception {
        org.robolectric.shadows.ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.CHINESE);
        AnkiAudioTest.dropSpeechEngine();
        MagnifierController popup = tapWord(shareText(), "学习");
        String shown = texts(popup.lensView);
        assertTrue(shown, shown.contains("学习") && shown.contains("xué xí"));
        String html = DictionaryTest.shownHtml(popup.lensWindow);
        assertTrue(html, html.contains("to study"));
        DictionaryTest.tapSpeaker(popup.lensWindow, "学习");

        // The page's script reports a tap on the word's card: its page opens on the result screen.
        android.webkit.WebView page = DictionaryTest.find(popup.lensWindow, android.webkit.WebView.class);
        ((unnamed.JsBridge) shadowOf(page).getJavascriptInterface("PTBridge")).onAction("k0", "open");
        for (int i = 0; i < 10; i++) DictionaryTest.settle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TranslationResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("学习", started.getStringExtra("extra_drag_word"));
        assertEquals("xué xí", started.getStringExtra("extra_drag_reading"));
        assertEquals("我学习中文", started.getStringExtra("extra_sentence_text"));
    }

    /** B.14/I.55: with "Read words aloud" off the popup opened on 学习 speaks nothing; with it on, the popup opened on 中文 speaks it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void readWordsAloudSpeaksTheWordThePopupOpensOn() throws Exception {
        org.robolectric.shadows.ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.CHINESE);
        AnkiAudioTest.dropSpeechEngine();
        CapturePillController pill = shareText();
        tapWord(pill, "学习");
        assertEquals(null, DictionaryTest.awaitSpoken("学习", 30));
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).preferences.edit().putBoolean("auto_play_words", true).apply();
        tapWord(pill, "中文");
        assertEquals("中文", DictionaryTest.awaitSpoken("中文", 100));
    }

    /** B.14/B.15: the sheet of a picture of two blocks (私は, then 本を読んだ) shows them a blank line apart; a tap
     * on 本 in the second block opens 本. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tapInTheSecondBlockOpensTheTappedWord() throws Exception {
        JapaneseTest.bookPack();
        Launch.bindCaptureService();
        CapturePillController pill = ImageImportTest.share("blocks.png", ImageImportTest.png(CaptureTest.drawText("私は", "", "本を読んだ")))
                .controller.viewer.overlay;
        OverlayDrawTest.awaitTrue(() -> pill.resultCards.getOriginalText().contains("\n\n本") && !pill.translationPanel.groups.isEmpty());
        String shown = texts(tapWord(pill, "本").lensView);
        assertTrue(shown, shown.contains("ほん"));
    }

    /** B.14/C.22: with no voice for Chinese, the sheet's Read aloud, a word row's speaker and "Read words aloud" each tell
     * the language is not supported, and nothing throws. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withoutAVoiceTheSheetAndTheLensSaySo() throws Exception {
        AnkiAudioTest.dropSpeechEngine();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        java.util.List<Throwable> uncaught = ResultScreenTest.uncaught();
        try {
            CapturePillController pill = shareText();
            pill.sheetView.findViewById(R.id.btnMoreOriginal).performClick();
            DictionaryTest.settle();
            windows().stream().map(v -> TranslationTest.rowWithText(v, "Read aloud")).filter(v -> v != null).findFirst().get().performClick();
            awaitTold(1);
            MagnifierController popup = tapWord(pill, "学习");
            android.webkit.WebView page = DictionaryTest.find(popup.lensWindow, android.webkit.WebView.class);
            ((unnamed.JsBridge) shadowOf(page).getJavascriptInterface("PTBridge")).onAction("k0", "speak");
            awaitTold(2);
            new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).preferences.edit().putBoolean("auto_play_words", true).apply();
            tapWord(pill, "中文");
            awaitTold(3);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals("[]", uncaught.toString());
    }

    /** Waits until [count] windows over the screen tell "Language not supported"; then a reader's pause (no double tap next). */
    static void awaitTold(long count) throws InterruptedException {
        String told = RuntimeEnvironment.getApplication().getString(R.string.tts_language_unsupported_dialog_title);
        OverlayDrawTest.awaitTrue(() -> {
            ResultScreenTest.startSpeechEngine();
            return windows().stream().filter(v -> StartTest.shows(v, told)).count() >= count;
        });
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    static java.util.List<View> windows() {
        android.view.WindowManager manager = RuntimeEnvironment.getApplication().getSystemService(android.view.WindowManager.class);
        return ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(manager)).getViews();
    }

    /** A chinese pack (学习, 中文) and the picture 我学习中文 shared: its result sheet, once the text shows with its tap spans. */
    static CapturePillController shareText() throws Exception {
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(unnamed.Category2.ZH);
        DictionaryTest.pack(unnamed.Category2.ZH, new String[][]{{"1", "学习", "xué xí", "to study", "v"}, {"2", "中文", "zhōng wén", "Chinese language", "n"}});
        Launch.bindCaptureService();
        ImageImportActivity activity = ImageImportTest.share("tap.png", "我学习中文");
        CapturePillController pill = activity.controller.viewer.overlay;
        ClickableTextView original = pill.resultCards.originalText;
        for (int i = 0; i < 100 && !original.getText().toString().contains("学习"); i++) DictionaryTest.settle();
        String text = original.getText().toString();
        assertTrue(text, text.contains("学习"));
        // The words loader gives the shown text its tap spans in the background.
        for (int i = 0; i < 50 && pill.translationPanel.groups.isEmpty(); i++) DictionaryTest.settle();
        return pill;
    }

    /** A finger taps the middle of [word]'s first character in the sheet's text: the lookup popup that opens. */
    static MagnifierController tapWord(CapturePillController pill, String word) {
        return tapWord(pill.resultCards.originalText, pill.translationPanel, word);
    }

    /** A finger taps the middle of [word]'s first character in [original]: the lookup popup of [presenter] that opens. */
    static MagnifierController tapWord(ClickableTextView original, unnamed.OverlayPresenter presenter, String word) {
        MagnifierController before = presenter.magnifier;
        tap(original, original.getText().toString().indexOf(word));
        MagnifierController popup = null;
        for (int i = 0; i < 50 && (popup == null || popup == before || popup.lensView == null); i++) {
            DictionaryTest.settle();
            popup = presenter.magnifier;
        }
        assertTrue("no popup", popup != null && popup != before);
        return popup;
    }

    /** A finger taps the middle of the character at [offset] of [original]. */
    static void tap(ClickableTextView original, int offset) {
        Layout layout = original.getLayout();
        int line = layout.getLineForOffset(offset);
        float x = original.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(offset) + layout.getPrimaryHorizontal(offset + 1)) / 2;
        float y = original.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long down = SystemClock.uptimeMillis();
        original.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        original.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** B.12/C.24: the result sheet's words section, once shown, lists the words of the sentence read from the picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sheetListsTheWordsOfTheReadSentence() throws Exception {
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(unnamed.Category2.ZH);
        DictionaryTest.pack(unnamed.Category2.ZH, new String[][]{{"1", "学习", "xué xí", "to study", "v"}, {"2", "中文", "zhōng wén", "Chinese language", "n"}});
        Launch.bindCaptureService();
        View sheet = ImageImportTest.share("words.png", "我们学习中文").controller.viewer.overlay.sheetView;
        sheet.findViewById(R.id.btnToggleWords).performClick();
        TextView count = sheet.findViewById(R.id.labelWords);
        OverlayDrawTest.awaitTrue(() -> count.getText().toString().startsWith("Words ("));
        String words = DictionaryTest.shownHtml(sheet.findViewById(R.id.cardWords));
        assertTrue(words, words.contains("中文") && words.contains("zhōng wén") && words.contains("Chinese language"));
    }

    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }
}
