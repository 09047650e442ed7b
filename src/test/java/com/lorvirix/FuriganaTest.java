package com.lorvirix;

import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirix.imageimport.ImageImportActivity;
import com.lorvirix.ui.ClickableTextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AnkiDeckApi;
import unnamed.CapturePillController;
import unnamed.Category2;
import unnamed.WordClickSpan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** B.13: readings (furigana, pinyin) over the text read from a picture. */
@RunWith(RobolectricTestRunner.class)
public class FuriganaTest {
    /** The sheet of an imported picture shows its Chinese text; the original card's Pinyin action puts the pinyin over each hanzi. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pinyinActionShowsReadingsOverTheReadText() throws Exception {
        new AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(Category2.ZH);
        Launch.bindCaptureService();
        ImageImportActivity activity = ImageImportTest.share("pinyin.png", "我学习中文");
        CapturePillController pill = activity.controller.viewer.overlay;
        ClickableTextView original = pill.resultCards.originalText;
        for (int i = 0; i < 100 && !original.getText().toString().contains("学习"); i++) DictionaryTest.settle();

        // The original card's overflow menu, then its Pinyin row.
        pill.resultCards.sourceHeader.moreButton.performClick();
        DictionaryTest.settle();
        View row = find(pill.resultCards.ocrFetcher.parentLayout, activity.getString(R.string.header_action_pinyin));
        assertNotNull("no Pinyin row", row);
        row.performClick();
        for (int i = 0; i < 50 && !(original.getText() instanceof Spanned); i++) DictionaryTest.settle();

        StringBuilder shown = new StringBuilder();
        CharSequence text = original.getText();
        if (text instanceof Spanned) {
            for (WordClickSpan span : ((Spanned) text).getSpans(0, text.length(), WordClickSpan.class)) {
                shown.append(span.word).append('=').append(span.details).append(' ');
            }
        }
        assertTrue(shown.toString(), shown.toString().contains("学=xué") && shown.toString().contains("中=zhōng"));

        // A second press takes the readings off again.
        pill.resultCards.sourceHeader.moreButton.performClick();
        DictionaryTest.settle();
        find(pill.resultCards.ocrFetcher.parentLayout, activity.getString(R.string.header_action_pinyin)).performClick();
        DictionaryTest.settle();
        assertFalse(original.getText() instanceof Spanned
                && ((Spanned) original.getText()).getSpans(0, original.length(), WordClickSpan.class).length > 0);
    }

    /** The clickable row holding the label text, searched from v down. */
    static View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            View row = v;
            while (row != null && !row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
            return row;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
