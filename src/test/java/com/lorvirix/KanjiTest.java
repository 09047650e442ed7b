package com.lorvirix;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirix.ui.TranslationResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Kanji details in the word-detail panel (job D.31). */
@RunWith(RobolectricTestRunner.class)
public class KanjiTest {
    @Test
    public void wordDetailShowsKanjiReadingsAndMeanings() {
        pack();
        String shown = shownWordDetail();
        assertTrue(shown, shown.contains("Kanji\n食\nショク、ジキ\nく.う、た.べる\neat, food\nJLPT N4 · Grade 2 · 9 strokes"));
    }

    @Test
    public void importedYomitanKanjiAndFrequencyTagsAreShown() throws Exception {
        pack();
        Launch.bindCaptureService();
        com.lorvirix.ui.YomitanSettingsActivity settings =
                Robolectric.buildActivity(com.lorvirix.ui.YomitanSettingsActivity.class).setup().get();
        int before = unnamed.ReadingRepository.load(settings).dictionaries.size();
        settings.findViewById(R.id.btnYomitanImport).performClick();
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(kanjiZip())));
        for (int i = 0; i < 100 && unnamed.ReadingRepository.load(settings).dictionaries.size() <= before; i++) DictionaryTest.settle();

        String shown = shownWordDetail();
        // the imported entry's readings and meanings take the pack's place; its frequency is tagged
        assertTrue(shown, shown.contains("食\nショク\nく.う\nmeal, eat (imported)\nJLPT N4 · Grade 2 · 9 strokes\nKanji Dict 250"));
    }

    // The hanzi of a dragged Chinese word list first the reading the word gives them (银行 yín háng: 行 háng, not xíng).
    @Test
    public void wordDetailListsEachHanzisReadingInTheWordFirst() {
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(unnamed.Category2.ZH);
        DictionaryTest.pack(unnamed.Category2.ZH, new String[][]{{"1", "银行", "yín háng", "bank", "n"},
                {"2", "行", "xíng", "to walk", "v"}, {"3", "行", "háng", "row", "n"}});
        String shown = shownWordDetail("银行", "yín háng", "to walk");
        assertTrue(shown, shown.contains("Kanji\n行\nháng  row\nxíng  to walk\n"));
    }

    /**
     * Opens the result screen with the extras ResultLauncher gives for the word 食べる dragged out of a captured
     * sentence, and returns the texts its word-detail pane shows once the kanji section is there.
     */
    static String shownWordDetail() {
        return shownWordDetail("食べる", null, "strokes");
    }

    /** The texts of the word-detail pane for a dragged word and its reading, once they hold {@code until}. */
    static String shownWordDetail(String word, String reading, String until) {
        Launch.bindCaptureService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslationResultActivity.class)
                .putExtra("extra_drag_word", word).putExtra("extra_drag_lookup_form", word).putExtra("extra_drag_reading", reading);
        org.robolectric.android.controller.ActivityController<TranslationResultActivity> controller =
                Robolectric.buildActivity(TranslationResultActivity.class, intent).setup();
        View pane = controller.get().findViewById(R.id.wordDetailContainer);
        String shown = "";
        for (int i = 0; i < 80 && !shown.contains(until); i++) {
            DictionaryTest.settle();
            shown = texts(pane, new StringBuilder()).toString();
        }
        // The screen closes, so loads still running in its panel stop and can't cache the engine
        // with this test's Application for the next test.
        controller.pause().stop().destroy();
        return shown;
    }

    /** A Yomitan kanji dictionary (one kanji, its frequency) as a zip. */
    static java.io.File kanjiZip() throws java.io.IOException {
        java.io.File zip = java.io.File.createTempFile("kanji", ".zip");
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(zip))) {
            String[] files = {
                    "index.json", "{\"title\":\"Kanji Dict\",\"revision\":\"1\",\"format\":3,\"sourceLanguage\":\"ja\",\"targetLanguage\":\"en\"}",
                    "kanji_bank_1.json", "[[\"食\",\"ショク\",\"く.う\",\"\",[\"meal\",\"eat (imported)\"],{}]]",
                    "kanji_meta_bank_1.json", "[[\"食\",\"freq\",250]]"};
            for (int i = 0; i < files.length; i += 2) {
                out.putNextEntry(new java.util.zip.ZipEntry(files[i]));
                out.write(files[i + 1].getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        return zip;
    }

    /** The Japanese pack's dict.sqlite (DictionaryTest.pack) with 食べる and the kanji 食. */
    static void pack() {
        DictionaryTest.pack(unnamed.Category2.JA, new String[][]{{"1", "食べる", "たべる", "to eat", "v1"}});
        try {
            java.lang.reflect.Field yomitan = unnamed.DictionaryDatabaseOpener.class.getDeclaredField("database");
            yomitan.setAccessible(true);
            yomitan.set(unnamed.DictionaryDatabaseOpener.INSTANCE, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        unnamed.DictionaryDatabaseOpener.INSTANCE.refresh();
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(new java.io.File(
                unnamed.SuspendHelper.packDir(RuntimeEnvironment.getApplication(), unnamed.Category2.JA), "dict.sqlite").getPath(), null, 0);
        db.execSQL("INSERT INTO kanjidic (literal, meanings, on_readings, kun_readings, jlpt, grade, stroke_count)"
                + " VALUES (?, ?, ?, ?, 4, 2, 9)", new Object[]{"食", "eat\tfood", "ショク,ジキ", "く.う,た.べる"});
        db.execSQL("INSERT INTO kanji_meaning (literal, lang, meanings) VALUES (?, 'en', ?)", new Object[]{"食", "eat\tfood"});
        db.close();
    }

    /** The texts of the shown TextViews under [v], one a line, in order. */
    static StringBuilder texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
