package com.lorvirix;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lorvirix.ui.YomitanDictionaryDetailActivity;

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
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("picked_code", "ko"));
        waitFor(() -> "ko".equals(ReadingRepository.load(detail).dictionaries.get(0).sourceLang));
        assertEquals(Category2.displayName(Category2.KO), language(open(entry)));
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
