package com.lorvirix;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvirix.ui.TranslationResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Conjugation / grammar tables (job D.32). */
@RunWith(RobolectricTestRunner.class)
public class ConjugationTest {
    static final String[] PERSONS = {"first-person\tsingular", "second-person\tsingular", "third-person\tsingular",
            "first-person\tplural", "second-person\tplural", "third-person\tplural"};

    @Test
    public void wordDetailShowsConjugationTableOfFrenchVerb() {
        unnamed.ConjugationTableView table = openParler("parlons");
        List<String> texts = new ArrayList<>();
        texts(table, texts);
        assertTrue(texts.toString(), texts.contains("Indicatif") && texts.contains("présent") && texts.contains("nous"));
        TextView seen = DictionaryTest.find(table.findViewWithTag("conjugation-highlight"), TextView.class);
        assertEquals("parlons", seen.getText().toString());
    }

    @Test
    public void sectionChipShowsNonFiniteForms() {
        unnamed.ConjugationTableView table = openParler(null);
        TextView chip = null;
        for (TextView c : table.chips) if (c.getText().toString().equals("Formes non conjuguées")) chip = c;
        chip.performClick();
        DictionaryTest.settle();
        assertEquals("infinitif", table.rowLabels.get(0).getText().toString());
        assertEquals("parler", table.cells.get(0).get(0).getText().toString());
    }

    /** Opens the word detail of "parler" (its present indicative and infinitive in a French pack), seen as [surface]. */
    static unnamed.ConjugationTableView openParler(String surface) {
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(unnamed.Category2.FR);
        String[] present = {"parle", "parles", "parle", "parlons", "parlez", "parlent"};
        String[][] forms = new String[present.length + 1][];
        for (int i = 0; i < present.length; i++) forms[i] = new String[]{present[i], PERSONS[i] + "\tpresent\tindicative"};
        forms[present.length] = new String[]{"parler", "infinitive"};
        pack(unnamed.Category2.FR, new String[]{"1", "parler", "to speak", "verb"}, forms);
        Launch.bindCaptureService();
        // the word dragged out of a captured sentence, seen there as [surface]
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslationResultActivity.class)
                .putExtra("extra_drag_word", "parler").putExtra("extra_drag_lookup_form", "parler");
        if (surface != null) intent.putExtra("extra_drag_surface", surface);
        TranslationResultActivity activity = Robolectric.buildActivity(TranslationResultActivity.class, intent)
                .setup().get();
        View pane = activity.findViewById(R.id.wordDetailContainer);
        unnamed.ConjugationTableView table = null;
        for (int i = 0; i < 80 && table == null; i++) {
            DictionaryTest.settle();
            table = DictionaryTest.find(pane, unnamed.ConjugationTableView.class);
        }
        assertTrue("no conjugation table", table != null);
        return table;
    }

    static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }

    /** A language pack's dict.sqlite with one entry (id, headword, glosses, pos) and its inflected forms (form, tags). */
    static void pack(unnamed.Category2 language, String[] entry, String[][] forms) {
        DictionaryTest.pack(language, new String[][]{{entry[0], entry[1], "", entry[2], entry[3]}});
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(new java.io.File(
                unnamed.SuspendHelper.packDir(RuntimeEnvironment.getApplication(), language), "dict.sqlite").getPath(), null, 0);
        for (int i = 0; i < forms.length; i++) {
            db.execSQL("INSERT INTO form (entry_id, position, form, tags) VALUES (?, ?, ?, ?)", new Object[]{entry[0], i, forms[i][0], forms[i][1]});
        }
        db.close();
    }
}
