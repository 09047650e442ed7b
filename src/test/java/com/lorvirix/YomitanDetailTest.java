package com.lorvirix;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvirix.ui.LanguageSetupActivity;
import com.lorvirix.ui.YomitanDictionaryDetailActivity;
import com.lorvirix.ui.YomitanSettingsActivity;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Category2;
import unnamed.DictionaryEntryRecord;
import unnamed.ReadingRepository;

import static com.lorvirix.AnkiAudioTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail screen of an imported Yomitan dictionary (job K.65). */
@RunWith(RobolectricTestRunner.class)
public class YomitanDetailTest {
    @Test
    public void pickedSourceLanguageIsStoredAndShownAgain() throws Exception {
        DictionaryEntryRecord entry = ReadingRepository.load(AnkiAudioTest.importYomitanZip()).dictionaries.get(0);
        YomitanDictionaryDetailActivity detail = open(entry);
        assertEquals(Category2.displayName(Category2.JA), language(detail));

        detail.findViewById(R.id.rowSourceLanguage).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        LanguageSetupActivity picker = Robolectric.buildActivity(LanguageSetupActivity.class, intent).setup().get();
        String korean = Category2.displayName(Category2.KO);
        waitFor(() -> AnkiAudioTest.findText(picker.getWindow().getDecorView(), korean) != null);
        View row = AnkiAudioTest.findText(picker.getWindow().getDecorView(), korean);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        shadowOf(detail).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> "ko".equals(ReadingRepository.load(detail).dictionaries.get(0).sourceLang));
        assertEquals(korean, language(open(entry)));
    }

    @Test
    public void updateReplacesTheDictionaryWithTheReleaseItsIndexNames() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(0);
        String more = ",\"isUpdatable\":true,\"indexUrl\":\"" + server.url("/index.json") + "\"";
        server.enqueue(new MockResponse.Builder().body("{\"revision\":\"2\",\"downloadUrl\":\"" + server.url("/v2.zip") + "\"}").build());
        server.enqueue(new MockResponse.Builder().body(new okio.Buffer().write(java.nio.file.Files.readAllBytes(AnkiAudioTest.yomitanZip(
                "Test Dict", "2", more, "[[\"犬\",\"いぬ\",\"n\",\"\",0,[\"dog\"],1,\"\"],[\"猫\",\"ねこ\",\"n\",\"\",0,[\"cat\"],1,\"\"]]").toPath()))).build());
        Launch.bindCaptureService();
        YomitanSettingsActivity settings = Robolectric.buildActivity(YomitanSettingsActivity.class).setup().get();
        AnkiAudioTest.pick(settings, AnkiAudioTest.yomitanZip("Test Dict", "1", more, "[[\"猫\",\"ねこ\",\"n\",\"\",0,[\"cat\"],1,\"\"]]"));
        waitFor(() -> ReadingRepository.load(settings).dictionaries.size() == 1);

        // K.66: a capture in flight holds the updates back (its handle's job is the capture job) until it ends.
        com.lorvirix.CaptureService.instance.processBitmap(CaptureTest.drawText("猫"));
        assertTrue(unnamed.YomitanAutoUpdater.isAppBusy());
        waitFor(() -> !unnamed.YomitanAutoUpdater.isAppBusy());
        YomitanDictionaryDetailActivity detail = open(ReadingRepository.load(settings).dictionaries.get(0));
        detail.findViewById(R.id.rowUpdateDictionary).performClick();
        waitFor(() -> "2".equals(ReadingRepository.load(settings).dictionaries.get(0).revision));
        server.close();
        assertEquals("/index.json", server.takeRequest().getUrl().encodedPath());
        assertEquals("/v2.zip", server.takeRequest().getUrl().encodedPath());
        assertEquals(2, ReadingRepository.load(settings).dictionaries.get(0).entryCount);
        waitFor(() -> ReadingRepository.load(settings).dictionaries.get(0).id.equals(detail.fileName));
    }

    /** The detail screen as the settings' dictionary row opens it (YomitanEntryClickListener). */
    static YomitanDictionaryDetailActivity open(DictionaryEntryRecord entry) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YomitanDictionaryDetailActivity.class)
                .putExtra("yomitan_dict_id", entry.id).putExtra("yomitan_dict_title", entry.title);
        return Robolectric.buildActivity(YomitanDictionaryDetailActivity.class, intent).setup().get();
    }

    static String language(YomitanDictionaryDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.rowSourceLanguage).findViewById(R.id.tvRowValue)).getText().toString();
    }
}
