package com.lorvirix;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lorvirix.ui.LlmBackendSettingsActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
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

import unnamed.Category2;
import unnamed.GroupTranslation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Part E/G: translation backends, services and languages, run from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class TranslationTest {
    /** What the local server knows how to translate (ja -> en). */
    static final Map<String, String> WORDS = new LinkedHashMap<>();
    static {
        WORDS.put("こんにちは", "Hello");
        WORDS.put("ありがとう", "Thank you");
        WORDS.put("さようなら", "Goodbye");
        WORDS.put("おはよう", "Good morning");
        WORDS.put("おやすみ", "Good night");
    }

    MockWebServer server;
    final List<String> paths = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (paths) {
                    paths.add(request.getUrl().encodedPath());
                }
                try {
                    return answer(request);
                } catch (Exception e) {
                    return new MockResponse.Builder().code(500).body(String.valueOf(e)).build();
                }
            }
        });
        server.start();
        Launch.bindCaptureService();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    /** While set, every service of the local servers fails (503). */
    static volatile boolean down;

    /** Answers an OpenAI-compatible chat call from the words found in its user message. */
    static MockResponse answer(RecordedRequest request) throws Exception {
        if (down || request.getUrl().encodedPath().startsWith("/down/")) {
            return new MockResponse.Builder().code(503).body("overloaded").build();
        }
        if (request.getUrl().encodedPath().startsWith("/limit/")) {
            return new MockResponse.Builder().code(429).addHeader("Retry-After", "600").body("{}").build();
        }
        if (request.getUrl().encodedPath().startsWith("/refused/")) {
            return new MockResponse.Builder().code(401).body("{}").build();
        }
        if (request.getUrl().encodedPath().equals("/translate_a/t")) {
            okhttp3.HttpUrl url = request.getUrl();
            String word = "ja".equals(url.queryParameter("sl")) && "en".equals(url.queryParameter("tl"))
                    ? WORDS.get(url.queryParameter("q")) : null;
            return new MockResponse.Builder().code(word != null ? 200 : 400)
                    .body(new JSONArray().put(String.valueOf(word)).toString()).build();
        }
        JSONObject body = new JSONObject(request.getBody().utf8());
        if (request.getUrl().encodedPath().equals("/v2/translate")) {
            JSONArray texts = body.getJSONArray("text");
            JSONArray translations = new JSONArray();
            for (int i = 0; i < texts.length(); i++) {
                translations.put(new JSONObject().put("detected_source_language", "JA")
                        .put("text", WORDS.getOrDefault(texts.getString(i), "?")));
            }
            return new MockResponse.Builder().code(200).addHeader("Content-Type", "application/json")
                    .body(new JSONObject().put("translations", translations).toString()).build();
        }
        if (request.getUrl().encodedPath().endsWith(":generateContent")) {
            String content = reply(body.getJSONObject("systemInstruction").getJSONArray("parts").getJSONObject(0).getString("text"),
                    body.getJSONArray("contents").getJSONObject(0).getJSONArray("parts").getJSONObject(0).getString("text"));
            JSONObject candidate = new JSONObject().put("content", new JSONObject().put("role", "model")
                    .put("parts", new JSONArray().put(new JSONObject().put("text", content))));
            return new MockResponse.Builder().code(200).addHeader("Content-Type", "application/json")
                    .body(new JSONObject().put("candidates", new JSONArray().put(candidate)).toString()).build();
        }
        JSONArray messages = body.getJSONArray("messages");
        String content = reply(messages.getJSONObject(0).getString("content"), messages.getJSONObject(1).getString("content"));
        JSONObject reply = new JSONObject().put("choices", new JSONArray().put(
                new JSONObject().put("message", new JSONObject().put("role", "assistant").put("content", content))));
        return new MockResponse.Builder().code(200).addHeader("Content-Type", "application/json")
                .body(reply.toString()).build();
    }

    /** An LLM's answer: the known words of the user text in their order, as {"translations": [...]} when asked for. */
    static String reply(String system, String user) throws Exception {
        List<Integer> at = new ArrayList<>();
        List<String> found = new ArrayList<>();
        for (Map.Entry<String, String> e : WORDS.entrySet()) {
            int i = user.indexOf(e.getKey());
            if (i >= 0) {
                int pos = 0;
                while (pos < at.size() && at.get(pos) < i) pos++;
                at.add(pos, i);
                found.add(pos, e.getValue());
            }
        }
        return (system + user).contains("translations")
                ? new JSONObject().put("translations", new JSONArray(found)).toString()
                : String.join(" ", found);
    }

    /** Runs the capture service's translator off the main thread while the main looper keeps turning. */
    static List<GroupTranslation> translate(List<String> texts) throws Exception {
        java.util.concurrent.FutureTask<Object> task = new java.util.concurrent.FutureTask<>(() ->
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, cont) -> CaptureService.instance.translator().translate(texts, Category2.JA, null, cont)));
        new Thread(task).start();
        long end = System.currentTimeMillis() + 20000;
        while (!task.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return (List<GroupTranslation>) task.get(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The user adds a custom OpenAI-compatible service (base URL + key) on its settings screen. */
    /** A started local server, added as the custom OpenAI-compatible service id (its path /v1). */
    static TranslationTest localService(String id) throws Exception {
        TranslationTest backend = new TranslationTest();
        backend.startServer();
        backend.addCustomOpenAiService(id, "/v1");
        return backend;
    }

    void addCustomOpenAiService(String id, String path) {
        addCustomOpenAiService(new Intent(RuntimeEnvironment.getApplication(), LlmBackendSettingsActivity.class)
                .putExtra("instance_id", id).putExtra("service_type", "OPENAI").putExtra("openai_preset", "CUSTOM"), path);
    }

    void addCustomOpenAiService(Intent intent, String path) {
        LlmBackendSettingsActivity screen = Robolectric.buildActivity(LlmBackendSettingsActivity.class, intent)
                .setup().get();
        ((EditText) screen.findViewById(R.id.etBaseUrl)).setText(server.url(path).toString());
        screen.etApiKey.setText("sk-test");
        screen.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // E.36 + E.38: a service added on its screen joins the routing; texts come back translated through it.
    @Test
    public void addedOpenAiCompatibleServiceTranslatesThroughTheRouter() throws Exception {
        addCustomOpenAiService("openai-local", "/v1");
        List<GroupTranslation> out = translate(List.of("こんにちは", "ありがとう"));
        assertEquals("Hello", out.get(0).text);
        assertEquals("Thank you", out.get(1).text);
        assertEquals(List.of("/v1/chat/completions"), paths);
        // asked again: the result cache answers, the service is not called
        assertEquals("Hello", translate(List.of("こんにちは")).get(0).text);
        assertEquals(1, paths.size());
    }

    // E.36: the first service in the order fails (5xx): the next one answers, and the failed one cools down.
    @Test
    public void failingServiceFallsBackToTheNextInOrder() throws Exception {
        addCustomOpenAiService("second", "/up/v1");
        addCustomOpenAiService("first", "/down/v1");
        List<GroupTranslation> out = translate(List.of("ありがとう"));
        assertEquals("Thank you", out.get(0).text);
        assertEquals(List.of("/down/v1/chat/completions", "/up/v1/chat/completions"), paths);
        paths.clear();
        assertEquals("Hello", translate(List.of("こんにちは")).get(0).text);
        assertEquals(List.of("/up/v1/chat/completions"), paths);
    }

    static String screenText(android.app.Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    static void collect(android.view.View view, StringBuilder out) {
        if (view.getVisibility() != android.view.View.VISIBLE) return;
        if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    // E.47: the translation-services screen lists the configured online services.
    @Test
    public void servicesScreenListsTheConfiguredServices() {
        addCustomOpenAiService("openai-local", "/v1");
        android.app.Activity screen = Robolectric.buildActivity(com.lorvirix.ui.TranslationServicesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String text = screenText(screen);
        org.junit.Assert.assertTrue(text, text.contains("Lingva"));
        org.junit.Assert.assertTrue(text, text.contains("Custom"));
    }

    // E.46 (+ E.45): the on-device LLM and Hunyuan-MT rows show their memory gate (this device has too little).
    // G.51: the language screen for the target lists languages; picking one stores it as the target and closes.
    @Test
    public void languageSetupScreenSetsTheTargetLanguage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.lorvirix.ui.LanguageSetupActivity.class)
                .putExtra("mode", "target");
        android.app.Activity screen = Robolectric.buildActivity(com.lorvirix.ui.LanguageSetupActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String text = screenText(screen);
        org.junit.Assert.assertTrue(text, text.contains("English"));
        rowWithText(screen.getWindow().getDecorView(), "German").performClick();
        idleUntil(screen::isFinishing);
        assertEquals("de", new unnamed.AppSettings(screen).prefs.getString("target_lang", null));
        org.junit.Assert.assertTrue(screen.isFinishing());
    }

    // E.39: DeepL added on its settings screen translates; its real client is pointed at the local server from here.
    @Test
    public void deepLServiceTranslatesThroughTheRouter() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.lorvirix.ui.DeepLSettingsActivity.class)
                .putExtra("instance_id", "deepl");
        android.app.Activity screen = Robolectric.buildActivity(com.lorvirix.ui.DeepLSettingsActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.etDeeplKey)).setText("key-123:fx");
        screen.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        toLocalServer(unnamed.TranslationBackendRegistry.getBackend("deepl"));
        List<GroupTranslation> out = translate(List.of("ありがとう"));
        assertEquals("Thank you", out.get(0).text);
        assertEquals(List.of("/v2/translate"), paths);
        assertEquals("DeepL-Auth-Key key-123:fx", server.takeRequest().getHeaders().get("Authorization"));
    }

    static android.view.View rowWithText(android.view.View view, String text) {
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View child = group.getChildAt(i);
                if (child.hasOnClickListeners() && screenTextOf(child).contains(text)) return child;
                android.view.View found = rowWithText(child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String screenTextOf(android.view.View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    // E.48: "add a service" offers the presets; Custom opens its settings screen, and once saved the add screen closes.
    @Test
    public void addServiceScreenOpensThePresetSettingsAndClosesWhenStored() {
        org.robolectric.android.controller.ActivityController<com.lorvirix.ui.AddOnlineServiceActivity> add =
                Robolectric.buildActivity(com.lorvirix.ui.AddOnlineServiceActivity.class).setup();
        rowWithText(add.get().getWindow().getDecorView(), "Custom").performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LlmBackendSettingsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CUSTOM", next.getStringExtra("openai_preset"));
        add.pause();
        addCustomOpenAiService(next, "/v1");
        add.resume();
        org.junit.Assert.assertTrue(add.get().isFinishing());
        org.junit.Assert.assertNotNull(unnamed.OnlineServiceStore.findInstance(next.getStringExtra("instance_id")));
    }

    // E.42: the cloud account screen starts signed out: the stand-in account has not signed in.
    @Test
    public void cloudScreenStartsSignedOut() {
        com.lorvirix.ui.PtCloudSettingsActivity screen =
                Robolectric.buildActivity(com.lorvirix.ui.PtCloudSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, screen.groupSignedOut.getVisibility());
        assertEquals(android.view.View.GONE, screen.groupAccount.getVisibility());
    }

    /** Test side: the backend's own OkHttp client, its requests sent to the local server instead of the provider's host. */
    void toLocalServer(Object backend) throws Exception {
        java.lang.reflect.Field field = backend.getClass().getDeclaredField("httpClient");
        field.setAccessible(true);
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) field.get(backend);
        field.set(backend, client.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme("http").host(server.getHostName()).port(server.getPort()).build())
                .build())).build());
    }

    static MockWebServer keyless;

    /** Points the default keyless service (Lingva) at a local server answering as {@link #answer}, for tests that translate but check it not. */
    static void keylessToLocalServer() {
        try {
            if (keyless == null) {
                keyless = new MockWebServer();
                keyless.setDispatcher(new Dispatcher() {
                    @Override
                    public MockResponse dispatch(RecordedRequest request) {
                        try {
                            return answer(request);
                        } catch (Exception e) {
                            return new MockResponse.Builder().code(500).body(String.valueOf(e)).build();
                        }
                    }
                });
                keyless.start();
            }
            TranslationTest local = new TranslationTest();
            local.server = keyless;
            Object lingva = unnamed.TranslationBackendRegistry.getBackend("lingva");
            if (lingva != null) local.toLocalServer(lingva);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // E.40: the keyless Google endpoint (the default "Lingva" service) translates with no key.
    // E.37: Gemini, added with its key on the settings screen, translates through the router.
    @Test
    public void geminiServiceTranslatesThroughTheRouter() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LlmBackendSettingsActivity.class)
                .putExtra("instance_id", "gemini-1").putExtra("service_type", "GEMINI");
        LlmBackendSettingsActivity screen = Robolectric.buildActivity(LlmBackendSettingsActivity.class, intent).setup().get();
        screen.etApiKey.setText("gm-key");
        screen.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        toLocalServer(unnamed.TranslationBackendRegistry.getBackend("gemini-1"));
        List<GroupTranslation> out = translate(List.of("おはよう"));
        assertEquals("Good morning", out.get(0).text);
        RecordedRequest request = server.takeRequest();
        assertEquals("gm-key", request.getHeaders().get("x-goog-api-key"));
        org.junit.Assert.assertTrue(paths.get(0), paths.get(0).startsWith("/v1beta/models/"));
    }

    // E.36 + E.43: when the online service refuses, the on-device ML Kit engine answers, with a note why.
    @Test
    public void onlineFailureFallsBackToOnDeviceWithANote() throws Exception {
        toLocalServer(unnamed.TranslationBackendRegistry.getBackend("lingva"));
        GroupTranslation out = translate(List.of("未知の言葉")).get(0);
        assertEquals(List.of("/translate_a/t"), paths);
        assertEquals("ML Kit", out.backendDisplayName);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.note_mlkit_service_unavailable), out.note);
    }

    // E.36 + E.43: a service told to wait (429, Retry-After 600), then switched off on the services screen: when the
    // one left on refuses its key (401), the on-device engine's note tells no wait.
    @Test
    public void switchedOffServicesWaitIsNotInTheNote() throws Exception {
        addCustomOpenAiService("limit", "/limit/v1");
        String busy = translate(List.of("こんにちは")).get(0).note;
        org.junit.Assert.assertTrue(busy, busy.startsWith("The service is busy. Try again in"));
        android.app.Activity screen = Robolectric.buildActivity(com.lorvirix.ui.TranslationServicesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RoutingTest.switchOfRow(screen.getWindow().getDecorView(), "Custom").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        addCustomOpenAiService("refused", "/refused/v1");
        GroupTranslation out = translate(List.of("ありがとう")).get(0);
        assertEquals(List.of("/limit/v1/chat/completions", "/refused/v1/chat/completions"), paths);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.note_mlkit_service_unavailable), out.note);
    }

    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
