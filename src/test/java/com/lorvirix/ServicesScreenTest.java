package com.lorvirix;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part E.39/E.47: what the translation services screen shows of each service. */
@RunWith(RobolectricTestRunner.class)
public class ServicesScreenTest {
    final TranslationTest service = new TranslationTest();
    /** The language-pack catalog the local server gives, and the one pack it lists. */
    String catalog = "{}";
    byte[] pack;

    @Before
    public void start() throws Exception {
        service.server = new MockWebServer();
        service.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getUrl().encodedPath();
                if (path.equals("/catalog.json")) return new MockResponse.Builder().code(200).body(catalog).build();
                if (path.equals("/v1/models")) return new MockResponse.Builder().code(200).addHeader("Content-Type", "application/json")
                        .body("{\"data\":[{\"id\":\"tts-1\",\"object\":\"model\"}]}").build();
                if (path.startsWith("/refused/")) return new MockResponse.Builder().code(401).build();
                if (path.equals("/v1beta/models")) return new MockResponse.Builder().code(200).addHeader("Content-Type", "application/json")
                        .body("{\"models\":[{\"name\":\"models/gemini-2.0-flash\",\"supportedGenerationMethods\":[\"generateContent\"]},"
                                + "{\"name\":\"models/text-embedding-004\",\"supportedGenerationMethods\":[\"embedContent\"]}]}").build();
                if (path.equals("/bergamot-jaen.zip")) return new MockResponse.Builder().code(200).body(new okio.Buffer().write(pack)).build();
                service.paths.add(path + " " + request.getHeaders().get("Authorization"));
                return new MockResponse.Builder().code(200).addHeader("Content-Type", "application/json")
                        .body("{\"character_count\":1234,\"character_limit\":500000}").build();
            }
        });
        service.server.start();
        Launch.bindCaptureService();
    }

    @After
    public void stop() throws Exception {
        service.stopServer();
        java.lang.reflect.Field kept = unnamed.PackDownloader.class.getDeclaredField("catalog");
        kept.setAccessible(true);
        kept.set(null, null);
    }

    // E.38: a Gemini service's model picker lists the models the service answers; with a key the service refuses
    // (401), the picker stays open with its typed-name row and tells the refusal.
    @Test
    public void modelPickerListsGeminiModelsAndTellsARefusedKey() throws Exception {
        Intent gemini = new Intent(RuntimeEnvironment.getApplication(), com.lorvirix.ui.LlmBackendSettingsActivity.class)
                .putExtra("instance_id", "gemini-1").putExtra("service_type", "GEMINI");
        com.lorvirix.ui.LlmBackendSettingsActivity settings = Robolectric.buildActivity(com.lorvirix.ui.LlmBackendSettingsActivity.class, gemini).setup().get();
        settings.etApiKey.setText("gm-key");
        settings.btnSave.performClick();
        service.addCustomOpenAiService("refused-1", "/refused/v1");
        service.toLocalServer(unnamed.TranslationBackendRegistry.getBackend("gemini-1"));
        Activity screen = Robolectric.buildActivity(com.lorvirix.ui.TranslationServicesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Activity picker = openModelPicker(screen, "gemini-flash-lite-latest");
        TranslationTest.idleUntil(() -> TranslationTest.screenText(picker).contains("gemini-2.0-flash"));
        String text = TranslationTest.screenText(picker);
        assertTrue(text, text.contains("gemini-2.0-flash") && !text.contains("embedding"));

        Activity refused = openModelPicker(screen, "chat-latest");
        TranslationTest.idleUntil(() -> TranslationTest.screenText(refused).contains("Other model"));
        assertEquals("Custom rejected the API key", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
    }

    // E.38: an OpenAI-compatible service's model picker lists the chat models its /models answer names by id.
    @Test
    public void modelPickerListsOpenAiModelsByTheirIds() throws Exception {
        MockWebServer models = new MockWebServer();
        models.enqueue(new MockResponse.Builder().code(200).addHeader("Content-Type", "application/json")
                .body("{\"object\":\"list\",\"data\":[{\"id\":\"gpt-4o-mini\",\"object\":\"model\",\"created\":1721172741,\"owned_by\":\"system\"}]}").build());
        models.start();
        TranslationTest local = new TranslationTest();
        local.server = models;
        local.addCustomOpenAiService("openai-1", "/v1");
        Activity screen = Robolectric.buildActivity(com.lorvirix.ui.TranslationServicesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Activity picker = openModelPicker(screen, "chat-latest");
        TranslationTest.idleUntil(() -> TranslationTest.screenText(picker).contains("Other model"));
        models.close();
        String text = TranslationTest.screenText(picker);
        assertTrue(text, text.contains("gpt-4o-mini"));
    }

    /** Taps the model line [model] of a service on the services screen; the picker it starts. */
    static Activity openModelPicker(Activity screen, String model) {
        android.view.View row = RoutingTest.withText(screen.getWindow().getDecorView(), model);
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        row.performClick();
        return Robolectric.buildActivity(com.lorvirix.ui.LlmModelPickerActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    // E.39: the DeepL row asks DeepL for the key's usage and shows it instead of "Checking…".
    @Test
    public void deepLRowShowsTheKeysUsage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.lorvirix.ui.DeepLSettingsActivity.class)
                .putExtra("instance_id", "deepl");
        Activity settings = Robolectric.buildActivity(com.lorvirix.ui.DeepLSettingsActivity.class, intent).setup().get();
        ((EditText) settings.findViewById(R.id.etDeeplKey)).setText("key-123:fx");
        settings.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.toLocalServer(unnamed.TranslationBackendRegistry.getBackend("deepl"));

        Activity screen = Robolectric.buildActivity(com.lorvirix.ui.TranslationServicesActivity.class).setup().get();
        TranslationTest.idleUntil(() -> TranslationTest.screenText(screen).contains("500,000"));
        String text = TranslationTest.screenText(screen);
        assertTrue(text, text.contains("1,234") && text.contains("500,000"));
        assertEquals(java.util.List.of("/v2/usage DeepL-Auth-Key key-123:fx"), service.paths);
    }

    // E.44: switching Bergamot on while the screen shows re-binds the offline rows, each with a new row job.
    @Test
    public void offlineRowsRestartTheirJobsWhenAnEngineIsSwitched() {
        com.lorvirix.ui.TranslationServicesActivity screen =
                Robolectric.buildActivity(com.lorvirix.ui.TranslationServicesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.Map<Object, Object> before = new java.util.HashMap<>(screen.binder.jobsById);
        screen.settings.prefs.edit().putBoolean("bergamot_enabled", true).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(before.keySet().toString(), !before.isEmpty());
        for (Object id : before.keySet()) {
            assertTrue(screen.binder.jobsById.get(id) instanceof kotlinx.coroutines.Job && screen.binder.jobsById.get(id) != before.get(id));
        }
    }

    // E.38/E.47: the Index-Translate preset, added on its settings screen, is listed under its own name.
    @Test
    public void indexTranslateServiceIsListedUnderItsName() {
        service.addCustomOpenAiService(new Intent(RuntimeEnvironment.getApplication(), com.lorvirix.ui.LlmBackendSettingsActivity.class)
                .putExtra("instance_id", "index-1").putExtra("service_type", "OPENAI").putExtra("openai_preset", "INDEX_TRANSLATE"), "/v1");
        Activity screen = Robolectric.buildActivity(com.lorvirix.ui.TranslationServicesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String text = TranslationTest.screenText(screen);
        assertTrue(text, text.contains("Index-Translate") && !text.contains("Google Translate"));
    }

    // E.44: a tap on the Bergamot row downloads the pair's models from the catalog; the row then shows them downloaded and on.
    @Test
    public void bergamotRowDownloadsThePairsModels() throws Exception {
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            out.putNextEntry(new java.util.zip.ZipEntry("model.jaen.intgemm.alphas.bin"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        pack = zip.toByteArray();
        java.io.File file = java.io.File.createTempFile("bergamot", ".zip");
        java.nio.file.Files.write(file.toPath(), pack);
        catalog = new org.json.JSONObject().put("packs", new org.json.JSONObject().put("bergamot-jaen", new org.json.JSONObject()
                .put("url", service.server.url("/bergamot-jaen.zip").toString()).put("sha256", unnamed.ModelDownloadSource.sha256(file))
                .put("size", pack.length))).toString();
        new unnamed.AppSettings(RuntimeEnvironment.getApplication()).prefs.edit().putString("source_lang", "ja")
                .putString("target_lang", "en").putString("langpack_base_url", service.server.url("/").toString()).commit();

        com.lorvirix.ui.TranslationServicesActivity screen =
                Robolectric.buildActivity(com.lorvirix.ui.TranslationServicesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View row = screen.binder.rowBergamot;
        row.performClick();
        unnamed.TranslationInput bergamot = unnamed.JsonConfig.getBackend("bergamot");
        TranslationTest.idleUntil(() -> screen.binder.isDownloaded(bergamot) && screen.installer.downloadJob.isCompleted());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((android.widget.CompoundButton) row.findViewById(R.id.switchOfflineToggle)).isChecked());
        assertEquals(screen.getString(R.string.offline_backend_downloaded_cd),
                String.valueOf(row.findViewById(R.id.ivStatusIcon).getContentDescription()));

        // A tap on the switch of the installed, switched-on engine is a tap on its row: it asks whether to keep the
        // models; deleting them switches it off.
        android.view.View toggle = row.findViewById(R.id.switchOfflineToggle);
        int[] at = new int[2], from = new int[2];
        toggle.getLocationInWindow(at);
        row.getLocationInWindow(from);
        float x = at[0] - from[0] + toggle.getWidth() / 2f, y = at[1] - from[1] + toggle.getHeight() / 2f;
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View delete = RoutingTest.withText(screen.getWindow().getDecorView(), screen.getString(R.string.bergamot_disable_delete));
        while (!delete.hasOnClickListeners()) delete = (android.view.View) delete.getParent();
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.binder.isDownloaded(bergamot));
        assertFalse(((android.widget.CompoundButton) row.findViewById(R.id.switchOfflineToggle)).isChecked());
        assertTrue(bergamot.isDisabled());
    }

    // E.41/E.47: the settings hub's translation services summary leaves out LorviRix Cloud, which is signed out here.
    @Test
    public void hubSummaryLeavesOutTheUnavailableCloud() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String summary = String.valueOf(((android.widget.TextView) activity.findViewById(R.id.rowConfigTranslationServices)
                .findViewById(R.id.hubRowSummary)).getText());
        assertTrue(summary, !summary.trim().isEmpty() && !summary.contains("LorviRix Cloud"));
    }

    // The voice settings name an online TTS service by its host (the scheme was run into it: "httplocalhost").
    @Test
    public void onlineTtsServiceIsNamedByItsHost() throws Exception {
        com.lorvirix.ui.OnlineTtsServiceActivity tts = Robolectric.buildActivity(com.lorvirix.ui.OnlineTtsServiceActivity.class).setup().get();
        ((EditText) tts.findViewById(R.id.etVoiceServiceUrl)).setText(service.server.url("/v1/audio/speech").toString());
        tts.findViewById(R.id.btnVoiceServiceSave).performClick();
        TranslationTest.idleUntil(tts::isFinishing);
        Activity voices = Robolectric.buildActivity(com.lorvirix.ui.TtsVoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.lorvirix.ui.TtsVoiceActivity.class).putExtra("lang", "ja")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String text = TranslationTest.screenText(voices);
        assertTrue(text, text.contains(service.server.getHostName()) && !text.contains("http" + service.server.getHostName()));
    }

    // E.48: a prompt's row opens the prompt editor on it; the edited system prompt goes with the AI service's request.
    @Test
    public void editedPromptReachesTheServicesRequest() throws Exception {
        com.lorvirix.ui.TranslationServicesActivity screen = Robolectric.buildActivity(com.lorvirix.ui.TranslationServicesActivity.class).setup().get();
        screen.findViewById(R.id.rowPromptSystem).performClick();
        com.lorvirix.ui.LlmPromptEditorActivity editor = Robolectric.buildActivity(com.lorvirix.ui.LlmPromptEditorActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(unnamed.PromptKind.SYSTEM, editor.kind);
        editor.etPrompt.setText("Translate {source} for a game into {target}.");
        editor.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());

        TranslationTest llm = new TranslationTest();
        llm.startServer();
        llm.addCustomOpenAiService("prompt-local", "/v1");
        TranslationTest.translate(java.util.List.of("おやすみ"));
        String sent = llm.server.takeRequest().getBody().utf8();
        llm.stopServer();
        assertTrue(sent, sent.contains("for a game into"));
    }
}
