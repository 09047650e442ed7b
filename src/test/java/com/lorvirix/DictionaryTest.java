package com.lorvirix;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvirix.ui.DictionaryLookupActivity;
import com.lorvirix.ui.TranslationResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The result screen and the dictionaries. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    @Test
    public void resultScreenShowsDraggedWordAndSwitchesToSentence() {
        Launch.bindCaptureService();
        // the extras ResultLauncher gives for a word dragged out of a captured sentence
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslationResultActivity.class)
                .putExtra("extra_sentence_text", "パンを食べた").putExtra("extra_drag_word", "食べる")
                .putExtra("extra_drag_lookup_form", "食べる").putExtra("extra_drag_surface", "食べた");
        TranslationResultActivity activity = Robolectric.buildActivity(TranslationResultActivity.class, intent)
                .setup().get();
        settle();
        assertTrue(activity.serviceBound);
        View sentencePane = activity.findViewById(R.id.resultFragmentContainer);
        View wordPane = activity.findViewById(R.id.wordDetailContainer);
        assertEquals(View.VISIBLE, wordPane.getVisibility());
        assertEquals(View.GONE, sentencePane.getVisibility());
        assertEquals("食べる", ((TextView) wordPane.findViewById(R.id.tvDetailHeadword)).getText().toString());

        find(activity.findViewById(R.id.segmentedTabContainer), com.google.android.material.button.MaterialButton.class)
                .performClick();
        settle();
        assertEquals(View.VISIBLE, sentencePane.getVisibility());
        assertEquals(View.GONE, wordPane.getVisibility());
    }

    @Test
    public void dictionarySearchFindsInflectedJapaneseVerb() {
        pack(unnamed.Category2.JA, new String[][]{{"1", "食べる", "たべる", "to eat", "v1"}});
        DictionaryLookupActivity activity = Robolectric.buildActivity(DictionaryLookupActivity.class).setup().get();
        String html = search(activity, "食べた");
        assertEquals("1 entry", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
        assertTrue(html, html.contains("食べる") && html.contains("to eat"));
    }

    @Test
    public void dictionarySearchFindsChineseWord() {
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(unnamed.Category2.ZH);
        pack(unnamed.Category2.ZH, new String[][]{{"1", "学习", "xué xí", "to study", "v"}});
        DictionaryLookupActivity activity = Robolectric.buildActivity(DictionaryLookupActivity.class).setup().get();
        String html = search(activity, "学习");
        assertTrue(html, html.contains("学习") && html.contains("to study"));
    }

    @Test
    public void dictionarySearchFindsKoreanWord() {
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(unnamed.Category2.KO);
        pack(unnamed.Category2.KO, new String[][]{{"1", "먹다", "", "to eat", "verb"}});
        DictionaryLookupActivity activity = Robolectric.buildActivity(DictionaryLookupActivity.class).setup().get();
        String html = search(activity, "먹다");
        assertTrue(html, html.contains("먹다") && html.contains("to eat"));
    }

    @Test
    public void dictionarySearchFindsSpanishWord() {
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(unnamed.Category2.ES);
        pack(unnamed.Category2.ES, new String[][]{{"1", "comer", "", "to eat", "verb"}});
        DictionaryLookupActivity activity = Robolectric.buildActivity(DictionaryLookupActivity.class).setup().get();
        String html = search(activity, "comer");
        assertTrue(html, html.contains("comer") && html.contains("to eat"));
    }

    @Test
    public void dictionarySearchReportsNoResultsAndClears() throws Exception {
        pack(unnamed.Category2.JA, new String[][]{{"1", "食べる", "たべる", "to eat", "v1"}});
        JapaneseTest.systemDictionary(); // a text that is no entry is split into words by the pack's tokenizer
        DictionaryLookupActivity activity = Robolectric.buildActivity(DictionaryLookupActivity.class).setup().get();
        EditText box = activity.findViewById(R.id.etSearch);
        TextView count = activity.findViewById(R.id.tvCount);
        box.setText("飲む");
        for (int i = 0; i < 80 && !count.getText().toString().equals("No results"); i++) settle();
        assertEquals("No results", count.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.cardResults).getVisibility());

        activity.findViewById(R.id.btnClear).performClick();
        settle();
        assertEquals("", box.getText().toString());
        assertEquals("", count.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btnClear).getVisibility());
    }

    @Test
    public void wordDetailShowsEntryOfLookedUpWord() {
        pack(unnamed.Category2.JA, new String[][]{{"1", "食べる", "たべる", "to eat", "v1"}});
        Launch.bindCaptureService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslationResultActivity.class)
                .putExtra("extra_drag_word", "食べる").putExtra("extra_drag_lookup_form", "食べる");
        TranslationResultActivity activity = Robolectric.buildActivity(TranslationResultActivity.class, intent)
                .setup().get();
        String html = shownHtml(activity.findViewById(R.id.wordDetailContainer));
        assertTrue(html, html.contains("たべる") && html.contains("to eat"));
    }

    @Test
    public void resultScreenListsWordsOfSentence() {
        TranslationResultActivity activity = showWords(true);
        String html = shownHtml(activity.findViewById(R.id.cardWords));
        assertTrue(html, html.contains("学习") && html.contains("to study") && html.contains("Chinese language"));
        assertEquals("Words (2)", ((TextView) activity.findViewById(R.id.labelWords)).getText().toString());
    }

    @Test
    public void resultScreenListsWordsOfSpanishAndKoreanSentences() {
        String spanish = shownWords(unnamed.Category2.ES, new String[][]{{"1", "gato", "", "cat", "noun"}, {"2", "leche", "", "milk", "noun"}}, "El gato bebe leche");
        assertTrue(spanish, spanish.contains("gato") && spanish.contains("cat") && spanish.contains("milk"));
        String korean = shownWords(unnamed.Category2.KO, new String[][]{{"1", "먹다", "", "to eat", "verb"}, {"2", "사과", "", "apple", "noun"}}, "사과를 먹었다");
        assertTrue(korean, korean.contains("to eat") && korean.contains("apple"));
    }

    // D.30 / C.24: an English word is found by its stem when the stem is not the start of its headword (cities: citi, city).
    @Test
    public void resultScreenListsEnglishWordsWhoseStemIsNotTheirHeadwordsStart() {
        String english = shownWords(unnamed.Category2.EN, new String[][]{{"1", "city", "", "town", "noun"}, {"2", "study", "", "to learn", "verb"},
                {"3", "try", "", "to attempt", "verb"}, {"4", "river", "", "stream", "noun"}}, "She tried the studies of rivers in two cities");
        assertTrue(english, english.contains("town") && english.contains("to learn") && english.contains("to attempt") && english.contains("stream"));
    }

    // C.22 / B.15: a tap on a word of the result screen's original text opens the lens on that word, a tap on another
    // word on that one; a tap beside the words opens nothing.
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void tapOnOriginalWordOpensItsLens() throws Exception {
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(unnamed.Category2.ES);
        pack(unnamed.Category2.ES, new String[][]{{"1", "gato", "", "cat", "noun"}, {"2", "leche", "", "milk", "noun"}});
        Launch.bindCaptureService();
        unnamed.ResultsController content = ResultScreenTest.open("El gato bebe leche").resultFragment().content;
        com.lorvirix.ui.ClickableTextView original = content.cardsController.originalText;
        for (int i = 0; i < 50 && content.sectionRenderer.groups.isEmpty(); i++) settle();
        String shown = TapLookupTest.texts(TapLookupTest.tapWord(original, content.sectionRenderer, "gato").lensView);
        assertTrue(shown, shown.contains("gato"));
        unnamed.MagnifierController lens = TapLookupTest.tapWord(original, content.sectionRenderer, "leche");
        String html = shownHtml(lens.lensWindow);
        assertTrue(html, html.contains("leche") && html.contains("milk"));
        TapLookupTest.tap(original, 2);
        for (int i = 0; i < 10; i++) settle();
        assertTrue(content.sectionRenderer.magnifier == lens);
    }

    /** The words list of the result screen for [sentence] in [language], with a pack of [rows]. */
    static String shownWords(unnamed.Category2 language, String[][] rows, String sentence) {
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(language);
        pack(language, rows);
        Launch.bindCaptureService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslationResultActivity.class)
                .putExtra("extra_sentence_text", sentence);
        TranslationResultActivity activity = Robolectric.buildActivity(TranslationResultActivity.class, intent)
                .setup().get();
        settle();
        activity.findViewById(R.id.btnToggleWords).performClick();
        return shownHtml(activity.findViewById(R.id.cardWords));
    }

    @Test
    public void hiddenWordGoesLastInWordsList() {
        TranslationResultActivity activity = showWords(true);
        String before = shownHtml(activity.findViewById(R.id.cardWords));
        assertTrue(before, before.indexOf("学习") < before.indexOf("中文"));
        android.webkit.WebView page = find(activity.findViewById(R.id.cardWords), android.webkit.WebView.class);
        java.util.regex.Matcher card = java.util.regex.Pattern.compile("id=\\\\\"(k\\d+)").matcher(before);
        assertTrue(card.find());
        // the page's script reports a tap on the first card's hide button
        ((unnamed.JsBridge) shadowOf(page).getJavascriptInterface("PTBridge")).onAction(card.group(1), "trailing");
        for (int i = 0; i < 10; i++) settle();
        String html = shownHtml(showWords(false).findViewById(R.id.cardWords));
        assertTrue(html, html.indexOf("中文") < html.indexOf("学习"));
    }

    // C.24 / D.25: a word row's speaker has the device voice speak that row's word, on the result screen and on the
    // dictionary search screen.
    @Test
    public void wordRowSpeakerSpeaksItsWord() throws Exception {
        org.robolectric.shadows.ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.CHINESE);
        AnkiAudioTest.dropSpeechEngine();
        tapSpeaker(showWords(true).findViewById(R.id.cardWords), "学习");
        DictionaryLookupActivity activity = Robolectric.buildActivity(DictionaryLookupActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etSearch)).setText("中文");
        tapSpeaker(activity.findViewById(R.id.llResults), "中文");
    }

    /** Taps the speaker of the first word row under [pane] (as the page's script reports it) and waits for [word] spoken. */
    static void tapSpeaker(View pane, String word) {
        java.util.regex.Matcher card = java.util.regex.Pattern.compile("id=\\\\\"(k\\d+)").matcher(shownHtml(pane));
        assertTrue(card.find());
        android.webkit.WebView page = find(pane, android.webkit.WebView.class);
        ((unnamed.JsBridge) shadowOf(page).getJavascriptInterface("PTBridge")).onAction(card.group(1), "speak");
        assertEquals(word, awaitSpoken(word, 100));
    }

    /** Settles up to [rounds] times, starting the device voice when one is made, until [word] is spoken; what it spoke last. */
    static String awaitSpoken(String word, int rounds) {
        String spoken = null;
        for (int i = 0; i < rounds && !word.equals(spoken); i++) {
            settle();
            android.speech.tts.TextToSpeech tts = ResultScreenTest.startSpeechEngine();
            spoken = tts == null ? null : shadowOf(tts).getLastSpokenText();
        }
        return spoken;
    }

    /** Opens the result screen for 我学习中文 (pack: 学习, 中文); [fresh]: a new pack, the words section shown. */
    static TranslationResultActivity showWords(boolean fresh) {
        if (fresh) {
            new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(unnamed.Category2.ZH);
            pack(unnamed.Category2.ZH, new String[][]{{"1", "学习", "xué xí", "to study", "v"}, {"2", "中文", "zhōng wén", "Chinese language", "n"}});
            Launch.bindCaptureService();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslationResultActivity.class)
                .putExtra("extra_sentence_text", "我学习中文");
        TranslationResultActivity activity = Robolectric.buildActivity(TranslationResultActivity.class, intent)
                .setup().get();
        settle();
        if (fresh) activity.findViewById(R.id.btnToggleWords).performClick();
        for (int i = 0; i < 10; i++) settle();
        return activity;
    }

    /** Types [term] in the search box, waits for the lookup and returns what the result page was given. */
    static String search(DictionaryLookupActivity activity, String term) {
        ((EditText) activity.findViewById(R.id.etSearch)).setText(term);
        return shownHtml(activity.findViewById(R.id.llResults));
    }

    /** Waits for the definitions page under [pane], lets it load and returns what it was given. */
    static String shownHtml(View pane) {
        android.webkit.WebView web = null;
        for (int i = 0; i < 80 && web == null; i++) {
            settle();
            web = find(pane, android.webkit.WebView.class);
        }
        assertTrue("no definitions page", web != null);
        // The scripts queued before the page was ready run together once it finishes: the page shows the last ptSet
        // and the rows that later scripts append or replace.
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        java.util.List<?> queued = client instanceof unnamed.ShellWebViewClient
                ? new java.util.ArrayList<Object>(((unnamed.ShellWebViewClient) client).holder.pendingScripts) : java.util.List.of();
        client.onPageFinished(web, "about:blank");
        for (int i = queued.size() - 1; i >= 0; i--) {
            if (String.valueOf(queued.get(i)).startsWith("ptSet")) {
                return queued.subList(i, queued.size()).toString();
            }
        }
        String js = null;
        for (int i = 0; i < 40 && (js == null || !js.startsWith("ptSet")); i++) {
            settle();
            js = shadowOf(web).getLastEvaluatedJavascript();
        }
        return String.valueOf(js);
    }

    static void settle() {
        try { Thread.sleep(100); } catch (InterruptedException e) { }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * A language pack's dict.sqlite with the schema the code queries; rows: id, headword, reading, glosses, pos.
     * The process-wide engines (the Japanese and Chinese database helpers, the hidden words read) of earlier tests hold an
     * earlier Application's files directory: they are dropped, as a fresh process would start without them.
     */
    static void pack(unnamed.Category2 language, String[][] rows) {
        unnamed.LanguageEngineRegistry.releaseEngines(language);
        unnamed.DictionaryDatabase.instance = null;
        unnamed.HiddenWordsStore.cache = java.util.Collections.emptyMap();
        unnamed.HiddenWordsStore.pendingLoads.clear();
        try {
            java.lang.reflect.Field helper = unnamed.DictionaryHelper.class.getDeclaredField("instance");
            helper.setAccessible(true);
            helper.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        java.io.File dir = unnamed.SuspendHelper.packDir(RuntimeEnvironment.getApplication(), language);
        dir.mkdirs();
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(
                new java.io.File(dir, "dict.sqlite"), null);
        for (String sql : unnamed.DatabaseFactory.SCHEMA) db.execSQL(sql);
        for (String[] r : rows) {
            db.execSQL("INSERT INTO entry (id, freq_score, is_common) VALUES (?, 100, 1)", new Object[]{r[0]});
            db.execSQL("INSERT INTO headword (entry_id, position, text) VALUES (?, 0, ?)", new Object[]{r[0], r[1]});
            if (!r[2].isEmpty()) db.execSQL("INSERT INTO reading (entry_id, position, text) VALUES (?, 0, ?)", new Object[]{r[0], r[2]});
            db.execSQL("INSERT INTO sense (entry_id, position, glosses, pos) VALUES (?, 0, ?, ?)", new Object[]{r[0], r[3], r[4]});
        }
        db.close();
    }
}
