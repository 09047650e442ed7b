package com.lorvirix;

import android.content.Intent;

import com.lorvirix.ui.DictionaryLookupActivity;
import com.lorvirix.ui.TranslationResultActivity;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** D.34: a word's English definitions are shown in the target language, translated by the app's services. */
@RunWith(RobolectricTestRunner.class)
public class GlossTranslationTest {
    final TranslationTest service = new TranslationTest();

    @Before
    public void start() throws Exception {
        service.startServer();
        // The local OpenAI-compatible service knows one English word in German.
        service.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    JSONArray messages = new JSONObject(request.getBody().utf8()).getJSONArray("messages");
                    String asked = messages.getJSONObject(0).getString("content") + messages.getJSONObject(1).getString("content");
                    String word = !asked.contains("German") ? "?" : asked.contains("cat") ? "Katze" : asked.contains("to study") ? "lernen" : "?";
                    String content = asked.contains("translations")
                            ? new JSONObject().put("translations", new JSONArray().put(word)).toString() : word;
                    return new MockResponse.Builder().code(200).addHeader("Content-Type", "application/json")
                            .body(new JSONObject().put("choices", new JSONArray().put(new JSONObject().put("message",
                                    new JSONObject().put("role", "assistant").put("content", content)))).toString()).build();
                } catch (Exception e) {
                    return new MockResponse.Builder().code(500).build();
                }
            }
        });
    }

    @After
    public void stop() throws Exception {
        service.stopServer();
    }

    void germanTarget() {
        new unnamed.AppSettings(RuntimeEnvironment.getApplication()).prefs.edit().putString("target_lang", "de").commit();
        service.addCustomOpenAiService("openai-local", "/v1");
    }

    @Test
    public void searchShowsTheDefinitionInTheTargetLanguage() {
        germanTarget();
        DictionaryLookupActivity activity = SearchTest.searchScreen(unnamed.Category2.JA, new String[][]{{"1", "猫", "ねこ", "cat", "n"}});
        String html = DictionaryTest.search(activity, "猫");
        assertTrue(html, html.contains("Katze"));
    }

    @Test
    public void resultScreenWordPaneShowsTheDefinitionInTheTargetLanguage() {
        germanTarget();
        DictionaryTest.pack(unnamed.Category2.JA, new String[][]{{"1", "猫", "ねこ", "cat", "n"}});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslationResultActivity.class)
                .putExtra("extra_sentence_text", "猫がいる").putExtra("extra_drag_word", "猫")
                .putExtra("extra_drag_lookup_form", "猫").putExtra("extra_drag_surface", "猫");
        TranslationResultActivity activity = Robolectric.buildActivity(TranslationResultActivity.class, intent).setup().get();
        String html = DictionaryTest.shownHtml(activity.findViewById(R.id.wordDetailContainer));
        assertTrue(html, html.contains("Katze"));
    }

    @Test
    public void resultScreenWordsSectionShowsTheDefinitionInTheTargetLanguage() {
        germanTarget();
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(unnamed.Category2.ZH);
        DictionaryTest.pack(unnamed.Category2.ZH, new String[][]{{"1", "学习", "xué xí", "to study", "v"}});
        TranslationResultActivity activity = Robolectric.buildActivity(TranslationResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TranslationResultActivity.class)
                        .putExtra("extra_sentence_text", "我学习")).setup().get();
        DictionaryTest.settle();
        activity.findViewById(R.id.btnToggleWords).performClick();
        String html = DictionaryTest.shownHtml(activity.findViewById(R.id.cardWords));
        assertTrue(html, html.contains("lernen"));
    }
}
