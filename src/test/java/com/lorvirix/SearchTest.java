package com.lorvirix;

import android.widget.TextView;

import com.lorvirix.ui.DictionaryLookupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D.25: the dictionary search screen, started as the settings hub's row starts it. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    static DictionaryLookupActivity searchScreen(unnamed.Category2 language, String[][] rows) {
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(language);
        DictionaryTest.pack(language, rows);
        return Robolectric.buildActivity(DictionaryLookupActivity.class).setup().get();
    }

    @Test
    public void typedSentenceIsSplitIntoItsWords() {
        DictionaryLookupActivity activity = searchScreen(unnamed.Category2.ZH,
                new String[][]{{"1", "学习", "xué xí", "to study", "v"}, {"2", "中文", "zhōng wén", "Chinese language", "n"}});
        String html = DictionaryTest.search(activity, "我学习中文");
        assertTrue(html, html.contains("to study") && html.contains("Chinese language"));
        assertEquals("2 entries", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
    }

    // D.29: a sentence with one word in the pack lists that word.
    @Test
    public void sentenceWithOneKnownWordListsThatWord() {
        DictionaryLookupActivity activity = searchScreen(unnamed.Category2.KO, new String[][]{{"1", "오다", "", "to come", "verb"}});
        String html = DictionaryTest.search(activity, "민수가 왔어요");
        assertTrue(html, html.contains("오다") && html.contains("to come"));
        assertEquals("1 entry", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
    }

    @Test
    public void katakanaFindsTheHiraganaReading() {
        DictionaryLookupActivity activity = searchScreen(unnamed.Category2.JA, new String[][]{{"1", "猫", "ねこ", "cat", "n"}});
        String html = DictionaryTest.search(activity, "ネコ");
        assertTrue(html, html.contains("猫") && html.contains("cat"));
    }
}
