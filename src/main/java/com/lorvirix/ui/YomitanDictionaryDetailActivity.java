package com.lorvirix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorvirix.R;

import kotlinx.coroutines.Job;
import unnamed.BaseLayoutActivity;
import unnamed.Category2;
import unnamed.CaptureLifecycleHelper;
import unnamed.DictionaryDetailClickListener;
import unnamed.DictionaryEntryRecord;
import unnamed.ForwardingListener;
import unnamed.OverlayAlertBuilder;
import unnamed.ReadingRepository;
import unnamed.l2;

/**
 * One imported Yomitan dictionary (extras yomitan_dict_id and yomitan_dict_title): its source
 * language and a manual update.
 */
public final class YomitanDictionaryDetailActivity extends BaseLayoutActivity {

    public static final int DEFAULT_MODE = 0;
    public static int $stable;

    public final int layoutId = R.layout.activity_yomitan_dictionary_detail;
    public String dictionaryId;
    public String fileName;
    /** The dictionary's source language tag; null means any language. */
    public String languageCode;
    public Job toggleJob;
    public Job updateJob;
    public final ActivityResultLauncher sourceLanguageLauncher;

    public YomitanDictionaryDetailActivity() {
        // Kinds not listed in ForwardingListener.a take its language-pick branch.
        ForwardingListener pickResult = new ForwardingListener(4, this);
        sourceLanguageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> pickResult.a(new l2(result)));
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void onContentReady(Bundle savedInstanceState) {
        dictionaryId = getIntent().getStringExtra("yomitan_dict_id");
        ((MaterialToolbar) findViewById(R.id.toolbar)).setTitle(getIntent().getStringExtra("yomitan_dict_title"));
        View rowSource = findViewById(R.id.rowSourceLanguage);
        ((TextView) rowSource.findViewById(R.id.tvRowTitle)).setText(getString(R.string.yomitan_source_language_label));
        rowSource.setOnClickListener(new DictionaryDetailClickListener(this, 0));
        View rowUpdate = findViewById(R.id.rowUpdateDictionary);
        ((TextView) rowUpdate.findViewById(R.id.tvRowTitle)).setText(getString(R.string.yomitan_detail_update_title));
        rowUpdate.setOnClickListener(new DictionaryDetailClickListener(this, 1));
        // The stored dictionary gives the language and the file an update replaces.
        for (DictionaryEntryRecord entry : ReadingRepository.load(this).dictionaries) {
            if (entry.id.equals(dictionaryId)) {
                languageCode = entry.sourceLang;
                fileName = entry.id;
            }
        }
        refreshViews();
    }

    /** An update waits for a pending enable/disable of the dictionary. */
    public final Job parentJob() {
        return toggleJob;
    }

    public final void refreshViews() {
        Category2 language = languageCode == null ? null : CaptureLifecycleHelper.findLanguageByTag(languageCode);
        TextView value = findViewById(R.id.rowSourceLanguage).findViewById(R.id.tvRowValue);
        value.setText(language != null ? Category2.displayName(language) : getString(R.string.yomitan_source_language_any));
        // Without a stored file there is nothing to update.
        findViewById(R.id.rowUpdateDictionary).setEnabled(fileName != null);
    }

    public final void showMessage(String title, String message) {
        OverlayAlertBuilder builder = new OverlayAlertBuilder(this);
        builder.title = title;
        builder.message = message;
        OverlayAlertBuilder.addPlainButton(builder, getString(R.string.btn_ok), null, 2);
        builder.build();
    }
}
