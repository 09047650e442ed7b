/*
 * Runs the translation result screen. onCreate themes the window, registers the instance in
 * activityHolder, wires the back button, title, edit overlay and keyboard layout listener, and
 * builds the word-detail and sentence panes from drag extras when present. It then sets a status
 * on the TranslationCoordinator view model, and starts and binds CaptureService through
 * captureConnection. showEditOverlay fills the overlay from the shown fragment or from the view
 * model's success state, and commitEdit stores the edited text and launches a new translation job
 * after cancelling earlier work. The AccountBackend methods forward to the host methods of the
 * same screen. onDestroy drops the service callbacks that belong to this instance and unbinds.
 */
package com.lorvirix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirix.CaptureService;
import com.lorvirix.R;
import com.lorvirix.model.TranslationResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import unnamed.AccountClient;
import unnamed.AccountListener;
import unnamed.ActivityFinisher;
import unnamed.ResultActivityCompanion;
import unnamed.AnkiDeckApi;
import unnamed.AnkiSetup;
import unnamed.AppCoroutine;
import unnamed.BaseFragment;
import unnamed.CancellableJob;
import app.lookup.ResultCallback;
import app.ocr.CaptureServiceConnection;
import unnamed.ClassRefs;
import unnamed.ClickDispatcher;
import unnamed.CoroutineBuilders;
import unnamed.DisplayFlags;
import unnamed.Disposable;
import unnamed.EditorActionDispatcher;
import unnamed.Explanation2;
import unnamed.FilterFlag;
import androidx.fragment.app.FragmentManager;
import unnamed.FragmentTransactionBuilder;
import unnamed.GlobalLayoutDispatcher;
import unnamed.HostActivity;
import androidx.core.view.ViewCompat;
import unnamed.KeyValue;
import unnamed.LaunchCallback;
import unnamed.LauncherCallback;
import kotlinx.coroutines.Job;
import unnamed.LazyViewModelProvider;
import unnamed.LegacyPopupHost;
import unnamed.LifecycleScopes;
import unnamed.LookupView;
import unnamed.SentenceResolver;
import unnamed.ResultData;
import unnamed.ModernPopupHost;
import unnamed.PairMaps;
import unnamed.PopupController;
import unnamed.PopupController2;
import unnamed.AccountBackend;
import unnamed.RegisteredLauncher;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.SentenceWordInfo;
import unnamed.StringUtils;
import unnamed.ThemeUtilsKt;
import unnamed.TranslationCaptureController;
import unnamed.TranslationCoordinator;
import unnamed.TranslationHost;
import unnamed.TranslationResultSupplier;
import unnamed.TranslationSuccess;
import unnamed.ViewModelOwnerSupplier;
import unnamed.CallbackSwitch;
import unnamed.WindowInsetsListener;
import unnamed.WordDetailFactory;

/**
 * Hosts the translation result screen: binds the foreground [CaptureService],
 * hosts the result and embedded word-detail panes and owns the edit overlay
 * for correcting the original text and retranslating it.
 */
public final class TranslationResultActivity extends HostActivity implements AccountBackend {

    /**
     * Holds a WeakReference to the latest created instance; onCreate sets it and onDestroy calls
     * release with this.
     */
    public static final ActivityFinisher activityHolder = new ActivityFinisher();
    /**
     * Companion and INSTANCE refer to the same object.
     */
    public static final ResultActivityCompanion Companion = new ResultActivityCompanion();
    public static final ResultActivityCompanion INSTANCE = Companion;

    // CaptureService binding
    public CaptureService captureService;
    /**
     * Result of bindService in onCreate; onDestroy unbinds only when it is true, then resets it.
     */
    public boolean serviceBound;

    /** Set once the target display from the launching intent was applied. */
    public boolean targetDisplayApplied;

    // Edit overlay state
    public LinearLayout editOverlay;
    public EditText editOriginalField;

    /** The most recent retranslation launch; cancelled before a new one starts. */
    public Job translationJob;

    public boolean keyboardShown;

    /**
     * Filled in onCreate from the drag extras; an empty string is stored as null.
     */
    public String sentenceTranslation;

    /**
     * Maps each dragged sentence word to its reading, meaning and frequency score; null when no
     * sentence words were passed.
     */
    public Map wordSentenceMap;

    /** sentenceTranslation, under the name the sentence screen reads it. */
    public final String getReadingText() {
        return sentenceTranslation;
    }

    /** wordSentenceMap, under the name the sentence screen reads it. */
    public final Map getWordMap() {
        return wordSentenceMap;
    }

    /** Completes the sentence the sentence screen shows from the sentence cache. */
    public final SentenceResolver sentenceResolver() {
        // Builds a new resolver on every call; nothing is cached.
        return new SentenceResolver();
    }

    /**
     * Read as a Boolean wherever used; it gates applyTargetDisplay and the dispatcher registration
     * in onCreate.
     */
    public final FilterFlag sentenceModeEnabled;
    /**
     * Cast to TranslationCaptureController at every use; it runs cancellation, re-reading and
     * pending translations.
     */
    public final FilterFlag resultController;
    /**
     * Read through getViewModel, which casts it to TranslationCoordinator.
     */
    public final LazyViewModelProvider viewModel;
    public final FilterFlag deferredDisplay;
    /**
     * Exposed through getResultLauncher and getCredentials.
     */
    public final ActivityResultLauncher resultLauncher;
    /**
     * The same connection object goes to bindService in onCreate and to unbindService in
     * onDestroy.
     */
    public final CaptureServiceConnection captureConnection;

    /**
     * Runs during construction, before onCreate, so the result launcher is registered and the lazy
     * holders exist before any lifecycle callback reads them.
     */
    public TranslationResultActivity() {
        sentenceModeEnabled = new FilterFlag(new TranslationResultSupplier(this, 3));
        resultController = new FilterFlag(new TranslationResultSupplier(this, 4));
        ViewModelOwnerSupplier factoryProducer = new ViewModelOwnerSupplier(this, 0);
        viewModel = new LazyViewModelProvider(ClassRefs.of(TranslationCoordinator.class),
                new ViewModelOwnerSupplier(this, 1), factoryProducer, new ViewModelOwnerSupplier(this, 2));
        deferredDisplay = new FilterFlag(new TranslationResultSupplier(this, 5));
        LaunchCallback callback = new LaunchCallback(3);
        resultLauncher = registerForResult(new LauncherCallback(24, this), callback);
        captureConnection = new CaptureServiceConnection(this, 1);
    }

    /** Commit the edit overlay (if visible) and retranslate the edited text. */
    public final void commitEdit() {
        // Does nothing while the overlay is hidden, so a second call after a commit starts no
        // second translation.
        if (editOverlay.getVisibility() == View.VISIBLE) {
            editOverlay.setVisibility(View.GONE);

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard along with the overlay.
            imm.hideSoftInputFromWindow(editOriginalField.getWindowToken(), 0);

            Editable editable = editOriginalField.getText();
            if (editable != null) {
                // Leading and trailing whitespace is dropped; blank input such as three spaces
                // closes the overlay but starts no retranslation.
                String evaluate = StringUtils.trim(editable.toString()).toString();
                if (!StringUtils.isBlank(evaluate)) {
                    // The edited text reaches the view model before the controller's jobs and the
                    // previous launch are cancelled and the new job starts.
                    getViewModel().setOriginalText(getApplicationContext(), evaluate);
                    ((TranslationCaptureController) resultController.getValue()).cancelJobs();
                    Job prev = translationJob;
                    if (prev != null) prev.cancel(null);
                    // The new job is kept in translationJob so the next commit can cancel it.
                    translationJob = CoroutineBuilders.launch(LifecycleScopes.getLifecycleScope(this), null, null,
                            new AppCoroutine(this, evaluate, null, 19), 3);
                }
            }
        }
    }

    public final TranslationCoordinator getViewModel() {
        return (TranslationCoordinator) viewModel.getValue();
    }

    /** Moves the popup to the display requested by the launching intent, once. */
    public final void applyTargetDisplay() {
        // The flag is set before the extra is read, so the move happens at most once per instance
        // even when no display id was passed. The default of -1 means no move.
        if ((Boolean) sentenceModeEnabled.getValue() && !targetDisplayApplied) {
            targetDisplayApplied = true;
            int displayId = getIntent().getIntExtra("extra_target_display_id", -1);
            if (displayId >= 0) {
                // Uses the modern popup host on API 30 and above unless DisplayFlags.forceLegacy
                // is set, and the legacy host otherwise.
                PopupController2 controller = (!DisplayFlags.forceLegacy && Build.VERSION.SDK_INT >= 30
                        ? ModernPopupHost.INSTANCE : LegacyPopupHost.INSTANCE).getController();
                if (controller != null) {
                    controller.moveToDisplay(displayId);
                }
            }
        }
    }

    /**
     * Host callbacks that have no work on this screen do nothing or return fixed answers: no
     * account client, no sentence-mode override, not immersive and not an overlay host.
     */
    @Override public void onResultShown() {}

    @Override public AccountClient getAccountClient() { return null; }

    @Override public void addAccountListener(AccountListener listener) {}

    @Override public void onResultHidden() {}

    @Override public boolean isImmersiveHost() { return false; }

    @Override public Boolean getSentenceModeOverride() { return null; }

    @Override public void setOverlayActive(boolean active) {}

    @Override public boolean isOverlayHost() { return false; }

    @Override
    public final void showWordDetail(String word, String reading, String surface, String screenshotPath,
                                     String contextSentence, String sentenceTranslation,
                                     Map wordSentenceMap, String lookupForm, String lookupReading,
                                     Explanation2 explanation) {
        // Each call shows a new bottom sheet on the host fragment manager tagged
        // WordDetailBottomSheet, separate from the embedded pane that onCreate adds under
        // WordDetail.embedded.
        WordDetailFactory.newInstance(4480, explanation, null, word, reading, surface, screenshotPath,
                        contextSentence, sentenceTranslation, lookupForm, lookupReading, wordSentenceMap, false)
                .show(getHostFragmentManager(), "WordDetailBottomSheet");
    }

    @Override public void onRefreshRequested() {}

    /**
     * Re-reading counts as possible only when the controller can build input for it.
     */
    @Override public boolean canReRead() {
        return ((TranslationCaptureController) resultController.getValue())
                .buildReReadInput() != null;
    }

    @Override
    public final void startPendingTranslation() {
        ((TranslationCaptureController) resultController.getValue()).startPendingTranslation();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme and edge-to-edge setup run before super.onCreate and setContentView, so the
        // layout inflates with them.
        ThemeUtilsKt.setActivityTheme(this);
        ThemeUtilsKt.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translation_result);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content),
                new WindowInsetsListener(25));

        // Every new instance replaces the holder's reference, so it always points at the newest
        // screen.
        activityHolder.activityRef = new WeakReference<>(this);

        ((ImageButton) findViewById(R.id.btnBack)).setOnClickListener(new ClickDispatcher(2, this));

        String toolbarTitle = getIntent().getStringExtra("extra_toolbar_title");
        // The title view is shown only for a non-empty title; otherwise it keeps its layout state.
        if (toolbarTitle != null && toolbarTitle.length() > 0) {
            TextView titleView = (TextView) findViewById(R.id.tvResultToolbarTitle);
            titleView.setText(toolbarTitle);
            titleView.setVisibility(View.VISIBLE);
        }

        if ((Boolean) sentenceModeEnabled.getValue()) {
            // The dispatcher registration happens only in sentence mode.
            getHostDispatcher().register(new Disposable(5, this, false), this);
        }

        editOverlay = (LinearLayout) findViewById(R.id.editOverlay);
        editOriginalField = (EditText) findViewById(R.id.etEditOriginal);
        editOriginalField.setOnEditorActionListener(new EditorActionDispatcher(4, this));

        // Detect keyboard visibility to close the edit overlay when it is dismissed.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutDispatcher(4, this));

        // Word-detail pane, shown when launched for a dragged word.
        if (getIntent().hasExtra("extra_drag_word")) {
            // An extra that is present but null skips the whole word-detail setup.
            String dragWord = getIntent().getStringExtra("extra_drag_word");
            if (dragWord != null) {
                String dragReading = getIntent().getStringExtra("extra_drag_reading");
                String dragSurface = getIntent().getStringExtra("extra_drag_surface");
                String dragLookupForm = getIntent().getStringExtra("extra_drag_lookup_form");
                String dragLookupReading = getIntent().getStringExtra("extra_drag_lookup_reading");
                String dragPopupScreenshot = getIntent().getStringExtra("extra_screenshot_path");
                String dragSentenceTranslation = getIntent().getStringExtra("extra_drag_sentence_translation");
                this.sentenceTranslation = dragSentenceTranslation == null || dragSentenceTranslation.length() <= 0
                        ? null : dragSentenceTranslation;

                Map map = null;
                String[] sentWords = getIntent().getStringArrayExtra("extra_drag_sentence_words");
                if (sentWords != null) {
                    String[] readings = getIntent().getStringArrayExtra("extra_drag_sentence_readings");
                    // Missing parallel arrays count as empty, and positions past an array's end
                    // get "" or 0; for words [a, b, c] with readings [x], b and c get reading "".
                    if (readings == null) readings = new String[0];
                    String[] meanings = getIntent().getStringArrayExtra("extra_drag_sentence_meanings");
                    if (meanings == null) meanings = new String[0];
                    int[] freqScores = getIntent().getIntArrayExtra("extra_drag_sentence_freq_scores");
                    if (freqScores == null) freqScores = new int[0];

                    ArrayList<KeyValue> arrayList2 = new ArrayList<>(sentWords.length);
                    int idx = 0;
                    for (String w : sentWords) {
                        String r = idx < readings.length ? readings[idx] : "";
                        String m = idx < meanings.length ? meanings[idx] : "";
                        Integer f = idx < freqScores.length ? freqScores[idx] : 0;
                        arrayList2.add(new KeyValue(w, new SentenceWordInfo(r, m, f)));
                        idx++;
                    }
                    map = PairMaps.toMap(arrayList2);
                }
                this.wordSentenceMap = map;

                View resultContainer = findViewById(R.id.resultFragmentContainer);
                FrameLayout wordDetailContainer = (FrameLayout) findViewById(R.id.wordDetailContainer);
                AnkiDeckApi wdPrefs = new AnkiDeckApi(this);
                // The saved pane choice defaults to WORD when nothing is stored.
                ResultData pref = (ResultData) wdPrefs.getEnum("lookup_preferred_view",
                        ResultData.entries, ResultData.WORD);
                boolean isSentence = pref == ResultData.SENTENCE;

                // Exactly one of the two panes is visible, chosen by the saved preference.
                resultContainer.setVisibility(isSentence ? View.VISIBLE : View.GONE);
                wordDetailContainer.setVisibility(isSentence ? View.GONE : View.VISIBLE);

                // Sentence-vs-Word switcher; the callback stores the choice and swaps the panes.
                FrameLayout tabContainer = (FrameLayout) findViewById(R.id.segmentedTabContainer);
                String sentenceLabel = getString(R.string.anki_mode_sentence);
                // The switcher uses the sentence label and the dragged word for its two tabs and
                // starts on the sentence tab when the saved view is SENTENCE.
                AnkiSetup.setupSegmentedTab(
                        tabContainer,
                        sentenceLabel,
                        dragWord,
                        isSentence,
                        new CallbackSwitch(wdPrefs, resultContainer, wordDetailContainer, 11));

                // Added only on a fresh start; after recreation the fragment manager restores the
                // embedded fragment, and adding it again would stack a duplicate.
                if (savedInstanceState == null) {
                    FragmentManager fm = getHostFragmentManager();
                    FragmentTransactionBuilder tx = new FragmentTransactionBuilder(fm);
                    tx.add(R.id.wordDetailContainer,
                            WordDetailFactory.newInstance(6512, null, null, dragWord, dragReading, dragSurface,
                                    dragPopupScreenshot, null, null, dragLookupForm, dragLookupReading, null,
                                    false),
                            "WordDetail.embedded", 1);
                    tx.commit(false, true);
                }
            }
        }

        // With sentence text in the intent the status reads as translating; without it the screen
        // is still capturing.
        boolean hasSentenceText = getIntent().hasExtra("extra_sentence_text");
        TranslationCoordinator coordinator = getViewModel();
        String status = getString(hasSentenceText ? R.string.status_translating : R.string.status_capturing);
        TranslationCoordinator.setStatus(coordinator, status, false, null, null, null, 30);

        Intent serviceIntent = new Intent(this, CaptureService.class);
        // The service is started in the foreground and then bound with BIND_AUTO_CREATE;
        // serviceBound keeps the bind result for onDestroy.
        startForegroundService(serviceIntent);
        serviceBound = bindService(serviceIntent, captureConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public final void onDestroy() {
        if (serviceBound) {
            // The callbacks this screen gave the service on connecting go with it (a newer screen's stay).
            CaptureService svc = captureService;
            // Only the onTap callback's owner is checked, and all three callbacks are cleared
            // together when it is this instance.
            if (svc != null && svc.onTap instanceof ResultCallback && ((ResultCallback) svc.onTap).activity == this) {
                svc.onTap = null;
                svc.onLongPress = null;
                svc.onDismiss = null;
            }
            // Unbinding uses the same connection that onCreate bound.
            unbindService(captureConnection);
            serviceBound = false;
        }
        activityHolder.release(this);
        super.onDestroy();
    }

    @Override public boolean isPickerActive() { return false; }

    /** Opens the edit overlay prefilled with the current original text. */
    @Override
    public final void showEditOverlay() {
        // Prefers the original text shown in the result fragment; a missing fragment or blank text
        // falls back to the view model.
        androidx.fragment.app.Fragment current = getHostFragmentManager().findFragmentById(R.id.resultFragmentContainer);
        TranslationResultFragment fragment;
        if (current instanceof TranslationResultFragment) {
            fragment = (TranslationResultFragment) current;
        } else {
            fragment = null;
        }
        String text;
        if (fragment == null || StringUtils.isBlank(text = fragment.getDisplayedOriginalText())) {
            text = null;
        }
        if (text == null) {
            // The fallback works only when the UI state is a TranslationSuccess with a result;
            // otherwise the overlay stays closed.
            Object state = getViewModel().uiState.flow.getValue();
            TranslationSuccess success = state instanceof TranslationSuccess ? (TranslationSuccess) state : null;
            TranslationResult result;
            if (success != null && (result = success.result) != null) {
                text = result.getOriginalText();
            } else {
                text = null;
            }
            if (text == null) {
                return;
            }
        }
        editOriginalField.setText(text);
        // Places the cursor at the end of the prefilled text.
        editOriginalField.setSelection(text.length());
        editOverlay.setVisibility(View.VISIBLE);
        editOriginalField.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard implicitly after focusing the field; commitEdit hides it again.
        imm.showSoftInput(editOriginalField, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override public void removeAccountListener(AccountListener listener) {}

    @Override public ActivityResultLauncher getResultLauncher() { return resultLauncher; }

    /**
     * Passes the flag straight to the controller's startReRead.
     */
    @Override
    public final void starthighlight(boolean hasReadingOverlay) {
        ((TranslationCaptureController) resultController.getValue()).startReRead(hasReadingOverlay);
    }

    /** Reopens language setup for the source or target language. */
    @Override
    public final void restartLanguageSetup(boolean forSource) {
        // Clears LanguageSetupActivity.sourceHolder before launching, passes "source" or "target"
        // as the mode, then finishes this screen.
        LanguageSetupActivity.sourceHolder = null;
        String field = forSource ? "source" : "target";
        Intent intent = new Intent(this, LanguageSetupActivity.class)
                .putExtra("mode", field);
        startActivity(intent);
        finish();
    }

    @Override public boolean isDirectTranslate() { return false; }

    // AccountBackend's names for the host calls above.
    @Override public boolean isAvailable() { return isImmersiveHost(); }

    @Override public boolean isEnabled() { return isOverlayHost(); }

    @Override public void setEnabled(boolean enabled) { setOverlayActive(enabled); }

    /**
     * setDebug starts a re-read through starthighlight rather than changing any debug state.
     */
    @Override public void setDebug(boolean debug) { starthighlight(debug); }

    @Override public void start() { onResultShown(); }

    @Override public void stop() { onResultHidden(); }

    @Override public boolean isConnected() { return canReRead(); }

    /**
     * disconnect goes through stop to onResultHidden, which does nothing here.
     */
    @Override public void disconnect() { stop(); }

    /**
     * Resolves through isConnected to canReRead.
     */
    @Override public boolean isSpatialAvailable() { return isConnected(); }

    @Override public void setListener(AccountListener listener) { addAccountListener(listener); }

    @Override public void removeListener(AccountListener listener) { removeAccountListener(listener); }

    /**
     * Forwards all ten arguments in order to showWordDetail.
     */
    @Override
    public void signIn(String first, String second, String third, String fourth, String fifth, String sixth,
                       Map extras, String eighth, String ninth, Explanation2 callback) {
        showWordDetail(first, second, third, fourth, fifth, sixth, extras, eighth, ninth, callback);
    }

    /** showWordDetail, under the name the result fragment's words section opens a word by. */
    @Override
    public void showLookup(String text, String dictKey, String textKey, String screenshotPath, String originalText,
                           String translatedText, Map terms, String service, String id, Explanation2 explanation) {
        showWordDetail(text, dictKey, textKey, screenshotPath, originalText, translatedText, terms, service, id, explanation);
    }

    @Override public void signOut() { onRefreshRequested(); }

    @Override public boolean isSignedIn() { return isPickerActive(); }

    /**
     * refresh starts the controller's pending translation.
     */
    @Override public void refresh() { startPendingTranslation(); }

    /**
     * reset opens the edit overlay.
     */
    @Override public void reset() { showEditOverlay(); }

    @Override public boolean isBusy() { return isDirectTranslate(); }

    /** No second screen takes the result's buttons: the screen shows its own (the Anki pill, clear). */
    @Override public boolean isReady() { return true; }

    @Override public AccountClient getClient() { return getAccountClient(); }

    @Override public ActivityResultLauncher getCredentials() { return getResultLauncher(); }

    @Override public Boolean getLastResult() { return getSentenceModeOverride(); }

    /**
     * setSilent(true) reopens setup for the source language and false for the target, and either
     * way finishes this activity.
     */
    @Override public void setSilent(boolean silent) { restartLanguageSetup(silent); }

    public static final int DEFAULT_FLAGS = 0;

    /** The result fragment shown in the container, or null when none is attached. */
    public final TranslationResultFragment resultFragment() {
        // Uses the same lookup as showEditOverlay; any other fragment type in the container yields
        // null.
        androidx.fragment.app.Fragment current = getHostFragmentManager().findFragmentById(R.id.resultFragmentContainer);
        return current instanceof TranslationResultFragment ? (TranslationResultFragment) current : null;
    }

    /** resultFragment under the name the capture service connection calls. */
    public final TranslationResultFragment getResultFragment() {
        // Returns the same result as resultFragment.
        return resultFragment();
    }
}
