/*
 * Lets the user set up an online text-to-speech service: a preset, a URL, a request template, an
 * optional key, instructions, manual voices and a model. onContentReady fills the form from stored
 * settings, or from the saved bundle after recreation, and wires rows and buttons to listeners.
 * refreshSectionVisibility asks RequestTemplateParser which fields the current form needs and
 * shows only those sections, and many paths rerun it. startModelCheck swaps the form for the model
 * panel and runs a background job, while showModels and showInfoRow fill that panel's rows.
 * saveConfig validates, may ask before dropping taken voices, then writes the config JSON and the
 * encrypted key in one edit.
 */
package com.lorvirix.ui;


import unnamed.Category2;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lorvirix.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.AppSettings;
import unnamed.BaseLayoutActivity;
import unnamed.Disposable;
import unnamed.ExtractionFailure;
import unnamed.IndexedFunction;
import unnamed.ModelCapability;
import unnamed.HttpException;
import unnamed.MultiActionClickListener;
import unnamed.OnlineTtsChoice;
import unnamed.OnlineTtsConfig;
import unnamed.OnlineTtsModelCheck2;
import unnamed.OverlayAlertBuilder;
import unnamed.RequestTemplateParser;
import unnamed.SecureStore;
import unnamed.SerializerRegistry;
import unnamed.TextChangeListener;
import unnamed.ThemeUtilsKt;
import unnamed.TtsModelRepository;
import unnamed.TtsServiceCallback;
import unnamed.TtsSettingsClickListener;
import java.util.Collections;
import unnamed.TaggedMultiHolder;
import kotlinx.serialization.json.Json;
import unnamed.d42;
import unnamed.fr5;
import kotlinx.serialization.KSerializer;
import unnamed.lp0;
import unnamed.vz4;
import unnamed.wa3;
import unnamed.x30;
import kotlinx.coroutines.Job;
import unnamed.y30;

/** Settings screen for configuring an online voice service. */
public final class OnlineTtsServiceActivity extends BaseLayoutActivity {

    /**
     * Bundle keys for state that no text field holds: the preset name, the model id and model name
     * stored apart, and whether the model panel was open.
     */
    private static final String STATE_PRESET = "voice_service_preset";
    private static final String STATE_MODEL_ID = "voice_service_model_id";
    private static final String STATE_MODEL_NAME = "voice_service_model_name";
    private static final String STATE_MODEL_PANEL_VISIBLE = "voice_service_model_panel";

    /**
     * Views are looked up once in onContentReady, and every method below assumes it has run.
     */
    public EditText urlField;
    public EditText keyField;
    public EditText instructionsField;
    public EditText requestField;
    public EditText manualVoicesField;
    public EditText otherModelField;
    /** The form fields under the names the service menu reads them. */
    public EditText etUrl;
    public EditText etRequest;
    public EditText etManualVoices;
    public EditText etKey;
    public View serviceRow;
    public View modelRow;
    public View formScroll;
    public View modelPanel;
    public LinearLayout modelRows;
    public View saveBar;
    public View saveDivider;

    /**
     * Opened in onContentReady and used by saveConfig both to look up taken voices and to write.
     */
    public AppSettings prefs;
    public final int layoutId = R.layout.activity_online_tts_service;
    /**
     * Starts as OPENAI, which is also the fallback when no stored config or bundle preset matches.
     */
    public SerializerRegistry selectedPreset = SerializerRegistry.OPENAI;
    public OnlineTtsChoice selectedModel; // null = none chosen
    public Job loadJob;
    public Job pendingJob;
    /** Back handler, enabled while the model panel is shown. */
    public final Disposable busyHandle = new Disposable(2, this);

    @Override public final int getLayoutId() { return layoutId; }

    @Override
    public final void onContentReady(Bundle savedInstanceState) {
        // m is read here only to decide whether the remove card is shown; the form itself is
        // filled from readStoredConfig below.
        prefs = TtsModelRepository.openPrefs(this);
        OnlineTtsConfig m = TtsModelRepository.loadConfig(prefs);

        urlField = findViewById(R.id.etVoiceServiceUrl);
        keyField = findViewById(R.id.etVoiceServiceKey);
        instructionsField = findViewById(R.id.etVoiceServiceInstructions);
        requestField = findViewById(R.id.etVoiceServiceRequest);
        manualVoicesField = findViewById(R.id.etVoiceServiceManualVoices);
        otherModelField = findViewById(R.id.etVoiceServiceOtherModel);
        etUrl = urlField;
        etRequest = requestField;
        etManualVoices = manualVoicesField;
        etKey = keyField;
        serviceRow = findViewById(R.id.rowService);
        modelRow = findViewById(R.id.rowModel);
        formScroll = findViewById(R.id.formScroll);
        modelPanel = findViewById(R.id.modelPanel);
        modelRows = findViewById(R.id.modelRows);
        saveBar = findViewById(R.id.voiceServiceSaveBar);
        saveDivider = findViewById(R.id.voiceServiceSaveDivider);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.audio_source_voice_service_name));
        toolbar.setNavigationOnClickListener(new TtsSettingsClickListener(this, 0));

        // Register the back handler; it is enabled while the model panel is shown.
        A().b(busyHandle, this);

        ((TextView) findViewById(R.id.headerVoiceServiceAdvanced)
                .findViewById(R.id.tvGroupTitle))
                .setText(getString(R.string.voice_service_advanced_header));
        ((TextView) serviceRow.findViewById(R.id.tvRowTitle)).setText(getString(R.string.voice_service_row_service));
        ((TextView) modelRow.findViewById(R.id.tvRowTitle)).setText(getString(R.string.voice_service_row_model));

        // A fresh start fills every field from storage. After recreation only the preset and model
        // come from the bundle, and the text fields are not refilled here.
        if (savedInstanceState == null) {
            TaggedMultiHolder saved = TtsModelRepository.readStoredConfig(prefs);
            // With nothing stored, the form starts as an OPENAI config with no URL, request or
            // model, empty instructions and lp0.a as the voice list.
            OnlineTtsConfig config = saved != null ? (OnlineTtsConfig) saved.primary
                    : new OnlineTtsConfig(SerializerRegistry.OPENAI, null, null, null, "", lp0.a);
            selectedPreset = config.preset;
            selectedModel = config.model;
            urlField.setText(config.getUrl());
            // The key comes from the holder's secondary slot; a missing holder or a null key
            // leaves the field empty.
            String storedKey = saved != null ? (String) saved.secondary : null;
            keyField.setText(storedKey == null ? "" : storedKey);
            instructionsField.setText(config.instructions);
            requestField.setText(config.getRequest());
            // Manual voices are joined one per line, and buildConfigFromForm reads the field back
            // through wa3.H.
            manualVoicesField.setText(x30.I(config.manualVoices, "\n", null, null, null, 62));
        } else {
            // The preset is saved by name(), so it is found again by comparing each entry's name.
            // A missing or unknown name falls back to OPENAI.
            String presetName = savedInstanceState.getString(STATE_PRESET);
            SerializerRegistry restoredPreset = null;
            if (presetName != null) {
                for (Object entry : SerializerRegistry.ENTRIES) {
                    SerializerRegistry preset = (SerializerRegistry) entry;
                    if ((preset.name().equals(presetName))) {
                        restoredPreset = preset;
                        break;
                    }
                }
            }
            selectedPreset = restoredPreset != null ? restoredPreset : SerializerRegistry.OPENAI;
            // A model is rebuilt only when an id was saved, and its name falls back to the id: id
            // "tts-1" with no saved name gives a choice named "tts-1".
            String modelId = savedInstanceState.getString(STATE_MODEL_ID);
            String modelName;
            selectedModel = modelId != null
                    ? new OnlineTtsChoice(modelId,
                    (modelName = savedInstanceState.getString(STATE_MODEL_NAME)) == null ? modelId : modelName)
                    : null;
        }

        // Each row and button gets a TtsSettingsClickListener with its own index: 1 for the
        // service row, 2 for the model row, 3 for save, 4 for use model and 5 for remove. The
        // toolbar uses 0.
        serviceRow.setOnClickListener(new TtsSettingsClickListener(this, 1));
        modelRow.setOnClickListener(new TtsSettingsClickListener(this, 2));
        ((MaterialButton) findViewById(R.id.btnVoiceServiceSave)).setOnClickListener(new TtsSettingsClickListener(this, 3));
        ((MaterialButton) findViewById(R.id.btnVoiceServiceUseModel)).setOnClickListener(new TtsSettingsClickListener(this, 4));

        View removeCard = findViewById(R.id.cardVoiceServiceRemove);
        // The remove card shows only when loadConfig found a stored config at start.
        removeCard.setVisibility(m != null ? View.VISIBLE : View.GONE);
        findViewById(R.id.rowVoiceServiceRemove).setOnClickListener(new TtsSettingsClickListener(this, 5));

        // One shared listener watches only the URL and request fields. No listener is attached
        // here to key, instructions or manual voices.
        TextChangeListener valChangeListener = new TextChangeListener(2, this);
        urlField.addTextChangedListener(valChangeListener);
        requestField.addTextChangedListener(valChangeListener);
        // Run once so the sections and row values match the loaded or restored state before any
        // edit.
        refreshSectionVisibility();
    }

    /** Builds the message for a failed model check, with the failure's detail when it has one. */
    public static final String buildFailureMessage(OnlineTtsServiceActivity activity, int messageRes,
                                                   OnlineTtsConfig config, String key,
                                                   HttpException failure) {
        String message = activity.getString(messageRes);
        String detail = failure != null ? failure.detail : null;
        // A non-null detail for which wa3.C returns false is added after a blank line. The result
        // then goes through appendKeyWarning, so a missing needed key is named first.
        return activity.appendKeyWarning(detail != null && !wa3.C(detail)
                ? message + "\n\n" + detail : message, config, key);
    }

    /** Fills the model panel with one row per model, checking the selected one. */
    public static final void showModels(OnlineTtsServiceActivity activity, List models) {
        // Old rows, including a loading or error info row, are cleared first so repeated calls
        // never stack lists.
        activity.modelRows.removeAllViews();
        // An empty list shows a single no-results info row instead of an empty panel.
        if (models.isEmpty()) {
            activity.showInfoRow(activity.getString(R.string.audio_no_results), null);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        Iterator iterator = models.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            OnlineTtsChoice choice = (OnlineTtsChoice) iterator.next();
            // A divider goes between rows, never before the first: three models give row, divider,
            // row, divider, row.
            if (index > 0) {
                activity.modelRows.addView(inflater.inflate(R.layout.settings_row_divider, activity.modelRows, false));
            }
            View row = inflater.inflate(R.layout.settings_row_choice, activity.modelRows, false);
            TextView title = row.findViewById(R.id.tvRowTitle);
            String id = choice.id;
            title.setText(choice.name);
            TextView subtitle = row.findViewById(R.id.tvRowSubtitle);
            subtitle.setText(id);
            // The id is only shown when it differs from the display name.
            subtitle.setVisibility(Objects.equals(choice.name, id) ? View.GONE : View.VISIBLE);
            ImageView check = row.findViewById(R.id.ivCheck);
            OnlineTtsChoice selected = activity.selectedModel;
            // With no model chosen the compared id is null, so no check mark shows unless a
            // choice's id is also null.
            check.setVisibility(Objects.equals(selected != null ? selected.id : null, id) ? View.VISIBLE : View.GONE);
            // The click listener holds this row's choice, so a tap can act on that model.
            row.setOnClickListener(new MultiActionClickListener(12, activity, choice));
            activity.modelRows.addView(row);
            index++;
        }
    }

    /** Shows the model panel and loads the model list in the background. */
    public final void startModelCheck() {
        // The panel is shown before the job starts, so the loading row is visible while the list
        // loads.
        setLoading(true);
        showInfoRow(getString(R.string.audio_loading), null);
        // Any previous load job is sent cancel(null) before loadJob is replaced, so only the newest job
        // is referenced.
        Job old = loadJob;
        if (old != null) old.cancel(null);
        // The new job is launched through vz4.c with fr5.a(this) and an OnlineTtsModelCheck2 bound
        // to this activity.
        loadJob = vz4.c(fr5.a(this), null, null,
                new OnlineTtsModelCheck2(this, null), 3);
    }

    /** Shows only the form sections the current request needs and refreshes
     *  the service and model row values. */
    public final void refreshSectionVisibility() {
        // The field set is derived from a config built from the current form, so the visible
        // sections follow what the user has typed rather than what is stored.
        Set<ModelCapability> fields = RequestTemplateParser.findMatchingFields(buildConfigFromForm());
        findViewById(R.id.sectionVoiceServiceKey).setVisibility(fields.contains(ModelCapability.KEY) ? View.VISIBLE : View.GONE);
        findViewById(R.id.sectionVoiceServiceModel).setVisibility(fields.contains(ModelCapability.MODEL) ? View.VISIBLE : View.GONE);
        findViewById(R.id.sectionVoiceServiceInstructions).setVisibility(fields.contains(ModelCapability.INSTRUCTIONS) ? View.VISIBLE : View.GONE);
        TextView value = serviceRow.findViewById(R.id.tvRowValue);
        // Only OPENAI and ELEVENLABS are labelled. Any other preset calls d42.a() and returns
        // before the model row is updated.
        switch (selectedPreset) {
            case OPENAI:
                value.setText(getString(R.string.voice_service_preset_openai)); break;
            case ELEVENLABS:
                value.setText(getString(R.string.voice_service_preset_elevenlabs)); break;
            default: d42.a(); return;
        }
        // Show the chosen model's name, or "None" when no model is chosen.
        TextView modelValue = modelRow.findViewById(R.id.tvRowValue);
        OnlineTtsChoice m = selectedModel;
        // A chosen model whose name is null also shows None.
        modelValue.setText(m != null && m.name != null ? m.name : getString(R.string.voice_service_model_none));
    }

    /**
     * Builds a new snapshot of the form on each call, so callers always see the latest edits. The
     * URL and request go in as typed, instructions pass through wa3.Z, and manual voices through
     * wa3.H.
     */
    public final OnlineTtsConfig buildConfigFromForm() {
        return new OnlineTtsConfig(
                selectedPreset,
                urlField.getText().toString(),
                requestField.getText().toString(),
                selectedModel,
                wa3.Z(instructionsField.getText().toString()).toString(),
                wa3.H(manualVoicesField.getText().toString()));
    }

    /** Trimmed key field contents when the request needs a key, else "". */
    public final String currentKey() {
        // When KEY is not among the parsed fields the result is "", so a key left in the hidden
        // field is neither validated nor stored by saveConfig.
        return RequestTemplateParser.findMatchingFields(this.buildConfigFromForm())
                .contains(ModelCapability.KEY)
                ? (wa3.Z(keyField.getText().toString()).toString()) : "";
    }

    /** Swaps the form for the model panel and enables the back handler
     *  while the panel is shown. */
    public final void setLoading(boolean loading) {
        // The panel and the form are mutually exclusive: true shows the panel and hides the form,
        // save bar and divider, and false does the reverse.
        modelPanel.setVisibility(loading ? View.VISIBLE : View.GONE);
        formScroll.setVisibility(loading ? View.GONE : View.VISIBLE);
        saveBar.setVisibility(loading ? View.GONE : View.VISIBLE);
        saveDivider.setVisibility(loading ? View.GONE : View.VISIBLE);
        busyHandle.f(loading);
    }

    /**
     * setBusy, showModelPanel and setModelRequired are other entry points to setLoading with the
     * same effect.
     */
    public final void setBusy(boolean busy) {
        setLoading(busy);
    }

    /**
     * render, refreshForm, updateModelLabel, onModelSelected and refreshSaveState all end in
     * refreshSectionVisibility.
     */
    public final void render() {
        refreshSectionVisibility();
    }

    /** Replaces the model rows with a single non-clickable info row; the
     *  subtitle is hidden when the detail is blank. */
    public final void showInfoRow(String title, String detail) {
        // Clearing first keeps the panel to this one row and replaces any model list.
        modelRows.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        View row = inflater.inflate(R.layout.settings_row_choice, modelRows, false);
        ((TextView) row.findViewById(R.id.tvRowTitle)).setText(title);
        TextView subtitle = row.findViewById(R.id.tvRowSubtitle);
        subtitle.setText(detail == null ? "" : detail);
        subtitle.setVisibility(detail != null && !wa3.C(detail) ? View.VISIBLE : View.GONE);
        row.findViewById(R.id.ivCheck).setVisibility(View.GONE);
        // Not clickable, so tapping a status or error message selects nothing.
        row.setClickable(false);
        modelRows.addView(row);
    }

    /** Shows the save progress and disables the form while saving. */
    public final void setSaving(boolean saving) {
        MaterialButton saveButton = findViewById(R.id.btnVoiceServiceSave);
        boolean enabled = !saving;
        saveButton.setEnabled(enabled);
        // The label is blanked while saving so the progress indicator shows in its place, and the
        // views below are disabled and re-enabled together.
        saveButton.setText(saving ? "" : getString(R.string.btn_save));
        findViewById(R.id.progressVoiceServiceSave).setVisibility(saving ? View.VISIBLE : View.GONE);
        // Eight views are toggled: the five text fields named, both selection rows and the remove
        // row.
        Iterator iterator = y30.f(new View[]{urlField, keyField, instructionsField, requestField,
                manualVoicesField, serviceRow, modelRow, findViewById(R.id.rowVoiceServiceRemove)}).iterator();
        while (iterator.hasNext()) {
            ((View) iterator.next()).setEnabled(enabled);
        }
    }

    /** Maps a validation issue to its message. */
    public static int issueMessageRes(ExtractionFailure issue) {
        // Five issues map to their own strings; any other value calls d42.a() before the method
        // returns 0.
        switch (issue) {
            case BAD_URL: return R.string.voice_service_issue_bad_url;
            case NO_TEXT: return R.string.voice_service_issue_no_text;
            case TEXT_IN_HEADER: return R.string.voice_service_issue_text_in_header;
            case HEADER_NOT_ASCII: return R.string.voice_service_issue_header_not_ascii;
            case NO_MODEL: return R.string.voice_service_issue_no_model;
            default: d42.a();
        }
        return 0;
    }

    /** Shows a save blocker in an alert with a single OK button. */
    public final void showSaveError(String message) {
        // The OK button gets no action of its own.
        OverlayAlertBuilder builder = new OverlayAlertBuilder(this);
        builder.title = getString(R.string.voice_service_cannot_save_title);
        builder.message = message;
        OverlayAlertBuilder.addButtonDefaults(builder, getString(R.string.btn_ok), null, 2);
        builder.build();
    }

    /** Validates and saves the config. Voices already mapped elsewhere are
     *  confirmed with the user first unless confirmedTakenVoices is set. */
    public final void saveConfig(boolean confirmedTakenVoices) {
        // The config and key are read once here and serve validation, the taken-voice check and
        // the write, so every step sees the same input.
        OnlineTtsConfig m = buildConfigFromForm();
        String key = currentKey();
        // Only the issue picked by x30.D from the validator's result is shown, and null lets the
        // save go on. Validation runs before the taken-voice prompt, so the prompt never appears
        // for an invalid form.
        ExtractionFailure issue = (ExtractionFailure) x30.D(RequestTemplateParser.INSTANCE.validateTemplate(m, key));
        if (issue != null) {
            showSaveError(getString(issueMessageRes(issue)));
            return;
        }

        // A true flag skips this prompt entirely and goes straight to the write.
        if (!confirmedTakenVoices) {
            Map takenVoices = TtsModelRepository.findTakenVoices(prefs, m);
            // An empty map means no voices clash, and the write proceeds without asking.
            if (!takenVoices.isEmpty()) {
                String voiceList = x30.I(takenVoices.entrySet(), "\n", null, null,
                        new IndexedFunction(15), 30);
                OnlineTtsChoice modelChoice = m.model;
                String modelName = modelChoice != null ? modelChoice.name : null;
                // A missing model name leaves an empty string in the message, so formatting still
                // has an argument.
                String body = getString(R.string.voice_service_voices_not_taken_message,
                        modelName != null ? modelName : "");
                OverlayAlertBuilder alert = new OverlayAlertBuilder(this);
                alert.title = getString(R.string.voice_service_voices_not_taken_title);
                alert.message = body + "\n\n" + voiceList;
                // Save anyway carries TtsServiceCallback(this, 2) and the accent colours, while
                // Cancel has no action. Either way this call returns without writing.
                OverlayAlertBuilder.addStyledButtonDefaults(alert, getString(R.string.llm_prompt_save_anyway),
                        ThemeUtilsKt.getThemeColor(this, R.attr.ptAccent), ThemeUtilsKt.getThemeColor(this, R.attr.ptAccentOn),
                        null, new TtsServiceCallback(this, 2), 8);
                OverlayAlertBuilder.addButtonDefaults(alert, getString(R.string.btn_cancel), null, 2);
                alert.build();
                return;
            }
        }

        // The normalized config is what gets encoded and also what identity and taken voices are
        // checked against, so all three agree.
        OnlineTtsConfig normalized = m.normalized();
        OnlineTtsConfig stored = TtsModelRepository.loadConfig(prefs);
        // Voice mappings to drop; none when the saved config belongs to another service.
        Iterable staleVoices;
        // When the stored config has another identity, no voice mappings are dropped. When the
        // identity matches or nothing is stored, the taken voices' keys are removed in the write.
        if (stored != null && !stored.identity().equals(normalized.identity())) {
            staleVoices = Collections.emptySet();
        } else {
            staleVoices = TtsModelRepository.findTakenVoices(prefs, normalized).keySet();
        }
        String json = Json.Default.encodeToString((KSerializer) OnlineTtsConfig.Companion.serializer(), normalized);
        String trimmedKey = wa3.Z(key).toString();
        String storedKey;
        // An empty key is stored as "" without encryption. A non-empty key must encrypt, or the
        // save stops before anything is written and the old config and key stay in place.
        if (trimmedKey.length() == 0) {
            storedKey = "";
        } else {
            storedKey = SecureStore.encrypt("online_tts_api_key", trimmedKey);
            if (storedKey == null) {
                showSaveError(getString(R.string.voice_service_key_not_stored));
                return;
            }
        }
        // Both locks are held, WRITE_LOCK outside CACHE, so the config, the key and the voice
        // removals go into one editor. Other code that takes both must keep this order to avoid
        // deadlock.
        synchronized (AppSettings.WRITE_LOCK) {
            synchronized (AppSettings.CACHE) {
                SharedPreferences.Editor editor = prefs.preferences.edit();
                editor.putString("online_tts_config", json);
                editor.putString("online_tts_api_key", storedKey);
                for (Category2 slot : (Iterable<Category2>) staleVoices) {
                    editor.remove(AppSettings.voiceKey(slot));
                }
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so no result is checked here.
                editor.apply();
                // The cached key entry is removed inside the CACHE lock, after the new value is in
                // the editor.
                AppSettings.CACHE.remove("online_tts_api_key");
            }
        }
        // Reached only after a write; every error or prompt path above returns before it.
        setResult(RESULT_OK);
        finish();
    }

    /** Prefixes the message with a no-key hint when the request needs a key
     *  and none was entered. */
    public final String appendKeyWarning(String toastMessage, OnlineTtsConfig m, String key) {
        // Example: with KEY needed and key "", "Unauthorized" becomes the no-key hint, a blank
        // line, then "Unauthorized". A non-empty key, or a request without KEY, returns the
        // message unchanged.
        if (key.length() == 0
                && RequestTemplateParser.findMatchingFields(m).contains(ModelCapability.KEY)) {
            return getString(R.string.voice_service_no_key_entered) + "\n\n" + toastMessage;
        }
        return toastMessage;
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The flag comes from the panel's visibility in onSaveInstanceState. When it is true the
        // model check is rerun, which shows the panel again and reloads the list rather than
        // restoring the old rows.
        if (savedInstanceState.getBoolean(STATE_MODEL_PANEL_VISIBLE)) startModelCheck();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PRESET, selectedPreset.name());
        OnlineTtsChoice m = selectedModel;
        // The id and name are saved separately, and as null when no model is chosen, matching how
        // onContentReady rebuilds the choice.
        outState.putString(STATE_MODEL_ID, m != null ? m.id : null);
        OnlineTtsChoice k = selectedModel;
        outState.putString(STATE_MODEL_NAME, k != null ? k.name : null);
        outState.putBoolean(STATE_MODEL_PANEL_VISIBLE, modelPanel.getVisibility() == View.VISIBLE);
    }

    /**
     * stableFlag below equals DEFAULT_FLAGS, so both are 0, while STABLE_FLAG is 8.
     */
    public static final int DEFAULT_FLAGS = 0;

    public static final int STABLE_FLAG = 8;
    public static final int REQUEST_CODE = 0;

    public final void showModelPanel(boolean shown) {
        setLoading(shown);
    }

    /**
     * This overload starts a model check; saveService(boolean) is the one that saves.
     */
    public final void saveService() {
        startModelCheck();
    }

    public final OnlineTtsConfig buildConfig() {
        return buildConfigFromForm();
    }

    public final String getApiKey() {
        return currentKey();
    }

    /**
     * errorMessageRes, showError(String), showModelError, setTesting and setChecking forward
     * unchanged to issueMessageRes, showSaveError or setSaving.
     */
    public static int errorMessageRes(ExtractionFailure issue) {
        return issueMessageRes(issue);
    }

    public final void showError(String message) {
        showSaveError(message);
    }

    public final void setTesting(boolean testing) {
        setSaving(testing);
    }

    public final void updateModelLabel() {
        refreshSectionVisibility();
    }

    public static final int stableFlag = DEFAULT_FLAGS;

    /**
     * applyChanges and saveService(boolean) pass the flag to saveConfig unchanged.
     */
    public final void applyChanges(boolean confirmedTakenVoices) {
        saveConfig(confirmedTakenVoices);
    }

    public final void refreshForm() {
        render();
    }

    /** Called on each edit of the form's text fields. */
    public final void refreshSaveState() {
        refreshSectionVisibility();
    }

    /** The chosen preset, whose model ids the model check prefers. */
    public final SerializerRegistry getModelPrefs() {
        return selectedPreset;
    }

    /** Shows or clears the checking state of a save. */
    public final void setChecking(boolean checking) {
        setSaving(checking);
    }

    /** With no model to pick, shows the model panel so the user chooses one. */
    public final void setModelRequired(boolean required) {
        setLoading(required);
    }

    /**
     * Forwards to showModels, so an empty list still shows the no-results row.
     */
    public static final void showModelList(OnlineTtsServiceActivity activity, List<OnlineTtsChoice> models) {
        showModels(activity, models);
    }

    public final void onModelSelected() {
        refreshSectionVisibility();
    }

    public final void saveService(boolean confirmedTakenVoices) {
        saveConfig(confirmedTakenVoices);
    }

    public final void showModelError(String message) {
        showSaveError(message);
    }

    /**
     * Same result as buildFailureMessage, including the key warning.
     */
    public static final String formatServiceMessage(OnlineTtsServiceActivity activity, int messageRes,
                                                    OnlineTtsConfig config, String key, HttpException failure) {
        return buildFailureMessage(activity, messageRes, config, key, failure);
    }

    /**
     * readConfig and buildConfig return a new form snapshot on each call.
     */
    public final OnlineTtsConfig readConfig() {
        return buildConfigFromForm();
    }

    /** The entered API key (empty when the request needs none). */
    public final String readVoiceName() {
        return currentKey();
    }

    /** Shows a load failure as the model panel's info row. */
    public final void showError(String title, String detail) {
        // Unlike showError(String), this overload puts the message in the model panel instead of
        // an alert.
        showInfoRow(title, detail);
    }

    /**
     * The hint depends only on the key being empty and the config needing KEY.
     */
    public final String withServiceDetails(String message, OnlineTtsConfig config, String key) {
        return appendKeyWarning(message, config, key);
    }
}
