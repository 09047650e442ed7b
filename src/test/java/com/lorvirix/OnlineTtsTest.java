package com.lorvirix;

import android.content.Intent;
import android.widget.EditText;

import com.lorvirix.ui.OnlineTtsServiceActivity;
import com.lorvirix.ui.TtsVoiceActivity;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ServiceLoading;
import unnamed.ServiceNotConfigured;
import unnamed.ServiceVoicesLoaded;
import unnamed.TtsModelRepository;

import static com.lorvirix.AnkiAudioTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Part "online TTS" (job I.56). */
@RunWith(RobolectricTestRunner.class)
public class OnlineTtsTest {
    // I.56: an online voice service saved with its key is listed on the TTS screen, its key kept.
    @Test
    public void savedServiceKeepsItsKeyAndListsItsVoices() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(0);
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse.Builder().body("{\"data\":[{\"id\":\"tts-1\",\"object\":\"model\"}]}")
                    .addHeader("Content-Type", "application/json").build());
        }
        OnlineTtsServiceActivity service = Robolectric.buildActivity(OnlineTtsServiceActivity.class).setup().get();
        ((EditText) service.findViewById(R.id.etVoiceServiceUrl)).setText(server.url("/v1/audio/speech").toString());
        ((EditText) service.findViewById(R.id.etVoiceServiceKey)).setText("sk-local");
        service.findViewById(R.id.btnVoiceServiceSave).performClick();
        waitFor(service::isFinishing);

        TtsVoiceActivity voices = Robolectric.buildActivity(TtsVoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TtsVoiceActivity.class).putExtra("lang", "ja")).setup().get();
        waitFor(() -> !(voices.serviceState instanceof ServiceLoading || voices.serviceState instanceof ServiceNotConfigured));
        server.close();

        assertEquals("sk-local", TtsModelRepository.INSTANCE.loadConfigWithKey(TtsModelRepository.getPrefs(voices)).secondary);
        assertTrue(String.valueOf(voices.serviceState), voices.serviceState instanceof ServiceVoicesLoaded);
    }
}
