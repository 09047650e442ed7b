package com.lorvirix;

import android.content.Intent;
import android.widget.EditText;

import com.lorvirix.ui.OnlineTtsServiceActivity;
import com.lorvirix.ui.TranslationResultActivity;
import com.lorvirix.ui.TtsVoiceActivity;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import unnamed.SampleAudioPlayer;
import unnamed.ServiceLoading;
import unnamed.ServiceNotConfigured;
import unnamed.ServiceVoicesLoaded;
import unnamed.TtsModelRepository;

import static com.lorvirix.AnkiAudioTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        TtsVoiceActivity voices = saveServiceAndListVoices(server);
        server.close();

        assertEquals("sk-local", TtsModelRepository.INSTANCE.loadConfigWithKey(TtsModelRepository.getPrefs(voices)).secondary);
        assertTrue(String.valueOf(voices.serviceState), voices.serviceState instanceof ServiceVoicesLoaded);
    }

    /** Saves the local server as the voice service (with its key) and opens the Japanese voice screen once it lists. */
    static TtsVoiceActivity saveServiceAndListVoices(MockWebServer server) throws Exception {
        OnlineTtsServiceActivity service = Robolectric.buildActivity(OnlineTtsServiceActivity.class).setup().get();
        ((EditText) service.findViewById(R.id.etVoiceServiceUrl)).setText(server.url("/v1/audio/speech").toString());
        ((EditText) service.findViewById(R.id.etVoiceServiceKey)).setText("sk-local");
        service.findViewById(R.id.btnVoiceServiceSave).performClick();
        waitFor(service::isFinishing);

        TtsVoiceActivity voices = Robolectric.buildActivity(TtsVoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TtsVoiceActivity.class).putExtra("lang", "ja")).setup().get();
        waitFor(() -> !(voices.serviceState instanceof ServiceLoading || voices.serviceState instanceof ServiceNotConfigured));
        return voices;
    }

    // I.56: with an online voice picked for Japanese, though the device has a voice for it, Read aloud on the result
    // screen has the service speak the original, keeps the speech in the audio cache and plays it, and the device
    // speaks nothing; another original of the same length is spoken and played as its own clip.
    @Test
    public void pickedOnlineVoiceIsPlayed() throws Exception {
        List<String> spoken = new CopyOnWriteArrayList<>();
        MockWebServer server = speechServer(spoken);
        List<DataSource> played = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        TtsVoiceActivity voices = tapOnlineVoice(server);
        voices.findViewById(R.id.btnSave).performClick();
        StartTest.installLanguage(RuntimeEnvironment.getApplication());
        Launch.bindCaptureService();
        ShadowTextToSpeech.addLanguageAvailability(Locale.JAPANESE);
        AnkiAudioTest.dropSpeechEngine();

        TranslationResultActivity activity = ResultScreenTest.open("おはよう");
        ResultScreenTest.tapOriginalAction(activity, "Read aloud");
        waitFor(() -> SampleAudioPlayer.player != null && SampleAudioPlayer.player.isPlaying());
        SampleAudioPlayer.stop();
        ResultScreenTest.tapOriginalAction(ResultScreenTest.open("おやすみ"), "Read aloud");
        waitFor(() -> SampleAudioPlayer.player != null && SampleAudioPlayer.player.isPlaying());
        SampleAudioPlayer.stop();
        server.close();

        assertEquals(3, spoken.size());
        assertTrue(spoken.get(1), spoken.get(1).contains("おはよう") && spoken.get(1).contains("alloy"));
        assertTrue(spoken.get(2), spoken.get(2).contains("おやすみ"));
        assertEquals(3, played.size());
        assertNotEquals(played.get(1), played.get(2));
        android.speech.tts.TextToSpeech device = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertTrue(device == null || shadowOf(device).getLastSpokenText() == null);
    }

    /** A local voice service: lists the voice tts-1 and answers each speech request (its body kept in spoken) with a clip. */
    static MockWebServer speechServer(List<String> spoken) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getUrl().encodedPath().endsWith("/audio/speech")) {
                    spoken.add(request.getBody().utf8());
                    return new MockResponse.Builder().body("ID3 speech").addHeader("Content-Type", "audio/mpeg").build();
                }
                return new MockResponse.Builder().body("{\"data\":[{\"id\":\"tts-1\",\"object\":\"model\"}]}")
                        .addHeader("Content-Type", "application/json").build();
            }
        });
        server.start(0);
        return server;
    }

    /** Taps the online voice alloy on the Japanese voice screen and waits for its sample to play. */
    static TtsVoiceActivity tapOnlineVoice(MockWebServer server) throws Exception {
        TtsVoiceActivity voices = saveServiceAndListVoices(server);
        TranslationTest.rowWithText(voices.serviceRows, "alloy").performClick();
        waitFor(() -> SampleAudioPlayer.player != null && SampleAudioPlayer.player.isPlaying());
        SampleAudioPlayer.stop();
        return voices;
    }

    // I.56/I.55: a tapped online voice on the voice screen has the service speak the language's sample, which plays.
    @Test
    public void tappedOnlineVoicePlaysItsSample() throws Exception {
        List<String> spoken = new CopyOnWriteArrayList<>();
        MockWebServer server = speechServer(spoken);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        tapOnlineVoice(server);
        server.close();

        assertEquals(1, spoken.size());
        assertTrue(spoken.get(0), spoken.get(0).contains("この声はこのように聞こえます") && spoken.get(0).contains("alloy"));
    }

    // I.56: a stored voice service whose model is kept under its id is read back with that model.
    @Test
    public void storedServiceIsReadWithItsModel() {
        unnamed.AnkiDeckApi prefs = TtsModelRepository.getPrefs(RuntimeEnvironment.getApplication());
        prefs.prefs.edit().putString("online_tts_config",
                "{\"url\":\"http://127.0.0.1/v1/audio/speech\",\"model\":{\"id\":\"tts-1\",\"name\":\"TTS 1\"}}").commit();

        unnamed.OnlineTtsConfig saved = TtsModelRepository.getConfig(prefs);
        assertEquals("tts-1", saved == null ? null : saved.model.id);
        assertEquals("TTS 1", saved.model.name);
    }
}
