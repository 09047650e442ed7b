package com.lorvirix;

import com.worksap.nlp.sudachi.dictionary.build.DicBuilder;

import android.text.Spanned;
import android.view.View;

import com.lorvirix.imageimport.ImageImportActivity;
import com.lorvirix.ui.ClickableTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.channels.SeekableByteChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Japanese sentences split by the app's Sudachi tokenizer over a pack with a small test-built system dictionary. */
@RunWith(RobolectricTestRunner.class)
public class JapaneseTest {
    @Test
    public void resultScreenListsWordsOfJapaneseSentence() throws IOException {
        systemDictionary();
        String html = DictionaryTest.shownWords(unnamed.Category2.JA, new String[][]{
                {"1", "本", "ほん", "book", "n"}, {"2", "読む", "よむ", "to read", "v5m"}}, "私は本を読んだ");
        assertTrue(html, html.contains("本") && html.contains("book") && html.contains("読む") && html.contains("to read"));
    }

    /** The sheet of an imported picture shows its Japanese text; the original card's Furigana action puts the readings over the kanji. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void furiganaActionShowsReadingsOverJapaneseText() throws Exception {
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(unnamed.Category2.JA);
        DictionaryTest.pack(unnamed.Category2.JA, new String[][]{
                {"1", "本", "ほん", "book", "n"}, {"2", "読む", "よむ", "to read", "v5m"}});
        systemDictionary();
        Launch.bindCaptureService();
        ImageImportActivity activity = ImageImportTest.share("furigana.png", "私は本を読んだ");
        unnamed.CapturePillController pill = activity.controller.viewer.overlay;
        ClickableTextView original = pill.resultCards.originalText;
        for (int i = 0; i < 100 && !original.getText().toString().contains("読"); i++) DictionaryTest.settle();

        pill.resultCards.sourceHeader.moreButton.performClick();
        DictionaryTest.settle();
        View row = FuriganaTest.find(pill.resultCards.ocrFetcher.parentLayout, activity.getString(R.string.header_action_furigana));
        assertNotNull("no Furigana row", row);
        row.performClick();
        for (int i = 0; i < 50 && !(original.getText() instanceof Spanned); i++) DictionaryTest.settle();

        StringBuilder shown = new StringBuilder(original.getText()).append(": ");
        CharSequence text = original.getText();
        if (text instanceof Spanned) {
            for (unnamed.WordClickSpan span : ((Spanned) text).getSpans(0, text.length(), unnamed.WordClickSpan.class)) {
                shown.append(span.word).append('=').append(span.details).append(' ');
            }
        }
        assertTrue(shown.toString(), shown.toString().contains("私=わたし") && shown.toString().contains("本=ほん")
                && shown.toString().contains("読=よ"));
    }

    // D.27: with the Japanese pack not installed, the import's lookup settles on the text and throws nothing; the engine reports the pack missing.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void missingPackIsReportedNotThrown() throws Exception {
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(unnamed.Category2.JA);
        // A cached engine would read an earlier test's data dir.
        unnamed.LanguageEngineRegistry.releaseEngines(unnamed.Category2.JA);
        java.util.List<Throwable> thrown = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            Launch.bindCaptureService();
            unnamed.FocusNavigator lookup = ImageImportTest.share("nopack.png", "私は本を読んだ").controller.viewer.overlay.shareHelper;
            for (int i = 0; i < 100 && thrown.isEmpty() && !(lookup.getStateFlow().getValue() instanceof unnamed.LoadedState); i++) DictionaryTest.settle();
            assertEquals(java.util.Collections.emptyList(), thrown);
            assertTrue(lookup.getStateFlow().getValue() instanceof unnamed.LoadedState);
            // A lookup left by an earlier test (its activity lives on) may end meanwhile and cache an engine over that test's data dir.
            unnamed.LanguageEngineRegistry.releaseEngines(unnamed.Category2.JA);
            unnamed.TextSegmenter engine = unnamed.LanguageEngineRegistry.getEngine(RuntimeEnvironment.getApplication(), unnamed.Category2.JA);
            assertEquals(unnamed.PackMissing.INSTANCE, kotlinx.coroutines.BuildersKt.runBlocking(
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, done) -> engine.loadDictionary(done)));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    /** Japanese as the language read, with a pack of 本 and 読む over the test-built system dictionary, loaded afresh. */
    static void bookPack() throws IOException {
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(unnamed.Category2.JA);
        DictionaryTest.pack(unnamed.Category2.JA, new String[][]{{"1", "本", "ほん", "book", "n"}, {"2", "読む", "よむ", "to read", "v5m"}});
        systemDictionary();
        app.dictionary.DictionaryRepository.instance = null;
    }

    /**
     * Builds, with Sudachi's own dictionary builder, the pack's system_core.dic: the words of the sentence with their
     * readings, parts of speech and dictionary forms, and one word for each part of speech Sudachi's unknown-word
     * definitions (unk.def) name. The connection matrix is as large as the ids unk.def uses; its costs are all 0.
     */
    static void systemDictionary() throws IOException {
        String lexicon = String.join("\n",
                // surface, left id, right id, cost, headword, part of speech (6), reading, normalized form,
                // dictionary form (word id), split type, A/B splits, word structure
                "私,1,1,100,私,代名詞,*,*,*,*,*,ワタシ,私,*,A,*,*,*",
                "は,1,1,100,は,助詞,係助詞,*,*,*,*,ハ,は,*,A,*,*,*",
                "本,1,1,100,本,名詞,普通名詞,一般,*,*,*,ホン,本,*,A,*,*,*",
                "を,1,1,100,を,助詞,格助詞,*,*,*,*,ヲ,を,*,A,*,*,*",
                "読む,1,1,100,読む,動詞,一般,*,*,五段-マ行,終止形-一般,ヨム,読む,*,A,*,*,*",
                "読ん,1,1,100,読ん,動詞,一般,*,*,五段-マ行,連用形-撥音便,ヨン,読む,4,A,*,*,*",
                "た,1,1,100,た,助動詞,*,*,*,助動詞-タ,終止形-一般,タ,た,*,A,*,*,*",
                "だ,1,1,100,だ,助動詞,*,*,*,助動詞-タ,終止形-一般,ダ,た,6,A,*,*,*",
                "※,1,1,100,※,補助記号,一般,*,*,*,*,※,※,*,A,*,*,*",
                "　,1,1,100,　,空白,*,*,*,*,*,　,　,*,A,*,*,*",
                "勉強,1,1,100,勉強,名詞,普通名詞,サ変可能,*,*,*,ベンキョウ,勉強,*,A,*,*,*",
                "ソニー,1,1,100,ソニー,名詞,固有名詞,一般,*,*,*,ソニー,ソニー,*,A,*,*,*",
                "ナポレオン,1,1,100,ナポレオン,名詞,固有名詞,人名,一般,*,*,ナポレオン,ナポレオン,*,A,*,*,*",
                "渋谷,1,1,100,渋谷,名詞,固有名詞,地名,一般,*,*,シブヤ,渋谷,*,A,*,*,*",
                "一,1,1,100,一,名詞,数詞,*,*,*,*,イチ,一,*,A,*,*,*",
                "はい,1,1,100,はい,感動詞,一般,*,*,*,*,ハイ,はい,*,A,*,*,*") + "\n";
        java.io.File dir = unnamed.SuspendHelper.packDir(RuntimeEnvironment.getApplication(), unnamed.Category2.JA);
        dir.mkdirs();
        try (SeekableByteChannel out = Files.newByteChannel(new java.io.File(dir, "system_core.dic").toPath(),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING)) {
            DicBuilder.system().matrix(new ByteArrayInputStream("5969 5969\n".getBytes(StandardCharsets.UTF_8)))
                    .lexicon(new ByteArrayInputStream(lexicon.getBytes(StandardCharsets.UTF_8)))
                    .description("test").build(out);
        }
    }
}
