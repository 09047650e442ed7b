/*
 * Packs eighteen small callbacks into one Transformer. kind picks the behaviour, and two captured
 * objects supply its inputs. transform casts both captured objects and the incoming param to the
 * types that case needs, runs it, and mostly returns Unit. Cases cover terms agreements, on/off
 * state maps, matching a label to a highlight rectangle, applying translation picks, download
 * progress, alert dialogs, Anki send results, saving the preferred lookup view and looking up
 * candidates. complete only forwards to transform for callers that expect a void method.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Toast;

import com.lorvirix.R;
import com.lorvirix.ui.PtCloudSettingsActivity;
import com.lorvirix.ui.TranslationResultFragment;

import java.io.File;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class SwitchCallback implements Transformer {
    /**
     * Values 0 to 17 each have their own case. Any other value runs the default case, which looks
     * up a candidate by index.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Fixes kind 8. locale goes into secondArg and version into firstArg, which is the order case
     * 8 reads them back in.
     */
    public SwitchCallback(String locale, String version) {
        this.kind = 8;
        this.secondArg = locale;
        this.firstArg = version;
    }

    /** transform, under the name an activity-result callback completes it with the picked value. */
    public final void complete(Object value) {
        transform(value);
    }

    @Override
    public final Object transform(Object param) {
        int i = this.kind;
        Object obj = null;
        Unit unit = Unit.INSTANCE;
        // What the two captured objects are depends entirely on kind. Each case casts them itself,
        // so a mismatch throws ClassCastException.
        Object arg1 = this.firstArg;
        Object arg2 = this.secondArg;
        switch(i) {
            case 0:
                PtCloudSettingsActivity activity = (PtCloudSettingsActivity) arg1;
                String requestType = (String) arg2;
                TermsAgreement prevTc = (TermsAgreement) param;
                int i2 = PtCloudSettingsActivity.DEFAULT_FLAGS;
                // The activity gets a new agreement copied from the incoming one before
                // requestCode runs, so it already holds that agreement during the request.
                activity.agreedTerms = new TermsAgreement(prevTc.version, prevTc.locale);
                activity.requestCode(requestType);
                return unit;
            case 1:
                Map<String, Object> base = (Map<String, Object>) arg1;
                Transformer onOn = (Transformer) arg2;
                SwitchState state = (SwitchState)param;
                // Only OFF yields the base map. Every other state is passed to onOn, and the map
                // it returns is used.
                return state != SwitchState.OFF ? (Map) onOn.transform(state) : base;
            case 2:
                Map<String, Object> base2 = (Map<String, Object>) arg1;
                Map<String, Object> onOff = (Map<String, Object>) arg2;
                SwitchState state2 = (SwitchState) param;
                // Here the test is reversed: only ON yields base2, and every other state yields
                // onOff.
                return state2 != SwitchState.ON ? onOff : base2;
            case 3:
                LabelState label = (LabelState) arg1;
                BoxedValue<LabelHighlightController> highlight = (BoxedValue<LabelHighlightController>) arg2;
                Boolean locked = (Boolean) param;
                LabelHighlightController current = highlight.value;
                // A missing controller never reaches the matching below. It ends in an exception.
                if (current == null) {
                    Intrinsics.g("");
                    throw null;
                }
                // Work happens only while the label still belongs to this controller. The pending
                // range is taken and cleared after flushing, so it is matched at most once.
                if (label.highlight == current) {
                    label.flusher.flush();
                    LabelRange range = label.pending;
                    if (range != null) {
                        label.pending = null;
                        String key = range.label;
                        float xMid = range.startOffset;
                        float xEnd = range.endOffset;
                        // The reach scales with the label, so a scale of 2 gives 192. bestY holds
                        // the secondary distance d, not a y value.
                        float maxDistance = label.scale * 96.0F;
                        int size = current.rects.size();
                        int bestIndex = -1;
                        float bestDist = Float.MAX_VALUE, bestY = Float.MAX_VALUE;
                        // Closest candidate with the same label within reach wins; ties go to the smaller secondary distance
                        for (int idx = 0; idx < size; idx++) {
                            RoundRectSpec c = (RoundRectSpec) current.rects.get(idx);
                            // Rectangles whose surface differs from the label's key, and
                            // rectangles for which distanceTo returns null, are skipped.
                            if (!(Intrinsics.areEqual(c.surface, key))) c = null;
                            IntPair chosen = null;
                            if (c != null) chosen = LabelPlacer.distanceTo(c, xMid, xEnd);
                            if (chosen == null) continue;
                            // The pair's first value is the primary distance, and its second
                            // breaks ties. For two candidates both at 10, one with d 5 and one
                            // with d 3, the second wins. A distance exactly equal to maxDistance
                            // still counts.
                            float d = (Float) chosen.second, y = (Float) chosen.first;
                            if (!(y > maxDistance) && (y < bestDist || (y == bestDist && d < bestY))) { bestIndex = idx; bestDist = y; bestY = d; }
                        }
                        Integer index = bestIndex >= 0 ? Integer.valueOf(bestIndex) : null;
                        // This fallback runs only when no same-label rectangle matched. Its reach
                        // comes from the controller's scale times 24, not the label's, so a
                        // controller scale of 2 gives 48.
                        if (index == null)
                            index = LabelPlacer.findNearest(current.rects, xMid, xEnd, current.scale * 24.0F);
                        if (index != null) {
                            int position = index.intValue();
                            // A locked controller keeps its current highlight even when a position
                            // was found.
                            if (!current.locked)
                                current.highlightAt(position);
                        }
                    }
                }
                return unit;
            case 4:
                FlushHost host = (FlushHost) arg1;
                CoroutineScope scope2 = host.scope;
                PickTarget target = (PickTarget) arg2;
                Translation value = (Translation) param;
                String str1 = host.prefs.getString("source_lang");
                Category2 language = LanguageCompanion.findLanguageByTag(str1);
                // When the stored source_lang tag resolves to no language, JA is used.
                if (language == null) language = Category2.JA;
                if (target instanceof SentenceItem) {
                    // A game_audio pick needs a snapshot file that exists and is longer than 44
                    // bytes. Only then is a ResumableTask launched in the host's scope.
                    if (value instanceof ExplicitSource && Intrinsics.areEqual(((ExplicitSource) value).sourceId, "game_audio")) {
                        File snapshot = host.snapshot;
                        if (snapshot != null && snapshot.exists() && snapshot.length() > 44L)
                            vz4.c(scope2, null, null, new ResumableTask(host, snapshot, language, null, 4), 3);
                        else {
                            // A null snapshot logs "not ready". A snapshot that is missing on disk
                            // or too short logs "unusable".
                            Object conflictReason2 = snapshot == null ? "not ready" : "unusable";
                            Log.w("SentenceAnkiContent", "game-audio pick ignored: snapshot ".concat((String) conflictReason2));
                        }
                    } else {
                        // The selection is stored first, then the optional finisher is told, and
                        // only then do reload and clearState run.
                        host.pendingSelection = value;
                        Finishable cb = host.finisher;
                        if (cb != null)
                            cb.finish(scope2, language, value);
                        host.reload();
                        host.clearState();
                    }
                } else if (target instanceof WordItem) {
                    WordItem wiPick = (WordItem) target;
                    // Word picks are stored under the word's key. The pending task is flushed only
                    // if one exists.
                    host.chosenTracks.put(wiPick.wordKey, value);
                    if (host.pendingTask != null)
                        host.flushPending();
                } else {
                    // A target that is neither a sentence nor a word item ends through
                    // noWhenBranchMatched, and null is returned.
                    BranchErrors.noWhenBranchMatched();
                    return null;
                }
                return unit;
            case 5:
                ResultLauncher rl = (ResultLauncher) arg1;
                LensDetailArgs args = (LensDetailArgs) arg2;
                ViewHostDelegate host1 = (ViewHostDelegate) param;
                // The host param is not used. The result comes from listenerMap, cast to
                // Transformer, applied to the captured args.
                return ((Transformer) rl.listenerMap).transform(args);
            case 6:
                AnkiSnapshot snap3 = (AnkiSnapshot) arg1;
                AppContext smallSize = (AppContext) arg2;
                ViewHostDelegate host3 = (ViewHostDelegate) param;
                // The bundle is built entirely from the snapshot's fields, with the flag fixed at
                // false and one slot fixed at null. The source language is read through a new
                // AnkiDeckApi on the app context.
                return new BundleHolder(WordBundleBuilder.buildWordBundle(snap3.word, snap3.reading, snap3.pos, snap3.definition, snap3.screenshotPath, snap3.freqScore,
                        false, snap3.sentence, snap3.sentenceTranslation, snap3.sentenceWordResults,
                        new AnkiDeckApi(smallSize.context).getSourceLanguage(), null, snap3.audioAnchorMs, snap3.target, snap3.notes));
            case 7:
                TranslationModelInstaller installer = (TranslationModelInstaller) arg1;
                DispatchTarget source = (DispatchTarget) arg2;
                DownloadSizes progress = (DownloadSizes) param;
                if (progress instanceof ByteRange) {
                    ByteRange bytesProgress = (ByteRange)progress;
                    // A total of zero or less is skipped, which avoids dividing by zero. The
                    // percentage uses long arithmetic, so 512 of 2048 bytes gives 25. Progress
                    // that is not a ByteRange is ignored, and the update is posted to the main
                    // handler.
                    if (bytesProgress.total > 0L) {
                        int pct = (int)(bytesProgress.downloaded * 100L / bytesProgress.total);
                        installer.mainHandler.post(new DownloadProgressTask(source, pct, installer, progress, 1));
                    }
                }
                return unit;
            case 8:
                String locale = (String) arg2;
                String version = (String) arg1;
                Pair2 nameVersion = (Pair2) param;
                // The incoming pair is ignored. Each call returns a new agreement from the two
                // captured strings.
                return new TermsAgreement(version, locale);
            case 9:
                ResultsController rcDispatcher = (ResultsController) arg1;
                ViewFactory idInput = (ViewFactory) arg2;
                View hostView = (View) param;
                // The anchor is shown only when the host does not accept the view.
                if (!rcDispatcher.host.isViewAccepted(idInput, hostView))
                    rcDispatcher.anchorHost.show(idInput, hostView);
                return unit;
            case 10:
                ResultsController controller = (ResultsController) arg1;
                TranslationSource result = (TranslationSource) arg2;
                OverlayAlertBuilder alert = (OverlayAlertBuilder) param;
                Context context = controller.context;
                String surface = result.text;
                // With an error present, the text comes from TranslationErrorMessages keyed on
                // language, surface and error. Otherwise a generic string containing the surface
                // is used.
                String message = result.error != null
                        ? TranslationErrorMessages.errorMessage(context, new ServiceErrorKey(result.language, surface, result.error))
                        : context.getString(R.string.translation_pick_failed_generic, surface);
                String b1 = context.getString(R.string.btn_ok);
                alert.message = context.getString(R.string.translation_pick_failed_title);
                alert.title = message;
                OverlayAlertBuilder.addButtonDefaults(alert, b1, null, 2);
                return unit;
            case 11:
                Context ctx = (Context) arg1;
                TranslationResultFragment fragment = (TranslationResultFragment) arg2;
                Result result7 = (Result) param;
                // For any result other than success, busy is cleared first. A failure then shows a
                // dialog, a detail state starts Anki setup for a sentence, an idle state does
                // nothing more, and anything else returns null through noWhenBranchMatched.
                if (!(result7 instanceof SuccessResult)) {
                    fragment.content.setBusy(false);
                    if (result7 instanceof FailedResult2) {
                        Context ctx2 = fragment.requireContext();
                        OverlayAlertBuilder alert1 = new OverlayAlertBuilder(fragment.requireActivity());
                        String mesg= fragment.getString(R.string.anki_send_failed_title);
                        FailedResult2 result6 = (FailedResult2) result7;
                        // An explicit message is preferred. Only when it is null is messageRes
                        // resolved.
                        String titl = result6.message != null ? result6.message : fragment.getString(result6.messageRes);
                        String neutral = fragment.getString(android.R.string.ok);
                        alert1.message = mesg;
                        alert1.title  = titl;
                        OverlayAlertBuilder.addStyledButton(alert1, neutral, ThemeUtilsKt.getThemeColor(ctx2, R.attr.ptAccent),
                                ThemeUtilsKt.getThemeColor(ctx2, R.attr.ptAccentOn), null, new ValueProvider5(4), 8);
                        alert1.build();
                        return unit;
                    } else if (result7 instanceof DetailState) {
                        AnkiSetup.start(fragment, ((DetailState) result7).detail, ResultData.SENTENCE, new MultiCaseFunction(28));
                    } else if (!(result7 instanceof IdleState)) {
                        BranchErrors.noWhenBranchMatched();
                        return null;
                    }
                    return unit;
                }
                // The toast uses the mapper's added-message resource when it returns one, and
                // falls back to the sentence success message. A null content then throws before
                // busy can be cleared.
                Integer msg1 = ErrorMapper.getAddedMessageRes((SuccessResult) result7);
                Toast.makeText(ctx, msg1 != null ? msg1.intValue() : AnkiDispatch.getSuccessMessageRes(ResultData.SENTENCE),
                        Toast.LENGTH_SHORT).show();
                ResultsController ctx1 = fragment.content;
                if (ctx1 == null) {
                    Intrinsics.g("content");
                    throw null;
                }
                ctx1.setBusy(false);
                return unit;
            case 12:
                ContextThemeWrapper acivity = (ContextThemeWrapper) arg1;
                Producer invalidator = (Producer) arg2;
                OverlayAlertBuilder alert2 = (OverlayAlertBuilder) param;
                String mesg1 = acivity.getString(R.string.tts_no_engine_dialog_title);
                String titl1 = acivity.getString(R.string.tts_no_engine_dialog_message);
                String open = acivity.getString(R.string.tts_no_engine_get_google);
                String get = acivity.getString(R.string.tts_no_engine_open_settings);
                String neutral1 = acivity.getString(R.string.btn_not_now);
                alert2.message = mesg1;
                alert2.title  = titl1;
                // The two styled buttons share the activity and invalidator but carry action
                // indices 0 and 1. A plain not-now button comes last.
                OverlayAlertBuilder.addStyledButton(alert2, open, ThemeUtilsKt.getThemeColor(acivity, R.attr.ptAccent),
                        ThemeUtilsKt.getThemeColor(acivity, R.attr.ptAccentOn), null, new DialogAction(acivity, invalidator, 0), 8);
                OverlayAlertBuilder.addStyledButton(alert2, get, ThemeUtilsKt.getThemeColor(acivity, R.attr.ptDivider),
                        ThemeUtilsKt.getThemeColor(acivity, R.attr.ptAccent), null, new DialogAction(acivity, invalidator, 1), 8);
                OverlayAlertBuilder.addButtonDefaults(alert2, neutral1, null, 2);
                return unit;
            case 13:
                ContextThemeWrapper ctx3 = (ContextThemeWrapper) arg1;
                String langName = (String) arg2;
                OverlayAlertBuilder alert3 = (OverlayAlertBuilder) param;
                String message6 = ctx3.getString(R.string.tts_language_unsupported_dialog_title);
                String b 	= ctx3.getString(R.string.btn_ok);
                alert3.message = message6;
                // The caller-supplied language name fills the title slot as given.
                alert3.title = langName;
                OverlayAlertBuilder.addStyledButton(alert3, b, ThemeUtilsKt.getThemeColor(ctx3, R.attr.ptAccent),
                        ThemeUtilsKt.getThemeColor(ctx3, R.attr.ptAccentOn), null, new ValueProvider5(4), 8);
                return unit;
            case 14:
                AlertHost alertHost = (AlertHost) arg1;
                Category2 target2 = (Category2) arg2;
                Translation selection3 = (Translation) param;
                // The selection is recorded even when no finisher is set. The finisher is called
                // only when one exists.
                alertHost.selected = selection3;
                Finishable cb2 = alertHost.finisher;
                if (cb2 != null)
                    cb2.finish(alertHost.context, target2, selection3);
                return unit;
            case 15:
                WordDetailBinder detail = (WordDetailBinder) arg1;
                ResultCallback callback = (ResultCallback) arg2;
                Pair2 payload7 = (Pair2) param;
                // The pair carries the Result first and the ResultData second. A fixed null goes
                // in the second slot of handleAnkiResult.
                detail.handleAnkiResult((Result) payload7.first, null, (ResultData) payload7.second, callback);
                return unit;
            case 16:
                ViewHostDelegate hostDelegate = (ViewHostDelegate) arg1;
                ActionHandler2 handler = (ActionHandler2) arg2;
                Boolean wantTrue = (Boolean) param;
                // The host's state is switched off before the Boolean is forwarded to the handler.
                hostDelegate.updateState(false);
                handler.transform(wantTrue);
                return unit;
            case 17:
                Context ctx5 = (Context) arg1;
                LookupCallback listener1 = (LookupCallback) arg2;
                // True selects SENTENCE and false selects WORD. A null param throws
                // NullPointerException when it is unboxed for the comparison.
                ResultData target3 = (Boolean)(Boolean) param != false ? ResultData.SENTENCE : ResultData.WORD;
                AnkiDeckApi api5 = new AnkiDeckApi(ctx5);
                SharedPreferences.Editor editor1 = api5.prefs.edit();
                editor1.putString("lookup_preferred_view", target3.name());
                // The enum name is saved with apply before the listener runs, so the preference
                // already holds the new view when onChanged is called.
                editor1.apply();
                listener1.onChanged(ctx5, target3);
                return unit;
            default:
                List candidates2 = (List) arg1;
                TranslationResultPanel translationResultPanel = (TranslationResultPanel) arg2;
                Integer index3 = (Integer) param;
                // When getOrNull yields no candidate, null is returned. Otherwise the result is a
                // request built from the panel and that candidate.
                ResolvedWord candidate = (ResolvedWord)CollectionUtils.getOrNull(index3, candidates2);
                if (candidate != null) obj = TranslationController.toRequest(translationResultPanel, candidate);
                return obj;
        }
    }

    /**
     * This is the general form. kind selects the case, and both objects must match the types that
     * case casts them to.
     */
    public SwitchCallback(int i, Object arg1, Object arg2) {
        this.kind = i;
        this.firstArg = arg1;
        this.secondArg = arg2;
    }
}
