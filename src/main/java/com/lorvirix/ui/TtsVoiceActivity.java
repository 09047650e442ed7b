/*
 * Shows and edits text-to-speech settings for one language: a voice-service section, an on-device
 * voice section, a speed slider, two auto-play switches and a recordings list. onCreate resolves
 * the language and the current voice selection, binds the fixed sections and ends with
 * refreshService. rebuildVoiceRows and rebuildServiceRows each clear their container and redraw
 * every row from selectedVoice, voices, ttsEngineAvailable and serviceState, so those fields must
 * be updated before a rebuild. openServiceSettings records the service identity and a flag;
 * onResume checks both on return to decide whether an online selection survives. The service and
 * voice jobs are each cancelled before being replaced, and onPause stops sample playback and
 * speech.
 */
package com.lorvirix.ui;

import kotlinx.coroutines.Job;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.Voice;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorvirix.R;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.AnkiDeckApi;
import unnamed.AppCoroutine;
import unnamed.ArrayHelpers;
import unnamed.AudioScope;
import unnamed.CallbackClickListener;
import unnamed.CancellableJob;
import unnamed.CancellableJob2;
import unnamed.CaptureLifecycleHelper;
import unnamed.Category2;
import unnamed.CheckedChangeAdapter;
import unnamed.Checks;
import unnamed.CoroutineBuilders;
import unnamed.DeviceVoice;
import unnamed.EmptyList2;
import unnamed.HostActivity;
import unnamed.HyMt2ModelSupport;
import unnamed.LauncherCallback;
import unnamed.LifecycleScopes;
import unnamed.ListBuilders;
import unnamed.ListOps;
import unnamed.ModelRequest;
import unnamed.OnlineTtsChoice;
import unnamed.OnlineTtsConfig;
import unnamed.OnlineVoice;
import unnamed.RecordingsController;
import unnamed.RegisteredLauncher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.ResultContract;
import unnamed.ResumableTask;
import unnamed.RowAction;
import unnamed.ey0;
import unnamed.SampleAudioPlayer;
import unnamed.ServiceLoadFailed;
import unnamed.ServiceNotConfigured;
import unnamed.ServiceState;
import unnamed.ServiceVoicesLoaded;
import unnamed.VoiceServiceState;
import unnamed.SpeechEngineHelper;
import unnamed.SpeechUnit;
import unnamed.SpeedSliderBinder;
import unnamed.StringChecks;
import unnamed.ThemeUtilsKt;
import unnamed.ThrowHelper;
import unnamed.ToggleCallback;
import unnamed.Transformer;
import unnamed.ToggleClickListener;
import unnamed.TtsModelRepository;
import unnamed.TtsPrefsListener;
import unnamed.TtsVoiceActions;
import unnamed.TtsVoiceClicks;
import unnamed.ViewListeners;
import unnamed.ViewRegistry;
import unnamed.VoiceErrorDialogs;
import unnamed.VoiceLabel;
import unnamed.VoiceRowAction;
import unnamed.VoiceSampleText;
import unnamed.VoiceSelection;

/**
 * Text-to-speech settings for one language: voice service rows, on-device
 * voice rows, speed slider, auto-play toggles and saved recordings.
 *
 * The language comes from the "lang" extra, defaulting to the language saved
 * in the preferences.
 */
public final class TtsVoiceActivity extends HostActivity {

    /**
     * Both are 0, set in the static block at the end of the class; initState copies DEFAULT_INDEX.
     */
    public static final int DEFAULT_INDEX;
    public static final int initState;
    /** DEFAULT_INDEX under the name the settings screen reads it. */
    public static final int SCREEN_ID = 0;
    public static final int $stable = 8;

    /**
     * Bundle keys for the restored state. onSaveInstanceState writes the same literal strings, so
     * a key changed here must also be changed there, or onCreate will read nothing back.
     */
    private static final String STATE_SELECTED_DEVICE_VOICE = "selected_device_voice";
    private static final String STATE_SELECTED_ONLINE_ID = "selected_online_id";
    private static final String STATE_SELECTED_ONLINE_NAME = "selected_online_name";
    private static final String STATE_AWAITING_SERVICE_PAGE = "awaiting_service_page";
    private static final String STATE_SERVICE_IDENTITY = "service_identity_at_launch";

    /**
     * Preferences handle loaded in onCreate; every read of the voice config or of the saved voice
     * goes through it, and several methods throw if it is still unset.
     */
    public AnkiDeckApi prefs;
    /**
     * Language being edited: the parsed "lang" extra, or the saved language when the extra is
     * missing or does not parse.
     */
    public Category2 lang;
    /**
     * Containers that the two rebuild methods clear and refill; both are set in onCreate before
     * the first refreshService.
     */
    public LinearLayout voiceRows;
    public LinearLayout serviceRows;
    /** The voice currently selected for this language. */
    public VoiceSelection selectedVoice = new DeviceVoice(null);
    /** Identity of the configured voice service when its settings page was
     *  opened ({@link OnlineTtsConfig#getCacheKey}); compared on return. */
    public String serviceIdentityAtLaunch;
    /** True while the voice-service page is open, so resume can react to the
     *  return from it. */
    public boolean awaitingServicePage;
    /** Job loading the voice service's voices; cancelled and replaced on each refresh. */
    public Job serviceJob;
    /**
     * Load state of the voice-service section. rebuildServiceRows handles ServiceNotConfigured,
     * typeTagEight (set by refreshService while loading), ServiceLoadFailed and
     * ServiceVoicesLoaded, and raises an assertion error for any other state.
     */
    public VoiceServiceState serviceState = ServiceNotConfigured.INSTANCE;
    /**
     * When false, rebuildVoiceRows shows a single no-engine row instead of any voice choices.
     */
    public boolean ttsEngineAvailable = true;
    /**
     * On-device voices listed by rebuildVoiceRows: one choice row each, in list order, after the
     * default row. The list is empty until it is filled.
     */
    public List voices = EmptyList2.INSTANCE;
    /**
     * Job started by applySelectedVoice; it is cancelled before a new one starts and in onPause.
     */
    public Job voiceJob;
    /** Saved-recordings section for this language, refreshed on resume. */
    public RecordingsController recordings;
    /**
     * Title of the on-device voices group header. It is kept as a field, unlike the other group
     * titles, which are set once in onCreate.
     */
    public TextView voicesHeader;
    /**
     * Launcher built in the constructor with an OpenDocument contract; results from picking a
     * document go to the LauncherCallback created there.
     */
    public final ActivityResultLauncher resultLauncher;

    public TtsVoiceActivity() {
        super();
        // Registration happens at construction, before the activity can reach STARTED. The
        // AndroidX Activity Result API requires that order.
        ActivityResultContract contract = new ActivityResultContracts.OpenDocument(
            );
        this.resultLauncher = 
            this.registerLauncher(new LauncherCallback(26, this), contract);
    }

    /**
     * Builds the request used to play a sample: the language's sample text, the activity's lang
     * and SpeechUnit.WORD, with the other arguments null. It reads lang, so it may only be called
     * after onCreate has set it.
     */
    public static final ModelRequest buildSampleRequest(TtsVoiceActivity activity) {
        String sampleText = VoiceSampleText.sampleFor(activity.lang);
        return new ModelRequest(sampleText, null, activity.lang, SpeechUnit.WORD, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Themes are applied before super.onCreate and setContentView so the inflated views pick
        // them up.
        ThemeUtilsKt.applyTheme(this);
        ThemeUtilsKt.applyWindowTheme(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tts_voice);
        
        final View content = (View) this.findViewById(android.R.id.content);
        ThrowHelper insetsListener = new ThrowHelper(26);
        WeakHashMap viewMap = ViewRegistry.views;
        // Installs the window-insets listener on the root content view.
        ViewListeners.setInsetsListener(content, insetsListener);

        TtsModelRepository repository = TtsModelRepository.INSTANCE;
        this.prefs = TtsModelRepository.getPrefs(this);

        // If the extra is missing, or parseLanguage gives null for it, lang falls back to the
        // language saved in preferences.
        String langCode = this.getIntent().getStringExtra("lang");
        Category2 parsed = null;
        if (langCode != null) {
            Category2.Companion.getClass();
            Category2 fromIntent = CaptureLifecycleHelper.parseLanguage(langCode);

            parsed = fromIntent;
        }
        Category2 language = parsed;
        if (language == null) {
            AnkiDeckApi appPrefs = this.prefs;
            language = appPrefs.getLanguage();
        }
        this.lang = language;
        VoiceSelection selection;
        // Restored state wins over preferences. An online id in the bundle means an online voice
        // was selected. Otherwise the bundle's device voice name is used; a null name means the
        // default voice. Without a bundle, the voice saved for the language is loaded.
        if (savedInstanceState != null) {
            final String onlineId = savedInstanceState.getString(STATE_SELECTED_ONLINE_ID);
            if (onlineId != null) {
                // Without a configured voice service, a restored online selection
                // falls back to the voice saved for the language.
                final String name = savedInstanceState.getString(STATE_SELECTED_ONLINE_NAME);
                // The name falls back to the id when the bundle holds no name, so the row still
                // has a title.
                final String displayName = (name != null) ? name : onlineId;
                AnkiDeckApi configPrefs = this.prefs;
                OnlineTtsConfig config = TtsModelRepository.getConfig(configPrefs);
                if (config == null) {
                    AnkiDeckApi voicePrefs = this.prefs;
                    Category2 currentLang = this.lang;
                    selection = voicePrefs.voiceFor(currentLang);
                } else {
                    OnlineTtsChoice choice = new OnlineTtsChoice(onlineId, displayName);
                    selection = new OnlineVoice(choice);
                }
            }
            else {
                selection = new DeviceVoice(savedInstanceState.getString(STATE_SELECTED_DEVICE_VOICE));
            
            }
        }
        else {
            final AnkiDeckApi voicePrefs = this.prefs;
            selection = voicePrefs.voiceFor(language);
        }
        this.selectedVoice = selection;
        // Restoring the flag and the identity lets onResume still run its comparison when the
        // activity is recreated while the service page was open.
        this.awaitingServicePage = (savedInstanceState != null) && savedInstanceState.getBoolean(STATE_AWAITING_SERVICE_PAGE);
        this.serviceIdentityAtLaunch = ((savedInstanceState != null) ? savedInstanceState.getString(STATE_SERVICE_IDENTITY) : null);
        View view = this.findViewById(R.id.serviceRows);
        // getClass() on a null view throws a NullPointerException, so a missing id fails here
        // instead of at first use.
        view.getClass();
        this.serviceRows = (LinearLayout) view;
        View view2 = this.findViewById(R.id.voiceRows);
        view2.getClass();
        this.voiceRows = (LinearLayout) view2;
        Toolbar toolbar = (MaterialToolbar) this.findViewById(R.id.toolbar);
        toolbar.setTitle((CharSequence)this.getString(R.string.settings_cell_tts));
        toolbar.setNavigationOnClickListener(new TtsVoiceClicks(this, 1));
        View headerView = this.findViewById(R.id.headerRecordings);
        View view3 = headerView.findViewById(R.id.tvGroupTitle);
        ((TextView)view3).setText(this.getString(R.string.tts_recordings_section_header));
        View headerView2 = this.findViewById(R.id.headerService);
        View view4 = headerView2.findViewById(R.id.tvGroupTitle);
        ((TextView)view4).setText(this.getString(R.string.audio_source_voice_service_name));
        View headerView3 = this.findViewById(R.id.headerVoices);
        View view5 = headerView3.findViewById(R.id.tvGroupTitle);
        view5.getClass();
        this.voicesHeader = (TextView)view5;
        this.voicesHeader.setText(this.getString(R.string.audio_source_tts_name));
        final MaterialButton materialButton = (MaterialButton) this.findViewById(R.id.btnSave);
        materialButton.setOnClickListener(new TtsVoiceClicks(this, 0));
        final float[] speedRange = SpeedSliderBinder.SPEED_RANGE;
        View section = this.findViewById(R.id.speedSection);
        section.getClass();
        AnkiDeckApi sliderPrefs = this.prefs;
        // The speed slider reads and writes through the preferences handle and reports to a
        // TtsVoiceActions callback.
        SpeedSliderBinder.bind(section, sliderPrefs, new TtsVoiceActions(this, 1));
        final View headerView4 = this.findViewById(R.id.headerAutoPlay);
        final View onlineServicesSpinner = headerView4.findViewById(R.id.tvGroupTitle);
        ((TextView)onlineServicesSpinner).setText(this.getString(R.string.tts_auto_play_header));
        // Each switch starts from its saved flag (false when never set) and reports toggles to its
        // own TtsPrefsListener.
        this.bindSwitchRow(R.id.rowAutoPlayWords, R.string.tts_auto_play_words_title, R.string.tts_auto_play_words_subtitle, this.prefs.preferences.getBoolean("auto_play_words", false), new TtsPrefsListener(this, 0));
        this.bindSwitchRow(R.id.rowAutoPlayOriginal, R.string.tts_auto_play_original_title, R.string.tts_auto_play_original_subtitle, this.prefs.preferences.getBoolean("auto_play_original", false), new TtsPrefsListener(this, 1));
        final LinearLayout recordingRows = (LinearLayout) this.findViewById(R.id.recordingRows);
        recordingRows.getClass();
        final TtsVoiceActions onlineTtsFatalListener25 = new TtsVoiceActions(this, 2);
        // The recordings controller is wired field by field before it is stored. onResume
        // refreshes it, and changes go to a TtsVoiceActions callback.
        final RecordingsController mView = new RecordingsController();
        mView.activity = this;
        mView.container = recordingRows;
        mView.onChanged = onlineTtsFatalListener25;
        this.recordings = mView;
        // This job is launched in the lifecycle scope but not stored, so neither onPause nor
        // refreshService cancels it.
        CoroutineBuilders.launch(LifecycleScopes.scopeOf(this), null, null, new AppCoroutine(this, null, 20), 3);
        // Called last because it needs prefs and serviceRows, both set above.
        this.refreshService();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        final RecordingsController recordings = this.recordings;
        if (recordings != null) {
            // Recordings are refreshed on every resume; only a return from the service page goes
            // on to check the selection.
            recordings.refresh();
            if (!this.awaitingServicePage) {
                return;
            }
            // The flag is cleared first so later resumes, for example after switching to another
            // app, do not repeat the check.
            this.awaitingServicePage = false;
            final TtsModelRepository repository = TtsModelRepository.INSTANCE;
            final AnkiDeckApi prefs = this.prefs;
            final OnlineTtsConfig config = TtsModelRepository.getConfig(prefs);
            // Only an online selection can be invalidated by a service change; a device selection
            // just gets a refreshService.
            final VoiceSelection selectedVoice = this.selectedVoice;
            OnlineVoice onlineVoice = null;
            if (selectedVoice instanceof OnlineVoice) {
                onlineVoice = (OnlineVoice)selectedVoice;
            }
            OnlineTtsChoice selectedChoice;
            if (onlineVoice != null) {
                selectedChoice = onlineVoice.choice;
            }
            else {
                selectedChoice = null;
            }
            if (selectedChoice != null) {
                // The selection is kept when the service identity is unchanged and the voice is
                // still allowed. It is replaced by the language's saved voice when the identity
                // changed, or when the id is in the preset catalog but missing from
                // config.getVoices(). Example: identity A at launch and A now, with x in the
                // catalog and in getVoices(), keeps x; identity A then B resets to the saved
                // voice.
                if (Checks.areEqual((config != null) ? config.getCacheKey() : null, this.serviceIdentityAtLaunch)) {
                    // Equal keys with no config mean there was no service before or now, so the
                    // selection is left alone.
                    if (config == null) {
                        this.refreshService();
                        return;
                    }
                    String selectedId = selectedChoice.id;
                    selectedId.getClass();
                    // An id outside the preset catalog is never dropped here; only a catalog voice
                    // missing from the configured voices is.
                    if (!((List)config.preset.getCatalog().voiceIds).contains(selectedId) || config.getVoices().contains(selectedId)) {
                        this.refreshService();
                        return;
                    }
                }
                final AnkiDeckApi prefs2 = this.prefs;
                if (prefs2 == null) {
                    Checks.throwUninitialized("prefs");
                    throw null;
                }
                final Category2 lang = this.lang;
                if (lang == null) {
                    Checks.throwUninitialized("lang");
                    throw null;
                }
                // The saved voice replaces the online choice, and the device rows are redrawn so
                // the matching row shows checked. The service rows are redrawn by refreshService
                // below.
                this.selectedVoice = prefs2.voiceFor(lang);
                this.rebuildVoiceRows();
            }
            this.refreshService();
            return;
        }
        Checks.throwUninitialized("recordings");
        throw null;
    }

    /**
     * Redraws the on-device voice section. Without an engine it shows one navigation row.
     * Otherwise it shows a default row and then one choice row per voice, so three voices give
     * four rows with three dividers between them.
     */
    public final void rebuildVoiceRows() {
        final LinearLayout voiceRows = this.voiceRows;
        if (voiceRows == null) {
            Checks.throwUninitialized("voiceRows");
            throw null;
        }
        voiceRows.removeAllViews();
        if (!this.ttsEngineAvailable) {
            final LinearLayout voiceRows2 = this.voiceRows;
            if (voiceRows2 != null) {
                final String string = this.getString(R.string.tts_no_engine_row_title);
                string.getClass();
                this.addNavRow(voiceRows2, string, this.getString(R.string.tts_no_engine_row_subtitle), new TtsVoiceActions(this, 0));
                return;
            }
            Checks.throwUninitialized("voiceRows");
            throw null;
        }
        else {
            final VoiceSelection selectedVoice = this.selectedVoice;
            DeviceVoice deviceVoice = null;
            if (selectedVoice instanceof DeviceVoice) {
                deviceVoice = (DeviceVoice)selectedVoice;
            }
            final LinearLayout voiceRows3 = this.voiceRows;
            if (voiceRows3 == null) {
                Checks.throwUninitialized("voiceRows");
                throw null;
            }
            final String string2 = this.getString(R.string.tts_voice_default);
            string2.getClass();
            final String string3 = this.getString(R.string.tts_voice_default_subtitle);
            // The default row is checked only for a device selection with no voice name; an online
            // selection checks no row in this section.
            final boolean b = deviceVoice != null && deviceVoice.voiceName == null;
            final TtsVoiceActions onClick = new TtsVoiceActions(this, 3);
            this.addChoiceRow(voiceRows3, string2, string3, b, onClick);
            for (int index = 0; index < this.voices.size(); ++index) {
                Object value = this.voices.get(index);
                final Voice voice = (Voice)value;
                // The label gets the whole list and the index, not just the voice, so a title and
                // subtitle can depend on the other voices listed.
                final VoiceLabel description = HyMt2ModelSupport.voiceDescription(this, this.voices, index);
                final LinearLayout voiceRows4 = this.voiceRows;
                if (voiceRows4 != null) {
                    final VoiceRowAction action = new VoiceRowAction(24, this, voice);
                    // Checked when the selected device voice name equals this voice's name.
                    this.addChoiceRow(voiceRows4, description.title, description.subtitle, Checks.areEqual((deviceVoice != null) ? deviceVoice.voiceName : null, voice.getName()), action);
                }
                else {
                    Checks.throwUninitialized("voiceRows");
                    throw null;
                }
            }
        }
    }

    /**
     * Redraws the voice-service section from serviceState and selectedVoice: choice rows, then a
     * status row, then a settings row. When no service is configured it shows only a connect row.
     */
    public final void rebuildServiceRows() {
        final LinearLayout serviceRows = this.serviceRows;
        if (serviceRows != null) {
            serviceRows.removeAllViews();
            final VoiceServiceState serviceState = this.serviceState;
            if (!(serviceState instanceof ServiceNotConfigured)) {
                final VoiceSelection selectedVoice = this.selectedVoice;
                OnlineVoice onlineVoice = null;
                if (selectedVoice instanceof OnlineVoice) {
                    onlineVoice = (OnlineVoice)selectedVoice;
                }
                OnlineTtsChoice selectedChoice;
                if (onlineVoice != null) {
                    selectedChoice = onlineVoice.choice;
                }
                else {
                    selectedChoice = null;
                }
                // Only a loaded state supplies voices; the loading and failed states start from an
                // empty list.
                ServiceVoicesLoaded loaded;
                if (serviceState instanceof ServiceVoicesLoaded) {
                    loaded = (ServiceVoicesLoaded)serviceState;
                }
                else {
                    loaded = null;
                }
                List choices;
                if (loaded != null) {
                    choices = loaded.voices;
                }
                else {
                    choices = null;
                }
                if (choices == null) {
                    choices = EmptyList2.INSTANCE;
                }
                // Example: loaded voices a and b with c selected give rows c, a, b, with c
                // checked. With b selected, the rows are a, b, with b checked.
                if (selectedChoice != null) {
                    // The selected voice stays listed even when the service does not offer it.
                    boolean listed = false;
                    final Iterator listedIterator = choices.iterator();
                    while (listedIterator.hasNext()) {
                        if (Checks.areEqual(((OnlineTtsChoice)listedIterator.next()).id, selectedChoice.id)) {
                            listed = true;
                            break;
                        }
                    }
                    if (!listed) {
                        choices = ListOps.concat(ListBuilders.listOf(selectedChoice), choices);
                    }
                }
                final Iterator iterator = choices.iterator();
                while (iterator.hasNext()) {
                    final OnlineTtsChoice onlineTtsChoice = (OnlineTtsChoice)iterator.next();
                    final LinearLayout serviceRows2 = this.serviceRows;
                    if (serviceRows2 != null) {
                        final String name = onlineTtsChoice.name;
                        final boolean checked = Checks.areEqual((selectedChoice != null) ? selectedChoice.id : null, onlineTtsChoice.id);
                        final VoiceRowAction action = new VoiceRowAction(25, this, onlineTtsChoice);
                        this.addChoiceRow(serviceRows2, name, null, checked, action);
                    }
                    else {
                        Checks.throwUninitialized("serviceRows");
                        throw null;
                    }
                }
                // typeTagEight is the state refreshService sets just before launching the load, so
                // it gets a non-clickable loading row.
                if (Checks.areEqual(serviceState, CaptureLifecycleHelper.typeTagEight)) {
                    final LinearLayout serviceRows3 = this.serviceRows;
                    if (serviceRows3 == null) {
                        Checks.throwUninitialized("serviceRows");
                        throw null;
                    }
                    final String string = this.getString(R.string.audio_loading);
                    string.getClass();
                    this.addTappableRow(serviceRows3, string, null, null);
                }
                else if (serviceState instanceof ServiceLoadFailed) {
                    final LinearLayout serviceRows4 = this.serviceRows;
                    if (serviceRows4 == null) {
                        Checks.throwUninitialized("serviceRows");
                        throw null;
                    }
                    final String string2 = this.getString(R.string.audio_error_loading);
                    string2.getClass();
                    // The failed row's subtitle is the error turned into a message, and this row
                    // is the only status row with a click action.
                    this.addTappableRow(serviceRows4, string2, VoiceErrorDialogs.errorMessage(this, ((ServiceLoadFailed)serviceState).error, true, null), new TtsVoiceActions(this, 5));
                }
                else if (serviceState instanceof ServiceVoicesLoaded) {
                    // Checked after any prepend, so the no-voices row appears only when the
                    // service returned none and no online voice is selected.
                    if (choices.isEmpty()) {
                        final LinearLayout serviceRows5 = this.serviceRows;
                        if (serviceRows5 == null) {
                            Checks.throwUninitialized("serviceRows");
                            throw null;
                        }
                        final String string3 = this.getString(R.string.voice_service_no_voices);
                        string3.getClass();
                        this.addTappableRow(serviceRows5, string3, null, null);
                    }
                }
                else if (!Checks.areEqual(serviceState, ServiceNotConfigured.INSTANCE)) {
                    ThrowHelper.throwAssertionError();
                    return;
                }
                // Every configured state ends with a settings navigation row.
                final TtsModelRepository repository = TtsModelRepository.INSTANCE;
                final AnkiDeckApi prefs = this.prefs;
                if (prefs != null) {
                    final OnlineTtsConfig config = TtsModelRepository.getConfig(prefs);
                    final LinearLayout serviceRows6 = this.serviceRows;
                    if (serviceRows6 != null) {
                        final String string4 = this.getString(R.string.voice_service_settings_row);
                        string4.getClass();
                        String host = null;
                        if (config != null) {
                            host = config.getHost();
                        }
                        OnlineTtsChoice configuredVoice = (config != null) ? config.model : null;
                        String voiceName;
                        if (configuredVoice != null) {
                            voiceName = configuredVoice.name;
                        }
                        else {
                            voiceName = null;
                        }
                        // The subtitle is built from whichever of host and configured voice name
                        // are non-null, joined with " · ". Example: host h and voice v give "h ·
                        // v"; host h alone gives "h". If both are null the result is blank, and
                        // the row gets no subtitle.
                        final String[] elements = { host, voiceName };
                        final String joined = ListOps.join(ArrayHelpers.nonNullList(elements), " · ", null, null, null, 62);
                        String subtitle = null;
                        if (!StringChecks.isBlank(joined)) {
                            subtitle = joined;
                        }
                        final TtsVoiceActions onClick = new TtsVoiceActions(this, 6);
                        this.addNavRow(serviceRows6, string4, subtitle, onClick);
                    }
                    else {
                        Checks.throwUninitialized("serviceRows");
                        throw null;
                    }
                }
                else {
                    Checks.throwUninitialized("prefs");
                    throw null;
                }
            }
            else {
                // With no service configured, the section is a single navigation row with the
                // connect title and subtitle.
                final LinearLayout serviceRows7 = this.serviceRows;
                if (serviceRows7 != null) {
                    final String string5 = this.getString(R.string.voice_service_connect_title);
                    string5.getClass();
                    final String string6 = this.getString(R.string.voice_service_connect_subtitle);
                    final TtsVoiceActions onClick2 = new TtsVoiceActions(this, 4);
                    this.addNavRow(serviceRows7, string5, string6, onClick2);
                    return;
                }
                Checks.throwUninitialized("serviceRows");
                throw null;
            }
        }
        else {
            Checks.throwUninitialized("serviceRows");
            throw null;
        }
    }

    /**
     * Adds a selectable row: a divider if rows already exist, the title, a subtitle shown only
     * when non-blank, and a check mark visible only when b is true. Visibility 0 is View.VISIBLE
     * and 8 is View.GONE, so hidden parts take no space. A click goes to onClick.
     */
    public final void addChoiceRow(final LinearLayout linearLayout, final String text, final String text2, final boolean b, final ey0 onClick) {
        this.addDivider(linearLayout);
        final View inflate = LayoutInflater.from(this).inflate(R.layout.settings_row_choice, linearLayout, false);
        final TextView textView = inflate.findViewById(R.id.tvRowTitle);
        ((TextView)textView).setText(text);
        final TextView textView2 = inflate.findViewById(R.id.tvRowSubtitle);
        String text3;
        if (text2 == null) {
            text3 = "";
        }
        else {
            text3 = text2;
        }
        ((TextView)textView2).setText(text3);
        int visibility;
        if (text2 != null && !StringChecks.isBlank(text2)) {
            visibility = 0;
        }
        else {
            visibility = 8;
        }
        ((TextView)textView2).setVisibility(visibility);
        final View viewById = inflate.findViewById(R.id.ivCheck);
        int visibility2;
        if (b) {
            visibility2 = 0;
        }
        else {
            visibility2 = 8;
        }
        viewById.setVisibility(visibility2);
        inflate.setOnClickListener(new CallbackClickListener(13, onClick));
        linearLayout.addView(inflate);
    }

    /**
     * Uses the same layout as a choice row, but the check mark is always gone. With a null
     * listener the row is made non-clickable; the loading and no-voices rows use this.
     */
    public final void addTappableRow(final LinearLayout linearLayout, final String text, final String text2, final TtsVoiceActions onClickListener) {
        this.addDivider(linearLayout);
        final View inflate = LayoutInflater.from(this).inflate(R.layout.settings_row_choice, linearLayout, false);
        final TextView textView = inflate.findViewById(R.id.tvRowTitle);
        ((TextView)textView).setText(text);
        final TextView textView2 = inflate.findViewById(R.id.tvRowSubtitle);
        String text3;
        if (text2 == null) {
            text3 = "";
        }
        else {
            text3 = text2;
        }
        ((TextView)textView2).setText(text3);
        final boolean blank = text2 == null || StringChecks.isBlank(text2);
        int visibility;
        if (blank) {
            visibility = 8;
        }
        else {
            visibility = 0;
        }
        ((TextView)textView2).setVisibility(visibility);
        inflate.findViewById(R.id.ivCheck).setVisibility(8);
        if (onClickListener != null) {
            inflate.setOnClickListener(new CallbackClickListener(12, onClickListener));
        }
        else {
            inflate.setClickable(false);
        }
        linearLayout.addView(inflate);
    }

    /**
     * Like addChoiceRow, but it inflates the navigation layout, has no check mark and always sends
     * the click to onClick.
     */
    public final void addNavRow(final LinearLayout linearLayout, final String text, final String text2, final ey0 onClick) {
        this.addDivider(linearLayout);
        final View inflate = LayoutInflater.from(this).inflate(R.layout.settings_row_nav, linearLayout, false);
        final TextView textView = inflate.findViewById(R.id.tvRowTitle);
        ((TextView)textView).setText(text);
        final TextView textView2 = inflate.findViewById(R.id.tvRowSubtitle);
        String text3;
        if (text2 == null) {
            text3 = "";
        }
        else {
            text3 = text2;
        }
        ((TextView)textView2).setText(text3);
        final boolean blank = text2 == null || StringChecks.isBlank(text2);
        int visibility;
        if (blank) {
            visibility = 8;
        }
        else {
            visibility = 0;
        }
        ((TextView)textView2).setVisibility(visibility);
        inflate.setOnClickListener(new CallbackClickListener(11, onClick));
        linearLayout.addView(inflate);
    }

    /**
     * A divider goes in only after existing children, so the first row has none and n rows get n -
     * 1 dividers. Both rebuild methods call removeAllViews first, so the count starts at zero.
     */
    public final void addDivider(final LinearLayout linearLayout) {
        if (linearLayout.getChildCount() > 0) {
            linearLayout.addView(LayoutInflater.from(this).inflate(R.layout.settings_row_divider, linearLayout, false));
        }
    }

    /**
     * Binds an auto-play row already in the layout; its subtitle is always visible. The switch is
     * set before its listener is attached, so the initial value is not reported as a toggle. A
     * click anywhere on the row goes to a ToggleClickListener holding the switch.
     */
    public final void bindSwitchRow(final int rowId, final int text, final int text2, final boolean checked, final Transformer onToggle) {
        final View viewById = this.findViewById(rowId);
        final TextView textView = viewById.findViewById(R.id.tvRowTitle);
        ((TextView)textView).setText(text);
        final TextView textView2 = viewById.findViewById(R.id.tvRowSubtitle);
        ((TextView)textView2).setText(text2);
        ((TextView)textView2).setVisibility(0);
        final MaterialSwitch materialSwitch = (MaterialSwitch) viewById.findViewById(R.id.switchRowToggle);
        materialSwitch.setChecked(checked);
        materialSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter(5, onToggle));
        viewById.setOnClickListener(new ToggleClickListener(materialSwitch, 9));
    }

    @Override
    public final void onPause() {
        // Stops anything started for a voice when the screen leaves the foreground: the voice job,
        // sample playback and engine speech.
        final Job voiceJob = this.voiceJob;
        if (voiceJob != null) {
            voiceJob.cancel(null);
        }
        final AudioScope audioScope = SampleAudioPlayer.shared;
        SampleAudioPlayer.stop();
        final SpeechEngineHelper speechEngine = SpeechEngineHelper.INSTANCE;
        SpeechEngineHelper.stopSpeaking();
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        outState.getClass();
        // Writes either the device voice name or the online id and name, never both; onCreate
        // tells them apart by whether the online id is present. A null device name is written as
        // null and restores as the default voice.
        super.onSaveInstanceState(outState);
        final VoiceSelection selectedVoice = this.selectedVoice;
        if (selectedVoice instanceof DeviceVoice) {
            final DeviceVoice deviceVoice = (DeviceVoice)selectedVoice;
            outState.putString("selected_device_voice", deviceVoice.voiceName);
        }
        else {
            if (!(selectedVoice instanceof OnlineVoice)) {
                ThrowHelper.throwAssertionError();
                return;
            }
            final OnlineTtsChoice choice = ((OnlineVoice)selectedVoice).choice;
            outState.putString("selected_online_id", choice.id);
            outState.putString("selected_online_name", choice.name);
        }
        // Saved so a recreated activity still runs the return check in onResume.
        outState.putBoolean("awaiting_service_page", this.awaitingServicePage);
        outState.putString("service_identity_at_launch", this.serviceIdentityAtLaunch);
    }

    /**
     * Cancels any earlier load before deciding. Without a config, the state becomes
     * ServiceNotConfigured and the rows are rebuilt at once. With a config, the loading state is
     * shown first, then the load job is launched and kept in serviceJob.
     */
    public final void refreshService() {
        final Job serviceJob = this.serviceJob;
        if (serviceJob != null) {
            serviceJob.cancel(null);
        }
        final TtsModelRepository repository = TtsModelRepository.INSTANCE;
        final AnkiDeckApi prefs = this.prefs;
        if (prefs != null) {
            if (TtsModelRepository.getConfig(prefs) == null) {
                this.serviceState = ServiceNotConfigured.INSTANCE;
                this.rebuildServiceRows();
            }
            else {
                this.serviceState = CaptureLifecycleHelper.typeTagEight;
                this.rebuildServiceRows();
                this.serviceJob = CoroutineBuilders.launch(LifecycleScopes.scopeOf(this), null, null, new ResumableTask(this, null), 3);
            }
            return;
        }
        Checks.throwUninitialized("prefs");
        throw null;
    }

    /** Loads the service's voices again; the row shown after a failed load runs it. */
    public final void openVoiceData() {
        refreshService();
    }

    /**
     * The flag and the identity are set before the service page starts so onResume can compare
     * them on return. The identity is null when no service is configured, and onResume treats null
     * at launch and null on return as unchanged.
     */
    public final void openServiceSettings() {
        this.awaitingServicePage = true;
        final TtsModelRepository repository = TtsModelRepository.INSTANCE;
        final AnkiDeckApi prefs = this.prefs;
        if (prefs != null) {
            String cacheKey = null;
            final OnlineTtsConfig config = TtsModelRepository.getConfig(prefs);
            if (config != null) {
                cacheKey = config.getCacheKey();
            }
            this.serviceIdentityAtLaunch = cacheKey;
            final Intent intent = new Intent(this, OnlineTtsServiceActivity.class);
            this.startActivity(intent);
            return;
        }
        Checks.throwUninitialized("prefs");
        throw null;
    }
    
    /** Stops any playing sample and starts a job for the given voice selection. */
    public final void applySelectedVoice(final VoiceSelection selection) {
        final Job voiceJob = this.voiceJob;
        if (voiceJob != null) {
            voiceJob.cancel(null);
        }
        // Playback and speech are stopped before the new job starts so a sample from the previous
        // selection does not overlap it.
        final AudioScope audioScope = SampleAudioPlayer.shared;
        SampleAudioPlayer.stop();
        final SpeechEngineHelper speechEngine = SpeechEngineHelper.INSTANCE;
        SpeechEngineHelper.stopSpeaking();
        this.voiceJob = CoroutineBuilders.launch(LifecycleScopes.scopeOf(this), null, null, new AppCoroutine(selection, this, null, 21), 3);
    }
    
    static {
        // DEFAULT_INDEX is 0; initState copies it, and SCREEN_ID is the same value.
        DEFAULT_INDEX = 0;
        initState = DEFAULT_INDEX;
    }
}
