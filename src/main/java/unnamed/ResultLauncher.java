/*
 * Maintains state listeners, or opens translation results for a sentence; each method casts the
 * Object fields back to the types its constructor stored. addListener and removeListener keep
 * listenerMap and listeners in step under a lock on the context object. showTranslation gathers a
 * reading, cached sentence data and an optional lookup plan, then dismisses any visible popup. It
 * first offers the result to the presenter for inline display, and starts
 * TranslationResultActivity only when there is no dragged word or the presenter declines.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.lorvirix.model.DictionaryEntry;
import com.lorvirix.model.Headword;
import com.lorvirix.ui.TranslationResultActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

// Serves two roles: a listener registry (first constructor) and a result launcher (second
// constructor). The Object fields hold different things depending on the role.
public final class ResultLauncher implements ListenerRegistry {
    public final Object listeners;
    public final Object listenerMap;
    public final Object observedState;
    public final Object context;
    public int targetDisplayId;
    public boolean fromCaptureOverlay;

    /**
     * Here the fresh Object serves only as the lock. listenerMap maps each listener to its record,
     * listeners holds the records, and obj becomes the initial value of the shared
     * AtomicReference.
     */
    public ResultLauncher(Object obj) {
        this.context = new Object();
        this.targetDisplayId = 0;
        this.fromCaptureOverlay = false;
        this.listenerMap = new HashMap<>();
        this.listeners = new CopyOnWriteArraySet<>();
        this.observedState = new AtomicReference<>(obj);
    }

    /**
     * Here observedState holds the presenter, and listeners holds the callback that
     * showTranslation runs after a result is shown inline or launched.
     */
    public ResultLauncher(Context context, int targetDisplayId, ModeSource presenter, Transformer transformer,
                          boolean fromCaptureOverlay, Supplier onDismissed) {
        this.context = context;
        this.targetDisplayId = targetDisplayId;
        this.observedState = presenter;
        this.listenerMap = transformer;
        this.fromCaptureOverlay = fromCaptureOverlay;
        this.listeners = onDismissed;
    }

    /**
     * A null sentence returns with no effect. Otherwise, after any popup is dismissed and
     * lifecycleOwner runs, control takes either the inline path or the activity launch, and each
     * path ends by running the listeners callback.
     */
    public void showTranslation(LensActionContext params, Supplier lifecycleOwner) {
        String sentence = params.sentence;
        if (sentence == null) {
            return;
        }
        String drag = params.drag;

        DictionaryEntry entry = params.entry;
        List<Headword> headwords;
        Headword headword;
        // headword is the firstOrNull result of the entry's headwords, or null when there is no
        // entry or no headword list.
        if (entry != null && (headwords = entry.getHeadwords()) != null) {
            headword = (Headword) CollectionUtils.firstOrNull(headwords);
        } else {
            headword = null;
        }

        // The given reading is kept unless it only repeats the dragged word; otherwise the first
        // headword's reading is used when it differs from its written form.
        String reading = params.reading;
        // For example, reading "abc" with drag "abc" is cleared. A headword with reading "abc" and
        // a different written form then supplies "abc", while a headword whose reading equals its
        // written form leaves the reading null.
        resolveReading:
        {
            if (reading != null) {
                if (reading.equals(drag)) {
                    reading = null;
                }
                if (reading != null) {
                    break resolveReading;
                }
            }
            if (headword == null || (reading = headword.getReading()) == null
                    || reading.equals(headword.getWritten())) {
                reading = null;
            }
        }

        SentenceCache cached = SentenceCache.INSTANCE;
        // The translation, source and words come from SentenceCache only when
        // tb1.a(SentenceCache.getSentence(), sentence) is true; otherwise all three stay null.
        if (!tb1.a(SentenceCache.getSentence(), sentence)) {
            cached = null;
        }
        String translation = cached != null ? SentenceCache.getTranslation() : null;
        String source = cached != null ? SentenceCache.getTranslationSource() : null;

        Map words;
        // An empty word map is treated like no map, so no sentence-word extras are sent for it.
        if (cached == null || (words = SentenceCache.getWords()) == null || words.isEmpty()) {
            words = null;
        }

        LookupPlan cache;
        // A lookup plan is requested only when the presenter is not a DefaultModeSource.
        if (!((ModeSource) this.observedState instanceof DefaultModeSource)) {
            cache = SentenceCache.planFor(sentence);
        } else {
            cache = null;
        }

        // On API 30 and above, unless legacyMode is set, the modern overlay host supplies the
        // active popup; otherwise the legacy host does. A popup that is showing is dismissed
        // before anything else is presented.
        PopupController2 popup = (!PlatformFlags.legacyMode && Build.VERSION.SDK_INT >= 30
                ? ModernOverlayHost.INSTANCE
                : LegacyOverlayHost.INSTANCE).activeService();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }

        lifecycleOwner.invoke();
        // The inline path needs a dragged word; without one, control goes straight to the activity
        // launch.
        if (drag != null) {
            String lookupForm = params.lookupForm;
            // lookupForm defaults to the dragged word, matching the launch extra below.
            if (lookupForm == null) {
                lookupForm = drag;
            }

            Map planWords;
            // The plan's words take precedence over cached words, while wordIds and wordMeta come
            // only from the plan.
            if (cache == null || (planWords = cache.words) == null) {
                planWords = words;
            }
            Map wordIds = cache != null ? cache.wordIds : null;
            Map wordMeta = cache != null ? cache.wordMeta : null;

            SegmentationSettings segmentation = Segmentations.withDragTarget(
                    new SegmentationSettings(sentence, translation, planWords, wordIds, wordMeta, null, null, 96),
                    CardTargetBundles.createCardTarget(params.surface, lookupForm, params.lookupReading),
                    params.explanation);

            LensDetailArgs args = new LensDetailArgs(drag, reading, params.surface, lookupForm,
                    params.lookupReading, sentence, params.screenshotPath, params.audioAnchorMs, segmentation, source);

            // If the presenter accepts the screenshot path and callback, the listeners callback
            // runs and no activity starts. A false return falls through to the launch.
            if (((ModeSource) this.observedState).presentInline(params.screenshotPath,
                    new SwitchCallback(5, this, args))) {
                ((Supplier) this.listeners).invoke();
                return;
            }
        }

        TranslationResultActivity.Companion.beforeLaunch();
        Context launchContext = (Context) this.context;
        Intent intent = new Intent(launchContext, TranslationResultActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_MULTIPLE_TASK
        intent.setFlags(402653184);
        // The display extras are added only when this launcher was built with fromCaptureOverlay
        // set.
        if (this.fromCaptureOverlay) {
            intent.putExtra("extra_from_capture_overlay", true);
            intent.putExtra("extra_target_display_id", this.targetDisplayId);
        }
        intent.putExtra("extra_sentence_text", sentence);
        intent.putExtra("extra_screenshot_path", params.screenshotPath);
        if (drag != null) {
            intent.putExtra("extra_drag_word", drag);
            String lookupForm = params.lookupForm;
            intent.putExtra("extra_drag_lookup_form", lookupForm == null ? drag : lookupForm);
            String lookupReading = params.lookupReading;
            if (lookupReading != null) {
                intent.putExtra("extra_drag_lookup_reading", lookupReading);
            }
        }
        // An empty reading is left out, just like a null one.
        if (reading != null && reading.length() != 0) {
            intent.putExtra("extra_drag_reading", reading);
        }
        String surface = params.surface;
        if (surface != null) {
            intent.putExtra("extra_drag_surface", surface);
        }
        // The explanation goes through BundleExtras.put into a separate Bundle, which is merged
        // with putExtras, and only when there is a dragged word.
        if (drag != null) {
            Bundle bundle = new Bundle();
            BundleExtras.put(bundle, "extra_drag_explanation", params.explanation);
            intent.putExtras(bundle);
        }
        if (translation != null) {
            intent.putExtra("extra_drag_sentence_translation", translation);
        }
        if (source != null) {
            intent.putExtra("extra_drag_sentence_translation_source", source);
        }
        // Words, readings, meanings and scores are sent as parallel arrays, each built by a
        // separate pass over the same map. Fields a, b and c of each value fill the readings,
        // meanings and scores, and the arrays line up by index as long as keySet and values
        // iterate in the same order.
        if (words != null) {
            intent.putExtra("extra_drag_sentence_words", (String[]) words.keySet().toArray(new String[0]));

            Iterable readingValues = words.values();
            ArrayList readings = new ArrayList<>(z30.l(readingValues, 10));
            for (um3 word : (Iterable<um3>) readingValues) {
                readings.add((String) word.a);
            }
            intent.putExtra("extra_drag_sentence_readings", (String[]) readings.toArray(new String[0]));

            Iterable meaningValues = words.values();
            ArrayList meanings = new ArrayList<>(z30.l(meaningValues, 10));
            for (um3 word : (Iterable<um3>) meaningValues) {
                meanings.add((String) word.b);
            }
            intent.putExtra("extra_drag_sentence_meanings", (String[]) meanings.toArray(new String[0]));

            Iterable scoreValues = words.values();
            ArrayList scores = new ArrayList<>(z30.l(scoreValues, 10));
            for (um3 word : (Iterable<um3>) scoreValues) {
                // Scores are narrowed with intValue, so a Double score of 2.7 becomes 2.
                scores.add(Integer.valueOf(((Number) word.c).intValue()));
            }
            intent.putExtra("extra_drag_sentence_freq_scores", CollectionUtils.toIntArray(scores));
        }

        // A preferred display from LaunchDisplays wins; with no preference and targetDisplayId 1,
        // the activity launches on display 1. The presenter is hidden before startActivity, and
        // the listeners callback runs last.
        Integer preferredDisplay = LaunchDisplays.preferredDisplayId();
        int displayId = preferredDisplay != null ? preferredDisplay.intValue() : this.targetDisplayId;
        Bundle options = ActivityOptions.makeBasic().setLaunchDisplayId(displayId).toBundle();
        ((ModeSource) this.observedState).hide();
        ((Context) this.context).startActivity(intent, options);
        ((Supplier) this.listeners).invoke();
    }

    /**
     * Adding the same listener again first deactivates and removes its old record, so the map and
     * set hold at most one record per listener. dispatch(0) on the new record is called only after
     * the lock is released.
     */
    @Override
    public void addListener(Executor executor, StateListener listener) {
        ListenerRecord record;
        synchronized (this.context) {
            ListenerRecord previous = (ListenerRecord) ((HashMap) this.listenerMap).remove(listener);
            if (previous != null) {
                previous.active.set(false);
                ((CopyOnWriteArraySet) this.listeners).remove(previous);
            }

            record = new ListenerRecord((AtomicReference) this.observedState, executor, listener);
            ((HashMap) this.listenerMap).put(listener, record);
            ((CopyOnWriteArraySet) this.listeners).add(record);
        }

        record.dispatch(0);
    }

    /**
     * An unknown listener is ignored. Under the same lock as addListener, the record's active flag
     * is cleared and then the record leaves the set.
     */
    @Override
    public void removeListener(StateListener listener) {
        synchronized (this.context) {
            ListenerRecord record = (ListenerRecord) ((HashMap) this.listenerMap).remove(listener);
            if (record != null) {
                record.active.set(false);
                ((CopyOnWriteArraySet) this.listeners).remove(record);
            }
        }
    }
}
