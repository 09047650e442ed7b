/*
 * Panel content that shows one dictionary word's details and forwards it to a card-creation
 * screen. createView stores the host, creates a coroutine scope on the immediate main dispatcher,
 * inflates the detail layout and hands it to a binder. destroy releases the binder, cancels the
 * scope and drops the views and host. getActions exposes the add-card button while a view exists.
 * The static launcher builds a permission-screen intent from a card draft and starts it on a
 * chosen display.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.lorvirix.LorviRixApplication;
import com.lorvirix.R;
import com.lorvirix.ui.AnkiPermissionActivity;
import com.lorvirix.ui.WordAnkiReviewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class WordDetailPanel implements PanelContent {
    /**
     * Audio position in milliseconds that is forwarded with the card only when the draft includes
     * audio. Null means no position is sent.
     */
    public final Long audioAnchorMs;
    public final String headword;
    public final String reading;
    public final String partOfSpeech;
    public final String definition;
    public final String sentence;
    public final String freqScore;
    public final Supplier listener;

    /**
     * Nothing in this class sets this flag, so getTitle returns an empty string while it is false.
     */
    public boolean headwordReady;
    public ViewHostDelegate host;
    public View rootView;
    public CoroutineScope scope;
    public WordDetailBinder controller;

    public WordDetailPanel(String headword, String reading, String partOfSpeech,
                    String definition, String sentence, String freqScore,
                    Long audioAnchorMs,
                    Supplier listener) {
        this.headword = Objects.requireNonNull(headword);
        this.reading = reading;
        this.partOfSpeech = partOfSpeech;
        this.definition = Objects.requireNonNull(definition);
        this.sentence = sentence;
        this.freqScore = freqScore;
        this.audioAnchorMs = audioAnchorMs;
        this.listener = listener;
    }

    @Override
    public View createView(Context context, FrameLayout container, ViewHostDelegate host) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(container);
        Objects.requireNonNull(host);
        this.host = host;
        CompletableJob job = DispatcherHolder.supervisor();
        CoroutineDispatcher standardDispatcher = DispatcherDefaults.standard;
        // The scope combines a fresh job with the immediate main dispatcher and is cancelled in
        // destroy.
        scope = ScopeFactory.create(ContextUtils.plus(job, ScopeConfig.main.getImmediate()));

        View content = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_word_detail,
                container, false);
        View toolbar = content.findViewById(R.id.wordDetailToolbar);
        Objects.requireNonNull(toolbar);
        // The panel shows no toolbar of its own.
        toolbar.setVisibility(View.GONE);
        this.rootView = content;

        ResultDelegate newListener =
                new ResultDelegate(this, context, this.host);
        controller = new WordDetailBinder(context, scope, newListener);
        controller.bind(content, new LookupArgs(2288, null, null, headword, reading, partOfSpeech, freqScore, null, null, definition, sentence, null, true));
        NestedScrollView scrollView = content.findViewById(R.id.detailScrollView);

        // The scroll listener gets the headword view, this panel and the host.
        scrollView.setOnScrollChangeListener(new HeadwordScrollListener(
                content.findViewById(R.id.tvDetailHeadword), this, host));
        return content;
    }

    @Override
    public String getTitle(ContextThemeWrapper host) {
        Objects.requireNonNull(host);
        return headwordReady ? headword : "";
    }

    @Override
    public void destroy() {
        // Every field is nulled, so a second call finds nothing to release or cancel.
        if (controller != null) controller.release();
        controller = null;
        if (scope != null) ScopeFactory.cancel(scope);
        scope = null;
        rootView = null;
        host = null;
    }

    @Override
    public ViewGroup getScrollView() {
        // Null before createView and after destroy.
        return rootView != null ? rootView.findViewById(R.id.detailScrollView) : null;
    }

    @Override
    public List getActions() {
        View root = rootView;
        // Without a view, no actions are offered.
        if (root == null) return EmptyList2.INSTANCE;
        View light1 = root.findViewById(R.id.btnWordAddToAnki);
        ActionDispatcher click = new ActionDispatcher(
                22, light1);
        ArrayList actions = new ArrayList<>();
        PanelActions.addTo(actions, click, root);
        return actions;
    }

    /** The permission screen's intent for the word card words: the word, its entry, sentence and card target. */
    public static Intent cardIntent(Context context, AnkiCardDraft words) {
        // The word, reading, part of speech, definition and score are always written. The
        // screenshot path and the two sentence extras are added only when they are not null, so
        // the receiver sees them as absent.
        Intent intent = new Intent(context, AnkiPermissionActivity.class);
        intent.putExtra("extra_word", words.word);
        intent.putExtra("extra_reading", words.reading);
        intent.putExtra("extra_pos", words.pos);
        intent.putExtra("extra_definition", words.definition);
        intent.putExtra("extra_freq_score", words.freqScore);
        String s4 = words.screenshotPath;
        if (s4 != null) intent.putExtra("extra_screenshot_path", s4);
        String s5 = words.sentenceOriginal;
        if (s5 != null) intent.putExtra("extra_sentence_original", s5);
        String s7 = words.sentenceTranslation;
        if (s7 != null) intent.putExtra("extra_sentence_translation", s7);
        // The source language is sent as its code string.
        intent.putExtra("extra_source_lang", words.sourceLang.code);
        // The card target and notes go into a separate bundle that is merged into the intent's
        // extras.
        Bundle bnd = new Bundle();
        CardTargetBundles.putCardTarget(bnd, words.cardTarget);
        AnkiNotesUtils.putAnkiNotes(bnd, words.ankiNotes);
        intent.putExtras(bnd);
        return intent;
    }

    public static void launchAnki(WordDetailPanel listener, AnkiCardDraft words) {
        ViewHostDelegate host = listener.host;
        // Does nothing when the panel has no host, as before createView or after destroy.
        if (host == null) return;
        Context context = host.getContext();
        WordAnkiReviewActivity.Companion.prepare();
        AnkiPermissionActivity.Companion.prepare();
        Intent intent = cardIntent(context, words);
        intent.setFlags(402653184);
        Long anchorMs = listener.audioAnchorMs;
        if (anchorMs != null) {
            // The audio anchor is only sent when the card includes audio.
            if (!words.includeAudio) {
                anchorMs = null;
            }
            if (anchorMs != null) {
                intent.putExtra("extra_audio_anchor_ms", (long) anchorMs);
            }
        }
        WeakReference appRef = LorviRixApplication.instance;
        Integer id = DisplayOverride.getDisplayId();
        // A display override takes precedence. Otherwise the host's getOffset value is used as the
        // display ID.
        int displayId = id != null ? (int) id : host.getOffset();
        // The launch options pin the new activity to that display.
        Bundle opts = ActivityOptions.makeBasic().setLaunchDisplayId(displayId).toBundle();
        // Any popup from the active overlay mode is dismissed before the activity starts.
        PopupController2 ctrl = (!OverlayFlags.forceLegacy && Build.VERSION.SDK_INT >= 30
                ? ModernOverlayMode.INSTANCE : LegacyOverlayMode.INSTANCE).getPopupController();
        if (ctrl != null) ctrl.dismiss();
        context.startActivity(intent, opts);
    }
}
