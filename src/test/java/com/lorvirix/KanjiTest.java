package com.lorvirix;

import android.content.Intent;
import android.os.Looper;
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

    /**
     * Opens the result screen with the extras ResultLauncher gives for the word 食べる dragged out of a captured
     * sentence, and returns the texts its word-detail pane shows once the kanji section is there.
     */
    static String shownWordDetail() {
        Launch.bindCaptureService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslationResultActivity.class)
                .putExtra("extra_drag_word", "食べる").putExtra("extra_drag_lookup_form", "食べる");
        TranslationResultActivity activity = Robolectric.buildActivity(TranslationResultActivity.class, intent)
                .setup().get();
        View pane = activity.findViewById(R.id.wordDetailContainer);
        String shown = "";
        for (int i = 0; i < 80 && !shown.contains("strokes"); i++) {
            settle();
            shown = texts(pane, new StringBuilder()).toString();
        }
        return shown;
    }

    /** The Japanese pack's dict.sqlite (as DictionaryTest.pack makes it) with 食べる and the kanji 食. */
    static void pack() {
        unnamed.LanguageEngineRegistry.releaseEngines(unnamed.Category2.JA);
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
        java.io.File dir = unnamed.SuspendHelper.packDir(RuntimeEnvironment.getApplication(), unnamed.Category2.JA);
        dir.mkdirs();
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(
                new java.io.File(dir, "dict.sqlite"), null);
        for (String sql : unnamed.DatabaseFactory.SCHEMA) db.execSQL(sql);
        db.execSQL("INSERT INTO entry (id, freq_score, is_common) VALUES (1, 100, 1)");
        db.execSQL("INSERT INTO headword (entry_id, position, text) VALUES (1, 0, '食べる')");
        db.execSQL("INSERT INTO reading (entry_id, position, text) VALUES (1, 0, 'たべる')");
        db.execSQL("INSERT INTO sense (entry_id, position, glosses, pos) VALUES (1, 0, 'to eat', 'v1')");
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

    static void settle() {
        try { Thread.sleep(100); } catch (InterruptedException e) { }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
