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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part E.39/E.47: what the translation services screen shows of each service. */
@RunWith(RobolectricTestRunner.class)
public class ServicesScreenTest {
    final TranslationTest service = new TranslationTest();

    @Before
    public void start() throws Exception {
        service.server = new MockWebServer();
        service.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                service.paths.add(request.getUrl().encodedPath() + " " + request.getHeaders().get("Authorization"));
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
}
