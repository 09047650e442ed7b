package com.lorvirix;

import android.widget.EditText;
import android.widget.TextView;

import com.lorvirix.ui.DictionaryLookupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D.28–D.30: words of the other source languages found from the dictionary search screen. */
@RunWith(RobolectricTestRunner.class)
public class LookupLanguagesTest {
    // D.28: a traditional Chinese sentence is split into its words (not single characters).
    @Test
    public void traditionalChineseSentenceIsSplitIntoWords() {
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(unnamed.Category2.ZH_HANT);
        DictionaryTest.pack(unnamed.Category2.ZH, new String[][]{{"1", "喜歡", "xǐ huan", "to like", "v"}, {"2", "音樂", "yīn yuè", "music", "n"}});
        DictionaryLookupActivity activity = org.robolectric.Robolectric.buildActivity(DictionaryLookupActivity.class).setup().get();
        String html = DictionaryTest.search(activity, "我喜歡音樂");
        assertTrue(html, html.contains("to like") && html.contains("yīn yuè") && html.contains("music"));
    }

    // D.29: an inflected Korean verb is found under its dictionary form.
    @Test
    public void koreanInflectedFormFindsItsDictionaryForm() {
        DictionaryLookupActivity activity = SearchTest.searchScreen(unnamed.Category2.KO, new String[][]{{"1", "읽다", "", "to read", "verb"}});
        String html = DictionaryTest.search(activity, "읽었다");
        assertTrue(html, html.contains("읽다") && html.contains("to read"));
    }

    // D.25/D.29: a Korean sentence is split into its words, each found under its dictionary form.
    @Test
    public void koreanSentenceIsSplitIntoWords() {
        DictionaryLookupActivity activity = SearchTest.searchScreen(unnamed.Category2.KO,
                new String[][]{{"1", "사과", "", "apple", "noun"}, {"2", "먹다", "", "to eat", "verb"}});
        String html = DictionaryTest.search(activity, "사과를 먹었습니다");
        assertTrue(html, html.contains("apple") && html.contains("to eat"));
    }

    // D.30: a capitalised word is found in lower case, a plural by its stem, an irregular form by the pack's forms.
    @Test
    public void otherLanguageWordsAreFoundInLowerCaseByStemAndByForm() {
        DictionaryLookupActivity activity = SearchTest.searchScreen(unnamed.Category2.ES, new String[][]{
                {"1", "gato", "", "cat", "noun"}, {"2", "casa", "", "house", "noun"}, {"3", "ser", "", "to be", "verb"}});
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(new java.io.File(
                unnamed.SuspendHelper.packDir(RuntimeEnvironment.getApplication(), unnamed.Category2.ES), "dict.sqlite").getPath(), null, 0);
        db.execSQL("INSERT INTO form (entry_id, position, form, tags) VALUES (3, 0, 'fue', 'pret')");
        db.close();
        String gato = DictionaryTest.search(activity, "Gato");
        assertTrue(gato, gato.contains("cat"));
        assertTrue(searchShows(activity, "casas", "house"));
        assertTrue(searchShows(activity, "fue", "to be"));
    }

    /** Types [term] again on a screen that already shows results; whether the page is given [text]. */
    static boolean searchShows(DictionaryLookupActivity activity, String term, String text) {
        ((EditText) activity.findViewById(R.id.etSearch)).setText(term);
        android.webkit.WebView page = DictionaryTest.find(activity.findViewById(R.id.llResults), android.webkit.WebView.class);
        for (int i = 0; i < 80 && !String.valueOf(org.robolectric.Shadows.shadowOf(page).getLastEvaluatedJavascript()).contains(text); i++) {
            DictionaryTest.settle();
        }
        return String.valueOf(org.robolectric.Shadows.shadowOf(page).getLastEvaluatedJavascript()).contains(text);
    }

    // D.30: Vietnamese text is split by its dictionary's segmenter; a word it does not hold is reported as no result.
    @Test
    public void vietnameseWordWithoutEntryReportsNoResults() {
        DictionaryLookupActivity activity = SearchTest.searchScreen(unnamed.Category2.VI, new String[][]{});
        TextView count = activity.findViewById(R.id.tvCount);
        ((EditText) activity.findViewById(R.id.etSearch)).setText("xin chào");
        for (int i = 0; i < 80 && count.getText().length() == 0; i++) DictionaryTest.settle();
        assertEquals("No results", count.getText().toString());
    }
}
