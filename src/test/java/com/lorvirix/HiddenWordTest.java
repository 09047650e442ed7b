package com.lorvirix;

import android.content.Intent;
import android.view.View;

import com.lorvirix.ui.TranslationResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D.35: a word hidden in the result screen's words section stays hidden in the next run of the app. */
@RunWith(RobolectricTestRunner.class)
public class HiddenWordTest {
    /** The words section of the result screen for [sentence]; [open]: it is opened first (it stays open for later screens). */
    static View wordsOf(String sentence, boolean open) {
        TranslationResultActivity activity = Robolectric.buildActivity(TranslationResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TranslationResultActivity.class)
                        .putExtra("extra_sentence_text", sentence)).setup().get();
        DictionaryTest.settle();
        if (open) activity.findViewById(R.id.btnToggleWords).performClick();
        return activity.findViewById(R.id.cardWords);
    }

    @Test
    public void wordWithoutReadingStaysHiddenAfterARestart() {
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(unnamed.Category2.ZH);
        // 学习 has no reading in this pack.
        DictionaryTest.pack(unnamed.Category2.ZH, new String[][]{{"1", "学习", "", "to study", "v"}, {"2", "中文", "zhōng wén", "Chinese language", "n"}});
        Launch.bindCaptureService();
        View words = wordsOf("我学习中文", true);
        String before = DictionaryTest.shownHtml(words);
        assertTrue(before, before.indexOf("学习") < before.indexOf("中文"));
        java.util.regex.Matcher card = java.util.regex.Pattern.compile("id=\\\\\"(k\\d+)").matcher(before);
        assertTrue(card.find());
        android.webkit.WebView page = DictionaryTest.find(words, android.webkit.WebView.class);
        // the first card's hide button
        ((unnamed.JsBridge) shadowOf(page).getJavascriptInterface("PTBridge")).onAction(card.group(1), "trailing");
        for (int i = 0; i < 10; i++) DictionaryTest.settle();

        // A new run of the app reads the hidden words from their database again, as its start asks.
        unnamed.HiddenWordsStore.cache = java.util.Collections.emptyMap();
        unnamed.HiddenWordsStore.pendingLoads.clear();
        unnamed.HiddenWordsStore.requestLoad(RuntimeEnvironment.getApplication(), unnamed.Category2.ZH);
        for (int i = 0; i < 50 && !unnamed.HiddenWordsStore.cache.containsKey("zh"); i++) DictionaryTest.settle();
        String html = DictionaryTest.shownHtml(wordsOf("我学习中文", false));
        assertTrue(html, html.indexOf("中文") < html.indexOf("学习"));
    }
}
