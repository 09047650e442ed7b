package com.lorvirix.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorvirix.R;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.AnkiApiContext;
import unnamed.AnkiDeckApi;
import unnamed.AppSettings;
import unnamed.CoroutineBuilders;
import unnamed.DeckSyncCoroutineKt;
import unnamed.LifecycleScopes;
import unnamed.ModelInfo;
import unnamed.AnkiRowState;
import unnamed.AudioConsentHelper;
import unnamed.BaseLayoutActivity;
import unnamed.ForwardingListener;
import unnamed.SettingsClickListener2;

/**
 * Anki export settings: the deck, the note type and its field mapping, and whether game audio is
 * recorded for cards. Turning game audio on first asks for the microphone permission.
 */
public final class AnkiSettingsActivity extends BaseLayoutActivity {

    public static final int INIT_MARKER = 0;
    public static final int J = 0;
    public static final int $stable = 0;
    public static final int requestCode = 0;

    public final int layoutId = R.layout.activity_anki_settings;
    public final ActivityResultLauncher audioPermissionLauncher;
    public AnkiDeckApi settings;
    public final SharedPreferences.OnSharedPreferenceChangeListener prefsListener = (prefs, key) -> render();
    public View rowAnkiDeck;
    public View rowAnkiCardType;
    public View rowAnkiEditMapping;
    public View dividerAnkiEditMapping;
    public MaterialSwitch switchGameAudio;

    public AnkiSettingsActivity() {
        ForwardingListener callback = new ForwardingListener(2, this);
        audioPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> callback.a(granted));
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void onContentReady(Bundle savedInstanceState) {
        settings = new AnkiDeckApi(this);
        rowAnkiDeck = findViewById(R.id.rowAnkiDeck);
        rowAnkiCardType = findViewById(R.id.rowAnkiCardType);
        rowAnkiEditMapping = findViewById(R.id.rowAnkiEditMapping);
        dividerAnkiEditMapping = findViewById(R.id.dividerAnkiEditMapping);
        switchGameAudio = (MaterialSwitch) findViewById(R.id.switchGameAudio);
        rowAnkiDeck.setOnClickListener(new SettingsClickListener2(this, 0));
        rowAnkiCardType.setOnClickListener(new SettingsClickListener2(this, 1));
        rowAnkiEditMapping.setOnClickListener(new SettingsClickListener2(this, 2));
        findViewById(R.id.rowGameAudio).setOnClickListener(new SettingsClickListener2(this, 3));
        switchGameAudio.setChecked(settings.isAudioRecordingEnabled());
        switchGameAudio.setOnCheckedChangeListener((button, checked) -> {
            if (!checked) {
                AudioConsentHelper.setAudioEnabled(this, false);
            } else if (!settings.isAudioRecordingEnabled()) {
                audioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
            }
        });
        render();
        // The deck and note type are picked in dialogs that write the settings; the rows follow.
        settings.prefs.registerOnSharedPreferenceChangeListener(prefsListener);
    }

    /** The saved note type and deck are kept in step with AnkiDroid's (DeckSyncCoroutine); the rows follow. */
    @Override
    public final void onResume() {
        super.onResume();
        AppSettings prefs = new AppSettings(this);
        CoroutineBuilders.launch(LifecycleScopes.get(this), null, null,
                (Function2) (scope, completion) -> DeckSyncCoroutineKt.syncAnkiModel(this, prefs, (Continuation) completion), 3);
        CoroutineBuilders.launch(LifecycleScopes.get(this), null, null,
                (Function2) (scope, completion) -> DeckSyncCoroutineKt.syncAnkiDeck(this, prefs, (Continuation) completion), 3);
    }

    public final List<ModelInfo> fetchAllAnkiModels() {
        return new AnkiApiContext(this).listModels();
    }

    @SuppressWarnings("unchecked")
    public final LinkedHashMap<Long, String> fetchAllAnkiDecks() {
        return new AnkiApiContext(this).loadDecks();
    }

    @Override
    public final void onDestroy() {
        if (settings != null) {
            settings.prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
        }
        super.onDestroy();
    }

    /** Shows the saved deck and note type; the mapping row only when a note type is chosen. */
    public final void render() {
        AnkiRowState state = new AnkiRowState(settings.selectedDeckName(), settings.getAnkiModelName(), settings.getAnkiModelId() != -1L);
        String deckName = state.deckName.length() == 0 ? getString(R.string.anki_deck_not_selected_subtitle) : state.deckName;
        ((TextView) rowAnkiDeck.findViewById(R.id.tvRowValue)).setText(deckName);
        String cardTypeName = state.cardTypeName.trim().length() == 0 ? getString(R.string.anki_card_type_row_empty) : state.cardTypeName;
        ((TextView) rowAnkiCardType.findViewById(R.id.tvRowValue)).setText(cardTypeName);
        rowAnkiEditMapping.setVisibility(state.showEditMapping ? View.VISIBLE : View.GONE);
        dividerAnkiEditMapping.setVisibility(state.showEditMapping ? View.VISIBLE : View.GONE);
    }
}
