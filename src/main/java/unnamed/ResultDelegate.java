/*
 * Packs many small callback roles into one class, and the constructor chosen fixes kind and
 * decides what context, state and owner hold. The roles are camera output-size selection and a
 * per-format stream-size cache, styled-attribute reads, a focus-gated buffer of recent frames, and
 * a linked list of key/value nodes printed by toString. Others are encoder registries, an
 * installation REST call, and glue between a translation result fragment, a word detail panel and
 * their hosts. Size selection runs from selectOutputSizes through the static ratio helpers
 * (distinctAspectRatios, groupSizesByAspectRatio, getTargetAspectRatio) and the trim helpers,
 * which cut a sorted list at the first size past a limit. Each method casts the three Object
 * fields to the types its kind stored, so calling it on an instance built for another kind fails
 * at the cast. A styled-attribute instance needs recycleAttributes once its reads are done.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.res.ResourcesCompat.FontCallback;

import com.lorvirix.R;
import com.lorvirix.model.DictionaryEntry;
import com.lorvirix.model.OcrProvenance;
import com.lorvirix.model.PendingTranslation;
import com.lorvirix.model.TranslationResult;
import com.lorvirix.ui.TranslationResultFragment;
import com.lorvirix.ui.TranslationServicesActivity;

import kotlinx.coroutines.CoroutineScope;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Shared implementation behind several unrelated callbacks; {@code kind} selects
 * the role an instance plays and how {@code context}, {@code state} and {@code owner}
 * are interpreted.
 */
public class ResultDelegate implements CameraListener, Callback3, OverlayController3, LookupView, TypeAdapterRegistry3, Checker {

    public static ResultDelegate instance;
    /**
     * Set once by the constructor; isActive, dismiss, get, toString, isEnabled, isReady and
     * registerAdapter branch on it, while other methods assume the matching constructor was used.
     */
    public final int kind;
    /**
     * Meaning depends on kind: a CameraInfoInternal, a Context or host activity, a HashMap of
     * adapters, a frame deque, a key string or node label, a provider, and so on, as each
     * constructor assigns.
     */
    public Object context;
    /**
     * Second per-kind slot: a ratio, a TypedArray, a lock object, the list head node, a view host
     * delegate, and so on.
     */
    public Object state;
    /**
     * Third per-kind slot: a SizeSelector, a result fragment, a word panel, a size cache, the list
     * tail node, or a lazily made TypedValue for kind 6.
     */
    public Object owner;

    /**
     * Kind 3, camera output-size selection. state becomes the full field-of-view ratio, and owner
     * the SizeSelector built with that same ratio, which selectOutputSizes reads later.
     */
    public ResultDelegate(CameraInfoInternal cameraInfo, Size formatResolution) {
        this.kind = 3;
        this.context = cameraInfo;
        CameraInfoInternal cameraInfoInternal = cameraInfo;
        cameraInfoInternal.getLensFacing();
        cameraInfoInternal.getSensorRotationDegrees();
        Rational a;
        // An explicit format resolution wins over the camera query; 4000x3000 gives the reduced
        // Rational 4/3.
        if (formatResolution != null) {
            a = new Rational(formatResolution.getWidth(), formatResolution.getHeight());
        } else {
            // Without a resolution, the ratio comes from the size Collections.max picks under
            // SizeComparator(false) among the sizes listed for format 256.
            List c = cameraInfoInternal.getSupportedResolutions(256);
            if (c.isEmpty()) {
                // With no listed sizes the ratio stays null, which the selector path of
                // selectOutputSizes then treats as landscape.
                a = null;
            } else {
                Size size = (Size) Collections.max(c, new SizeComparator(false));
                a = new Rational(size.getWidth(), size.getHeight());
            }
        }

        this.state = a;

        this.owner = new SizeSelector(cameraInfoInternal, a);
    }

    /**
     * Returns the distinct set of aspect ratios from the input resolutions.
     *
     * @param resolutions an array of resolutions
     * @return a list of distinct aspect ratios from the input resolutions
     */
    public static ArrayList distinctAspectRatios(ArrayList resolutions) {
        // Builds the ratio list by scanning sizes in input order; an empty input still returns the
        // two seeded ratios.
        ArrayList dedupedRatios = new ArrayList();
        // The two seeded landscape ratios always lead the list and absorb every size that matches
        // them, even when no input size has exactly that ratio.
        dedupedRatios.add(AspectRatios.STANDARD_LANDSCAPE);
        dedupedRatios.add(AspectRatios.WIDE_LANDSCAPE);
        Iterator it = resolutions.iterator();
        while (it.hasNext()) {
            Size size = (Size) it.next();
            Rational aspectRatio = new Rational(size.getWidth(), size.getHeight());
            // Rational reduces its fraction, so 1920x1080 and 1280x720 both give 16/9 and the
            // second is skipped by this exact check before the tolerant scan runs.
            if (!dedupedRatios.contains(aspectRatio)) {
                Iterator it2 = dedupedRatios.iterator();
                boolean matchedRatio = false;
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    // Tolerant comparison against every ratio stored so far, including ones added
                    // from earlier sizes, so the first size of a near-equal family decides which
                    // ratio is kept.
                    if (AspectRatios.matches((Rational) it2.next(), size)) {
                        matchedRatio = true;
                        break;
                    }
                }
                if (!matchedRatio) {
                    // Only a size matching no stored ratio adds its own exact reduced ratio.
                    dedupedRatios.add(aspectRatio);
                }
            }
        }
        return dedupedRatios;
    }

    /**
     * Maps a ratio code to a Rational: -1 means no preference, 0 the standard ratio and 1 the wide
     * one, each in the landscape or portrait form chosen by isLandscape.
     */
    public static Rational getTargetAspectRatio(int ratio, boolean isLandscape) {
        if (ratio == -1) {
            return null;
        }
        if (ratio == 0) {
            return isLandscape ? AspectRatios.STANDARD_LANDSCAPE : AspectRatios.STANDARD_PORTRAIT;
        }
        if (ratio == 1) {
            return isLandscape ? AspectRatios.WIDE_LANDSCAPE : AspectRatios.WIDE_PORTRAIT;
        }
        // Any other code is logged and treated like -1, returning null.
        AppLog.error("SupportedOutputSizesCollector", "Undefined target aspect ratio: " + ratio);
        return null;
    }

    /**
     * Returns a mapping from aspect ratios to resolution lists.
     *
     * @param resolutions an array of resolutions
     * @return a mapping from aspect ratios to resolution lists
     */
    public static HashMap groupSizesByAspectRatio(ArrayList resolutions) {
        // Every key from distinctAspectRatios gets a list first, so the two seeded ratios are
        // present even when their lists stay empty.
        HashMap aspectRatioToResolutionsMap = new HashMap();
        Iterator it = distinctAspectRatios(resolutions).iterator();
        while (it.hasNext()) {
            aspectRatioToResolutionsMap.put((Rational) it.next(), new ArrayList());
        }
        Iterator it2 = resolutions.iterator();
        while (it2.hasNext()) {
            Size size = (Size) it2.next();
            Iterator it3 = aspectRatioToResolutionsMap.keySet().iterator();
            // No break after a match: a size lands in every group whose ratio matches it, so one
            // size can sit in several lists, and the flattening loops in selectOutputSizes skip
            // repeats for that reason.
            while (it3.hasNext()) {
                Rational aspectRatio = (Rational) it3.next();
                if (AspectRatios.matches(aspectRatio, size)) {
                    ((List) aspectRatioToResolutionsMap.get(aspectRatio)).add(size);
                }
            }
        }
        return aspectRatioToResolutionsMap;
    }

    /**
     * defStyleRes is passed as 0, so only the theme attribute defStyleAttr supplies defaults. Call
     * recycleAttributes when done.
     */
    public static ResultDelegate create(Context context, AttributeSet attributeSet, int[] attributeValues, int defStyleAttr) {
        // Kind 6: context is the Context and state the TypedArray that getThemeDrawable,
        // loadDrawableResource, getColorStateList and loadTypeface read by attribute index.
        return new ResultDelegate(context, context.obtainStyledAttributes(attributeSet, attributeValues, defStyleAttr, 0));
    }

    /**
     * Trims the smallest tail of the list against a limit, in place. For [4000x3000, 1920x1080,
     * 640x480] and limit 1280x720, 640x480 is cut, the rest reverses to [1920x1080, 4000x3000],
     * and with isCrop 640x480 is appended after them.
     */
    public static void trimSizesBelow(List sizes, Size sizeLimit, boolean isCrop) {
        ArrayList removeSizeGroup = new ArrayList();
        // Walks from the end and collects the sizes smaller than the limit.
        for (int i = sizes.size() - 1; i >= 0; i--) {
            Size size = (Size) sizes.get(i);
            // Stops at the first size from the end that covers both dimensions; every size before
            // it stays, even one that falls short in a dimension.
            if (size.getWidth() >= sizeLimit.getWidth() && size.getHeight() >= sizeLimit.getHeight()) {
                break;
            }
            // Inserting at index 0 keeps the removed group in the list's own order.
            removeSizeGroup.add(0, size);
        }
        sizes.removeAll(removeSizeGroup);
        // After the reverse, the remaining sizes run from the smallest one that covers the limit
        // upward.
        Collections.reverse(sizes);
        if (isCrop) {
            // With isCrop the undersized sizes are kept as a fallback after all covering sizes,
            // not dropped.
            sizes.addAll(removeSizeGroup);
        }
    }

    /**
     * Trims the leading sizes that exceed the limit, in place, keeping the rest in order. For
     * [4000x3000, 1920x1080, 640x480] and limit 1280x720 the first two are cut, and with isCrop
     * the result is [640x480, 1920x1080, 4000x3000].
     */
    public static void trimSizesAbove(List sizes, Size sizeLimit, boolean isCrop) {
        ArrayList removeSizeGroup = new ArrayList();
        for (int i = 0; i < sizes.size(); i++) {
            Size size = (Size) sizes.get(i);
            // Stops at the first size from the front that fits inside the limit in both
            // dimensions.
            if (size.getWidth() <= sizeLimit.getWidth() && size.getHeight() <= sizeLimit.getHeight()) {
                break;
            }
            // Inserting at index 0 reverses the removed group, so the appended fallback starts
            // with the last size removed.
            removeSizeGroup.add(0, size);
        }
        sizes.removeAll(removeSizeGroup);
        if (isCrop) {
            sizes.addAll(removeSizeGroup);
        }
    }

    @Override
    public OverlayHost3 getBinding() {
        return null;
    }

    @Override
    public void onError2(Throwable th) {
        boolean z = th instanceof CancellationException;
        CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.state;
        if (z) {
            ErrorLog.checkState(null, completer.setException(new AnalysisException(((String) this.owner).concat(" cancelled."), th)));
        } else {
            completer.set(null);
        }
    }

    /**
     * Reads query and both languages from the host at call time. The lookup window takes the
     * target language before the query and source language, unlike the callbacks, and
     * DelegateCallback(this, 0) routes results back to this instance.
     */
    public WordLookupCallbacks buildCallbacks() {
        ViewHostDelegate host = (ViewHostDelegate) this.state;
        return new WordLookupCallbacks(host.getQuery(), host.getSourceLanguage(), host.getTargetLanguage(), new LookupWindow((Context) this.context, host.getTargetLanguage(), host.getQuery(), host.getSourceLanguage()), new DelegateCallback(this, 0));
    }

    @Override
    public Point getPosition() {
        // Returns the display size in pixels from the fragment's resources, width as x and height
        // as y, not a screen position.
        DisplayMetrics displayMetrics = ((TranslationResultFragment) owner).getResources().getDisplayMetrics();
        return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    @Override
    public void onDismiss() {
        // The host is optional; with no host the dismiss is dropped.
        SecondScreenHost host = ((TranslationResultFragment) this.owner).getHost();
        if (host != null) {
            host.dismiss();
        }
    }

    public void openDisplayUrl() {
        // Kind 11: opens the host's current display URL through LinkOpener using the stored
        // Context.
        LinkOpener.open((Context) this.context, ((ViewHostDelegate) this.state).getDisplayUrl());
    }

    public Object runSuspend(kotlin.coroutines.Continuation continuation) {
        // COROUTINE_SUSPENDED must be passed back unchanged so the caller suspends and is resumed
        // later; any other result is replaced by Unit.
        Object result = ((ViewHostDelegate) this.state).awaitReady(continuation);

        if (result == SuspendMarker.COROUTINE_SUSPENDED) {

            return result;

        }

        return UnitValue.INSTANCE;
    }

    @Override
    public void onHidden() {
        TranslationResultFragment f = (TranslationResultFragment) this.owner;

        TranslationCoordinator viewModel = f.getViewModel();
        String string = f.getString(R.string.status_idle);
        // getClass serves as a null check and throws a NullPointerException if the string resource
        // lookup yielded null.
        string.getClass();
        // Puts the idle status on the view model with true and the flag value 28, passed as given.
        TranslationCoordinator.showStatus(viewModel, string, true, null, null, null, 28);
    }

    @Override
    public void setListener(Transformer observer) {
        // The observer fills the dialog builder first, so its content is in place before show is
        // called.
        overLayAlertBuilder navigator = new overLayAlertBuilder((HostActivity) this.context);
        observer.invoke(navigator);
        navigator.show();
    }

    @Override
    public void hide() {
        Activity activity = (HostActivity) this.context;
        // Kind 7: opens the translation services screen from the host activity.
        activity.startActivity(new Intent(activity, TranslationServicesActivity.class));
    }

    @Override
    public WindowManager getWindowManager() {
        Activity activity = (HostActivity) this.context;
        // requireNonNull throws a NullPointerException if the activity has no window manager yet,
        // rather than wrapping null.
        return new WindowManagerWrapper(Objects.requireNonNull(activity.getWindowManager()));
    }

    @Override
    public int getOrientation() {
        return 0;
    }

    @Override
    public void onEvent(OverlayEvent event) {
        // Null check on the event; only DetectionFound and DetectionUpdated carry a detection, and
        // any other event clears it.
        event.getClass();
        TranslationResultFragment f = (TranslationResultFragment) this.owner;
        ScreenDetection detection;
        if (event instanceof DetectionFound) {
            detection = ((DetectionFound) event).detection;
        } else if (event instanceof DetectionUpdated) {
            detection = ((DetectionUpdated) event).detection;
        } else {
            detection = null;
        }

        // The previous detection must be read before the view model is overwritten, or the
        // same-key test below would compare the detection with itself.
        ScreenDetection prevDetection = f.getViewModel().currentDetection;

        f.getViewModel().currentDetection = detection;

        SecondScreenHost host = f.getHost();

        // A showing host means the second screen is already presenting something that can be
        // refilled.
        boolean isEnabled = host != null && host.isShowing();

        SecondScreenHost host2 = f.getHost();

        boolean isFolded = host2 != null && host2.isAvailable();

        // Preference that lets a detection with a null screen still be presented.
        boolean showOnScreen = f.getSettings().prefs.getBoolean("dual_screen_show_on_screen", false);

        OverlayAction action = OverlayAction.HIDE;

        // A null detection always ends in HIDE, and a new detection on a host that is not
        // available stays HIDE too.
        if (detection != null) {

            // Same key as before: refill a showing host, otherwise do nothing.
            if (prevDetection != null && ObjectEquality.areEqual(prevDetection.key, detection.key)) {

                action = isEnabled ? OverlayAction.FILL : OverlayAction.NONE;

            } else if (isFolded) {

                TranslationStage screen = detection.screen;

                // A new detection is presented only if its screen is not NONE and is either
                // non-null or allowed by the preference; a null screen with the preference off
                // stays HIDE.
                if (screen != TranslationStage.NONE && (screen != null || showOnScreen)) {

                    action = OverlayAction.PRESENT;

                }
            }
        }
        // Ordinal 0 does nothing, 1 clears the host, 2 refills it, and 3 clears, presents and
        // marks the content not busy; any other ordinal reports an unexpected branch and returns
        // before updateScreenLayout.
        switch (action.ordinal()) {

            case 0:
                break;

            case 1: {

                SecondScreenHost host3 = f.getHost();

                if (host3 != null) {

                    host3.clear();

                }
                break;
            }

            case 2: {

                if (detection != null) {

                    SecondScreenHost host4 = f.getHost();

                    if (host4 != null) {

                        host4.fill(detection);

                    }
                }
                break;
            }

            case 3: {

                if (detection != null) {

                    SecondScreenHost host5 = f.getHost();

                    if (host5 != null) {

                        host5.clear();

                    }

                    SecondScreenHost host6 = f.getHost();

                    if (host6 != null) {

                        host6.present(detection);

                    }

                    ResultsController c = f.content;

                    if (c == null) {

                        // throwUninitialized reports the unset content field, and throw null marks
                        // the path as ending for the compiler.
                        ObjectEquality.throwUninitialized("content");

                        throw null;

                    }

                    c.setBusy(false);

                }
                break;
            }

            default:

                ErrorReporter.unexpectedBranch();
                return;
        }
        // Every handled branch, including the empty one, ends with a layout refresh.
        f.updateScreenLayout();
    }

    public SegmentationSettings getCurrentItem() {
        // Kind 11: calls the panel's listener on each call, so the result is whatever it supplies
        // at that moment.
        return (SegmentationSettings) ((WordDetailPanel) this.owner).listener.invoke();
    }

    /**
     * Navigates to a fresh panel with no extras, no note id and a new item source. showWord
     * instead keeps those from the current panel.
     */
    @Override
    public void showLookup(String query, String lang1Code, String lang2Code, String deHyphenated, String notDeHyphenated) {
        // Only query and deHyphenated are null-checked; both language codes and notDeHyphenated
        // may be null.
        query.getClass();
        deHyphenated.getClass();

        ((ViewHostDelegate) this.state).navigate(new WordDetailPanel(query, lang1Code, lang2Code, deHyphenated, notDeHyphenated, null, null, new StateFactory(1)));
    }

    public void handleSave(Object callback, Object ankiDialog, AnkiCardDraft ankiState) {
        // Both arguments are null-checked, but only the panel and the draft reach launchAnki.
        callback.getClass();
        ankiDialog.getClass();

        WordDetailPanel.launchAnki((WordDetailPanel) this.owner, ankiState);
    }

    @Override
    public void showWord(String query, String lang1Code, String lang2Code, String deHyphenated, String notDeHyphenated) {
        query.getClass();
        deHyphenated.getClass();

        ViewHostDelegate host = (ViewHostDelegate) this.state;
        WordDetailPanel panel = (WordDetailPanel) this.owner;
        // Unlike showLookup, the new panel keeps freqScore, audioAnchorMs and listener from the
        // current panel, so following a word keeps the same context.
        host.navigate(new WordDetailPanel(query, lang1Code, lang2Code, deHyphenated, notDeHyphenated, panel.freqScore, panel.audioAnchorMs, panel.listener));
    }

    public void submitToAnki(AnkiCardDraft ankiState) {
        WordDetailPanel panel = (WordDetailPanel) this.owner;
        ViewHostDelegate host = panel.host;

        // In-app submission needs both a panel host and an available card API; if either is
        // missing the draft goes to launchAnki instead.
        if (host != null && new AnkiApiContext((Context) this.context).isApiAvailable()) {

            String query = ankiState.word;

            String lang1Code = ankiState.reading;

            String lang2Code = ankiState.pos;

            String answer = ankiState.definition;

            String deHyphenated = ankiState.screenshotPath;

            int index = ankiState.freqScore;

            boolean selected = ankiState.isCommon;

            String title = ankiState.sentenceOriginal;

            String body = ankiState.sentenceTranslation;

            Map wordFormsResult = ankiState.sentenceWords;

            Category2 language = ankiState.sourceLang;

            PendingTranslation pendingTranslation = ankiState.pendingTranslation;

            // The panel's audioAnchorMs goes into the bundle only when the draft's includeAudio is
            // set, and null otherwise.
            Long noteId = panel.audioAnchorMs;

            Bundle bundle = WordBundleBuilder.buildWordBundle(query, lang1Code, lang2Code, answer, deHyphenated, index, selected, title, body, wordFormsResult, language, pendingTranslation, ankiState.includeAudio ? noteId : null, ankiState.cardTarget, ankiState.ankiNotes);
            BundleDestination destination = new BundleDestination(bundle);
            // The bundle is passed as a navigation destination, so the host's navigation handles
            // the submission screen.
            host.navigate(destination);
        } else {
            WordDetailPanel.launchAnki(panel, ankiState);
        }
    }

    /** Kind 7: the word goes to Anki through the result fragment, without note extras. */
    public void sendToAnki(String word, String reading, String surface, String lookupForm, String lookupReading) {
        TranslationResultFragment.sendToAnki((TranslationResultFragment) this.owner, word, reading, surface, lookupForm, lookupReading, null);
    }

    public Drawable getThemeDrawable(int i) {
        // Kind 6: a resource id is resolved through DrawableResources; without one, or with id 0,
        // the TypedArray resolves the value itself, such as an inline color.
        TypedArray typedArray = (TypedArray) this.state;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                return DrawableResources.getDrawable((Context) this.context, resourceId);
            }
        }
        return typedArray.getDrawable(i);
    }

    @Override
    public void show2() {
        ((TranslationResultFragment) owner).showAnkiReview();
    }

    public Drawable loadDrawableResource(int index) {
        // Unlike getThemeDrawable there is no fallback here: an attribute without a resource id
        // gives null.
        if (((TypedArray) this.state).hasValue(index)) {
            int resourceId = ((TypedArray) this.state).getResourceId(index, 0);
            if (resourceId != 0) {
                ResourceCache cache = ResourceCache.get();
                Context context = (Context) this.context;
                Drawable drawable;
                // The shared cache's manager is read while holding the cache's lock, so concurrent
                // loads through the same cache are serialized.
                synchronized (cache) {
                    drawable = cache.manager.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    @Override
    public void showText(String str, String dictKey, String textKey, String service, String id, Explanation2 bundle) {
        // str and service are null-checked; dictKey, textKey, id and bundle may be null.
        str.getClass();
        service.getClass();

        TranslationResultFragment f = (TranslationResultFragment) this.owner;
        TranslationResult result = f.getCurrentResult();
        SecondScreenHost host = f.getHost();

        if (host != null) {
            // With no current result, screenshot path and both texts are passed as null.
            String screenshotPath = result != null ? result.getScreenshotPath() : null;
            String originalText = result != null ? result.getOriginalText() : null;
            String translatedText = result != null ? result.getTranslatedText() : null;
            List entries = f.getCurrentEntries();

            // With no current entries an empty map takes the place of the collected terms.
            host.showLookup(str, dictKey, textKey, screenshotPath, originalText, translatedText, entries != null ? ListBuilder.collectTerms(entries) : EmptyMap.INSTANCE, service, id, bundle);
        }
    }

    @Override
    public void showResult(MagnifierController binding, ResolvedLookup data) {
        binding.getClass();
        data.getClass();

        TranslationResultFragment f = (TranslationResultFragment) this.owner;

        HostActivity activity = f.getHost();

        // Without a host activity no callbacks are wired, and the binding keeps whatever it had.
        if (activity == null) {
            return;
        }

        ResolvedWord details = data.word;

        List freqInfoList = data.entries();

        DictionaryEntry selectedEntry = details.entry;

        binding.dismissCallback = new FragmentAction(f, 8);

        // The card action is only offered when the resolved word has a dictionary entry.
        if (selectedEntry != null) {

            binding.cardCallback = new ThreeArgCallback(details, binding, f, 19);

        }

        // The list action is only set when there are frequency entries to show.
        if (!freqInfoList.isEmpty()) {

            binding.listCallback = new ThreeArgAction(freqInfoList, binding, f, 13);

        }

        // Both action callbacks share the same inputs and differ only in the mode value 0 or 1.
        AddMenuListener addMenuListener = new AddMenuListener(details, freqInfoList, f, activity, binding, 0);
        binding.primaryActionCallback = addMenuListener;
        AddMenuListener addMenuListener2 = new AddMenuListener(details, freqInfoList, f, activity, binding, 1);
        binding.secondaryActionCallback = addMenuListener2;
    }

    @Override
    public boolean isActive() {
        // Kind 7 counts as active while its fragment is added and has a root view; every other
        // kind is read as a word panel with a running load job.
        switch (this.kind) {

            case 7: {

                BaseFragment fragment = (TranslationResultFragment) this.owner;

                return fragment.isAdded() && fragment.rootView != null;
            }

            default:

                WordDetailPanel panel = (WordDetailPanel) this.owner;

                return panel.controller != null && panel.controller.loadJob != null;
        }
    }

    @Override
    public boolean isShowing() {
        return isActive();
    }

    /**
     * Kind 6: returns null when the attribute has no resource id or the Context is restricted;
     * otherwise the font is loaded with style i2 and the given callback.
     */
    public Typeface loadTypeface(int index, int i2, FontCallback initializer) {
        int resourceId = ((TypedArray) this.state).getResourceId(index, 0);
        if (resourceId != 0) {
            // One TypedValue is made on first use and kept in owner, so later calls reuse it.
            if (((TypedValue) this.owner) == null) {
                this.owner = new TypedValue();
            }
            Context context = (Context) this.context;
            TypedValue typedValue = (TypedValue) this.owner;
            ThreadLocal tempValue = TypefaceLoader.TEMP_VALUE;
            if (!context.isRestricted()) {
                return TypefaceLoader.loadFont(context, resourceId, typedValue, i2, initializer, true, false);
            }
        }
        return null;
    }

    @Override
    public void onStart() {
        // Kind 7: dismisses the host's panel on start; onStop restores it.
        SecondScreenHost host = ((TranslationResultFragment) this.owner).getHost();
        if (host != null) {
            host.dismissPanel();
        }
    }

    /**
     * Kind 2: returns the output sizes for a format after device corrections, cached per format;
     * callers always get a copy of a cached array.
     */
    public Size[] getSupportedSizes(int i) {
        HashMap cache = (HashMap) this.owner;
        if (cache.containsKey(i)) {

            // A cached entry is cloned, so a caller changing the array cannot alter the cache.
            return cache.get(i) == null ? null : (Size[]) ((Size[]) cache.get(i)).clone();
        }

        StreamConfigurationMap a = (StreamConfigurationMap) ((Subscription2) this.context).target;
        Size[] sizeArr = a.getOutputSizes(i);

        // Only a non-empty raw array is corrected and cached; null or empty is logged and returned
        // uncached, so each later call queries the map again.
        if (sizeArr != null && sizeArr.length != 0) {

            TaggedMultiHolder c = (TaggedMultiHolder) this.state;

            c.getClass();

            ArrayList arrayList = new ArrayList(Arrays.asList(sizeArr));
            // Extra sizes are added only when the extra-size quirk is present and only for one
            // device model and format 34; every other case adds none.
            if (((ExtraSupportedOutputSizeQuirk) c.primary) != null) {
                Size[] additionalSupportedSizes;

                if (i == 34 && "motorola".equalsIgnoreCase(Build.BRAND) && "moto e5 play".equalsIgnoreCase(Build.MODEL)) {

                    additionalSupportedSizes = new Size[]{new Size(1440, 1080), new Size(960, 720)};

                } else {

                    additionalSupportedSizes = new Size[0];
                }
                if (additionalSupportedSizes.length > 0) {
                    arrayList.addAll(Arrays.asList(additionalSupportedSizes));
                }
            }

            LiteralMatcher c2 = (LiteralMatcher) c.secondary;

            c2.getClass();

            List excludedSizes;

            // With no exclusion quirk registered nothing is excluded.
            if (((ExcludedSupportedSizesQuirk) ServiceInitializer.sharedState.getService(ExcludedSupportedSizesQuirk.class)) == null) {

                excludedSizes = new ArrayList();

            } else {

                // Camera id string used to choose per-camera exclusion lists.
                String cameraId = c2.text;
                String brand = Build.BRAND;
                ArrayList sizes;

                // Each branch matches one brand and device pair case-insensitively and excludes
                // fixed sizes only for certain camera ids and formats; other ids or formats on
                // that device give an empty list.
                if ("OnePlus".equalsIgnoreCase(brand) && "OnePlus6".equalsIgnoreCase(Build.DEVICE)) {
                    sizes = new ArrayList();
                    if (cameraId.equals("0") && i == 256) {
                        sizes.add(new Size(4160, 3120));
                        sizes.add(new Size(4000, 3000));
                    }
                    excludedSizes = sizes;
                } else if ("OnePlus".equalsIgnoreCase(brand) && "OnePlus6T".equalsIgnoreCase(Build.DEVICE)) {
                    sizes = new ArrayList();
                    if (cameraId.equals("0") && i == 256) {
                        sizes.add(new Size(4160, 3120));
                        sizes.add(new Size(4000, 3000));
                    }
                    excludedSizes = sizes;
                } else if ("HUAWEI".equalsIgnoreCase(brand) && "HWANE".equalsIgnoreCase(Build.DEVICE)) {
                    sizes = new ArrayList();
                    if (cameraId.equals("0") && (i == 34 || i == 35)) {
                        sizes.add(new Size(720, 720));
                        sizes.add(new Size(400, 400));
                    }
                    excludedSizes = sizes;
                } else if ("SAMSUNG".equalsIgnoreCase(brand) && "ON7XELTE".equalsIgnoreCase(Build.DEVICE)) {
                    sizes = new ArrayList();
                    if (cameraId.equals("0")) {
                        if (i != 34) {
                            if (i == 35) {
                                sizes.add(new Size(4128, 2322));
                                sizes.add(new Size(3088, 3088));
                                sizes.add(new Size(3264, 2448));
                                sizes.add(new Size(3264, 1836));
                                sizes.add(new Size(2048, 1536));
                                sizes.add(new Size(2048, 1152));
                                sizes.add(new Size(1920, 1080));
                            }
                        } else {
                            sizes.add(new Size(4128, 3096));
                            sizes.add(new Size(4128, 2322));
                            sizes.add(new Size(3088, 3088));
                            sizes.add(new Size(3264, 2448));
                            sizes.add(new Size(3264, 1836));
                            sizes.add(new Size(2048, 1536));
                            sizes.add(new Size(2048, 1152));
                            sizes.add(new Size(1920, 1080));
                        }
                    } else if (cameraId.equals("1") && (i == 34 || i == 35)) {
                        sizes.add(new Size(3264, 2448));
                        sizes.add(new Size(3264, 1836));
                        sizes.add(new Size(2448, 2448));
                        sizes.add(new Size(1920, 1920));
                        sizes.add(new Size(2048, 1536));
                        sizes.add(new Size(2048, 1152));
                        sizes.add(new Size(1920, 1080));
                    }
                    excludedSizes = sizes;
                } else if ("SAMSUNG".equalsIgnoreCase(brand) && "J7XELTE".equalsIgnoreCase(Build.DEVICE)) {
                    sizes = new ArrayList();
                    if (cameraId.equals("0")) {
                        if (i != 34) {
                            if (i == 35) {
                                sizes.add(new Size(2048, 1536));
                                sizes.add(new Size(2048, 1152));
                                sizes.add(new Size(1920, 1080));
                            }
                        } else {
                            sizes.add(new Size(4128, 3096));
                            sizes.add(new Size(4128, 2322));
                            sizes.add(new Size(3088, 3088));
                            sizes.add(new Size(3264, 2448));
                            sizes.add(new Size(3264, 1836));
                            sizes.add(new Size(2048, 1536));
                            sizes.add(new Size(2048, 1152));
                            sizes.add(new Size(1920, 1080));
                        }
                    } else if (cameraId.equals("1") && (i == 34 || i == 35)) {
                        sizes.add(new Size(2576, 1932));
                        sizes.add(new Size(2560, 1440));
                        sizes.add(new Size(1920, 1920));
                        sizes.add(new Size(2048, 1536));
                        sizes.add(new Size(2048, 1152));
                        sizes.add(new Size(1920, 1080));
                    }
                    excludedSizes = sizes;
                } else if (!"REDMI".equalsIgnoreCase(brand) || !"joyeuse".equalsIgnoreCase(Build.DEVICE)) {

                    // A device outside the table logs a warning and excludes nothing.
                    AppLog.warn("ExcludedSupportedSizesQuirk", "Cannot retrieve list of supported sizes to exclude on this device.");

                    excludedSizes = Collections.EMPTY_LIST;

                } else {
                    sizes = new ArrayList();
                    if (cameraId.equals("0") && i == 256) {
                        sizes.add(new Size(9280, 6944));
                    }
                    excludedSizes = sizes;
                }
            }

            if (!excludedSizes.isEmpty()) {
                // removeAll drops every occurrence of each excluded size.
                arrayList.removeAll(excludedSizes);
            }


            // An empty corrected list is only logged: the empty array is still cached and
            // returned.
            if (arrayList.isEmpty()) {
                AppLog.warn("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.");
            }

            Size[] arr = (Size[]) arrayList.toArray(new Size[0]);

            // The cache keeps its own array, and the caller gets a clone of it.
            cache.put(i, arr);

            return (Size[]) arr.clone();
        }

        AppLog.warn("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format " + i);
        return sizeArr;
    }

    public void attachView(View view) {
        ((ViewHostDelegate) this.state).attachView(view);
    }

    @Override
    public void dismiss() {
        // Kind 7 builds a new dialog on its host activity and shows it; every other kind takes the
        // builder from its view host and shows it on the host's display URL.
        switch (this.kind) {

            case 7: {

                HostActivity activity;
                overLayAlertBuilder wa = new overLayAlertBuilder(activity = (HostActivity) this.context);

                TranslationServicesLauncher.populateNoLlmDialog(wa, activity, new DialogCallback(23, this));

                wa.show();
                return;
            }

            default: {

                ViewHostDelegate host = (ViewHostDelegate) this.state;

                overLayAlertBuilder wa = host.createDialogBuilder();

                TranslationServicesLauncher.populateNoLlmDialog(wa, (Context) this.context, new DelegateCallback(this, 1));

                wa.showOn(host.getDisplayUrl());
                return;
            }
        }
    }

    /**
     * Kind 3: returns the output sizes for a request in preference order. Custom sizes win
     * outright; otherwise a request without a resolution selector takes the legacy filtering path
     * and one with it takes the selector path.
     */
    public ArrayList selectOutputSizes(RequestParams xq) {
        ArrayList arrayList;
        CameraInfoInternal cameraInfoInternal = (CameraInfoInternal) this.context;
        OutputConfig o = (OutputConfig) xq;

        List list = (List) o.retrieveOption(OutputConfig.CUSTOM_SIZES, null);

        // Custom sizes are returned as a new list, skipping every filter and sort below.
        if (list != null) {

            arrayList = new ArrayList(list);

        } else {

            arrayList = null;
        }

        if (arrayList != null) {
            return arrayList;
        }

        ProcessorPair p = (ProcessorPair) o.retrieveOption(OutputConfig.RESOLUTION_SELECTOR, null);

        // Per-format overrides: the first pair whose format equals the input format supplies the
        // sizes.
        List k = (List) o.retrieveOption(OutputConfig.SUPPORTED_SIZES, null);

        int u = xq.getInputFormat();

        Size[] h = null;

        if (k != null) {

            Iterator it2 = k.iterator();

            while (it2.hasNext()) {

                Pair pair = (Pair) it2.next();

                if (((Integer) pair.first).intValue() == u) {

                    h = (Size[]) pair.second;
                    break;
                }
            }
        }

        List h2 = h == null ? null : Arrays.asList(h);

        // Without an override the camera info's supported resolutions for that format are used.
        List i = h2 == null ? cameraInfoInternal.getSupportedResolutions(u) : h2;
        ArrayList arrayList3 = new ArrayList(i);

        // Sorted by SizeComparator(true); both paths below take element 0 as the largest size.
        Collections.sort(arrayList3, new SizeComparator(true));

        // An empty list is only logged; the legacy path then returns it empty.
        if (arrayList3.isEmpty()) {
            AppLog.warn("SupportedOutputSizesCollector", "The retrieved supported resolutions from camera info internal is empty. Format is " + u + ".");
        }

        if (p == null) {

            SizeSelector c = (SizeSelector) this.owner;

            c.getClass();

            if (arrayList3.isEmpty()) {
                return arrayList3;
            }

            // Legacy path: filter by area, choose a target ratio, then rank ratio groups.
            ArrayList arrayList4 = new ArrayList(arrayList3);
            Collections.sort(arrayList4, new SizeComparator(true));
            ArrayList arrayList5 = new ArrayList();
            Size maxSize = (Size) o.retrieveOption(OutputConfig.MAX_SIZE, null);
            Size largest = (Size) arrayList4.get(0);

            if (maxSize != null) {

                // A MAX_SIZE larger than anything supported is clamped to the largest size: for a
                // largest of 4000x3000 (12,000,000) and a MAX_SIZE of 8000x6000 (48,000,000),
                // maxSize becomes 4000x3000.
                if (SizeUtils.area(largest) < maxSize.getHeight() * maxSize.getWidth()) {

                    maxSize = largest;
                }

            } else {

                maxSize = largest;
            }

            Size preferredSize = c.getTargetSize(o);

            Size minSize = SizeUtils.MIN_SIZE;

            int minArea = SizeUtils.area(minSize);

            // If even the maximum is below MIN_SIZE the floor drops to SMALL_SIZE; otherwise a
            // target size smaller than MIN_SIZE becomes the floor, so it is not filtered out.
            if (SizeUtils.area(maxSize) < minArea) {

                minSize = SizeUtils.SMALL_SIZE;

            } else if (preferredSize != null && preferredSize.getHeight() * preferredSize.getWidth() < minArea) {
                minSize = preferredSize;
            }

            for (Object obj : arrayList4) {

                Size size2 = (Size) obj;

                // Keeps sizes whose area lies between the floor and maxSize, both ends included,
                // and skips repeats.
                if (SizeUtils.area(size2) <= maxSize.getHeight() * maxSize.getWidth()
                        && size2.getHeight() * size2.getWidth() >= SizeUtils.area(minSize)
                        && !arrayList5.contains(size2)) {

                    arrayList5.add(size2);
                }
            }

            if (arrayList5.isEmpty()) {
                // Nothing left after filtering is an error, and the message lists both limits and
                // the starting sizes.
                throw new IllegalArgumentException("All supported output sizes are filtered out according to current resolution selection settings. \nminSize = " + minSize + "\nmaxSize = " + maxSize + "\ninitial size list: " + arrayList4);
            }

            OptionKey ratioKey = OutputConfig.TARGET_ASPECT_RATIO;

            Rational targetAspectRatio;

            if (o.containsOption(ratioKey)) {

                // An explicit ratio option wins, turned into a Rational for the selector's
                // orientation.
                targetAspectRatio = getTargetAspectRatio((Integer) o.requireOption(ratioKey), c.landscape);

            } else {

                Size targetSize = c.getTargetSize(o);

                if (targetSize != null) {

                    ArrayList arrayList6 = distinctAspectRatios(arrayList5);

                    Iterator it3 = arrayList6.iterator();

                    Rational rational = null;

                    while (it3.hasNext()) {

                        Rational next2 = (Rational) it3.next();

                        // A target size takes the first distinct ratio it matches, and the seeded
                        // ratios are checked first.
                        if (AspectRatios.matches(next2, targetSize)) {

                            rational = next2;
                            break;
                        }
                    }

                    targetAspectRatio = rational;

                    if (rational == null) {

                        // With no match the target size's own reduced ratio is used.
                        targetAspectRatio = new Rational(targetSize.getWidth(), targetSize.getHeight());
                    }
                } else {

                    targetAspectRatio = null;
                }
            }

            if (preferredSize == null) {
                // When there is no target size, DEFAULT_SIZE acts as the preferred size.
                preferredSize = (Size) o.retrieveOption(OutputConfig.DEFAULT_SIZE, null);
            }

            ArrayList arrayList7 = new ArrayList();

            new HashMap();

            if (targetAspectRatio == null) {

                // No target ratio: the filtered sizes keep their sorted order, trimmed around the
                // preferred size when one exists.
                arrayList7.addAll(arrayList5);

                if (preferredSize != null) {
                    trimSizesBelow(arrayList7, preferredSize, true);
                    return arrayList7;
                }

            } else {

                // With a target ratio, sizes are grouped by ratio and each group is trimmed to
                // start at the smallest size covering the preferred size, keeping smaller ones
                // after it.
                HashMap groupedSizes = groupSizesByAspectRatio(arrayList5);
                if (preferredSize != null) {

                    Iterator it5 = groupedSizes.keySet().iterator();

                    while (it5.hasNext()) {

                        trimSizesBelow((List) groupedSizes.get(it5.next()), preferredSize, true);
                    }
                }

                ArrayList arrayList9 = new ArrayList(groupedSizes.keySet());

                // Ratio groups are ranked by FullFovRatioComparator against the target ratio and
                // fullFovRatio, and the flattened list follows this ranking.
                Collections.sort(arrayList9, new FullFovRatioComparator(targetAspectRatio, c.fullFovRatio));

                Iterator it6 = arrayList9.iterator();

                while (it6.hasNext()) {

                    Rational next5 = (Rational) it6.next();

                    for (Object size5 : (List) groupedSizes.get(next5)) {
                        // A size can sit in several groups, so it is added once, at the place of
                        // its best-ranked group.
                        if (!arrayList7.contains(size5)) {
                            arrayList7.add(size5);
                        }
                    }

                }
            }
            return arrayList7;
        }

        // Selector path: rank ratio groups by the selector's preferred ratio, cap area by
        // MAX_SIZE, then apply the selector's size rule to each group.
        Size size = (Size) ((OutputConfig) xq).retrieveOption(OutputConfig.MAX_SIZE, null);

        o.readTargetRotation();

        if (!(Boolean) xq.retrieveOption(RequestParams.HIGH_RESOLUTION_KEY, Boolean.FALSE)) {
            xq.getInputFormat();
        }

        // requireOption is used because p already proved the option is set.
        ProcessorPair p2 = (ProcessorPair) o.requireOption(OutputConfig.RESOLUTION_SELECTOR);
        Rational c2 = (Rational) this.state;
        Dispatcher ratioRule = p2.first;
        HashMap map = groupSizesByAspectRatio(arrayList3);
        // The full field-of-view ratio from the constructor fixes orientation; null, or 4/3 from
        // 4000x3000, counts as landscape, while 3/4 counts as portrait.
        boolean z = c2 == null || c2.getNumerator() >= c2.getDenominator();

        Rational aspectRatio = getTargetAspectRatio(ratioRule.preferredRatio, z);

        ArrayList arrayList2 = new ArrayList(map.keySet());
        Collections.sort(arrayList2, new FullFovRatioComparator(aspectRatio, c2));
        // LinkedHashMap keeps the ranked ratio order for the flattening loop at the end.
        LinkedHashMap map2 = new LinkedHashMap();

        for (Object obj : arrayList2) {
            map2.put((Rational) obj, (List) map.get((Rational) obj));
        }

        // Each group keeps only sizes whose area is at most MAX_SIZE's; the list is refilled in
        // place so the map keeps the same list objects.
        if (size != null) {
            Size smallSize = SizeUtils.SMALL_SIZE;
            int num = size.getHeight() * size.getWidth();
            for (Object key : map2.keySet()) {

                List sizeList = (List) map2.get(key);
                ArrayList arrayList4 = new ArrayList();

                for (Object size2 : sizeList) {
                    if (SizeUtils.area((Size) size2) <= num) {
                        arrayList4.add((Size) size2);
                    }
                }

                sizeList.clear();
                sizeList.addAll(arrayList4);
            }
        }

        OptionalSize targetSize = p2.second;
        if (targetSize != null) {

            for (Object key : map2.keySet()) {

                List sizeList = (List) map2.get(key);
                if (sizeList.isEmpty()) {
                    continue;
                }

                int state = targetSize.state;

                // The EMPTY marker applies no size rule to a group.
                if (targetSize == OptionalSize.EMPTY) {
                    continue;
                }

                Size size3 = targetSize.size;

                // Rule 0 keeps only the exact size in a group and empties a group without it;
                // rules 1 and 2 trim below the size with and without the fallback, and rules 3 and
                // 4 trim above it with and without the fallback.
                if (state == 0) {

                    boolean contains = sizeList.contains(size3);
                    sizeList.clear();

                    if (contains) {
                        sizeList.add(size3);
                    }
                } else if (state == 1) {

                    trimSizesBelow(sizeList, size3, true);
                } else if (state == 2) {

                    trimSizesBelow(sizeList, size3, false);
                } else if (state == 3) {

                    trimSizesAbove(sizeList, size3, true);
                } else if (state == 4) {

                    trimSizesAbove(sizeList, size3, false);
                }
            }
        }

        ArrayList result = new ArrayList();

        // Flattens the groups in ranked order and drops repeats, since a size may belong to
        // several groups.
        for (Object sizes : map2.values()) {

            for (Object obj : (List) sizes) {
                if (!result.contains((Size) obj)) {
                    result.add((Size) obj);
                }
            }
        }

        return result;
    }

    @Override
    public void onStop() {
        SecondScreenHost host = ((TranslationResultFragment) this.owner).getHost();
        if (host != null) {
            host.restorePanel();
        }
    }

    public void buildPanel(overLayAlertBuilder wa) {
        // Shows the builder on the host's current display URL.
        ViewHostDelegate host = (ViewHostDelegate) this.state;
        wa.showOn(host.getDisplayUrl());
    }

    public EncoderHandle createEncoder(UpdatePolicy updatePolicy, ModelInstaller modelInstaller) {

        Set set = (Set) this.context;

        // context is the set of supported update policies; any other policy is logged and gives
        // null instead of throwing.
        if (!set.contains(updatePolicy)) {

            ErrorReporter.warn("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{updatePolicy, set});

            return null;
        }

        return new EncoderHandle((EncoderFormat) this.state, updatePolicy, modelInstaller,
                (DictionaryCache) this.owner);
    }

    /**
     * Kind 4: wires one consumer to its output link once, on the main thread.
     */
    public void linkConsumer(ValueProviderConsumer consumer, Map.Entry entry) {
        ValueProviderConsumer value = (ValueProviderConsumer) entry.getValue();
        Size size = consumer.spec.resolution;
        Rect cropRect = ((CameraOptionKey) entry.getKey()).cropRect;

        // The capture node held in state is passed only when the consumer asks for it.
        CaptureNode captureNode = consumer.useCaptureNode ? (CaptureNode) this.state : null;

        int rotation = ((CameraOptionKey) entry.getKey()).rotationDegrees;
        boolean mirroring = ((CameraOptionKey) entry.getKey()).mirroring;
        SurfaceConfig config = new SurfaceConfig(size, cropRect, captureNode, rotation, mirroring);
        int format = ((CameraOptionKey) entry.getKey()).targetFormat;

        value.getClass();

        // Thread and closed checks come before marking the consumer linked, so a rejected call
        // leaves it unlinked.
        MainThreadPoster.checkMainThread();
        value.checkNotClosed();

        // A second link attempt fails here because linked is set before the asynchronous work
        // starts.
        ErrorLog.checkState("Consumer can only be linked once.", !value.linked);

        value.linked = true;

        OutputLink link = value.link;
        // The link future is transformed on the main executor with the format and surface config
        // captured now, so later changes to the entry do not affect it.
        PendingFuture future = FutureUtils.transform(link.getFuture(), new LinkTask(value, link, format, config, null), ScopeProvider.mainExecutor());

        Callback3 callbacks = new LinkCallback(0, this, value);
        // The listener reports the transformed future's outcome to LinkCallback on the main
        // executor.
        future.addListener(ScopeProvider.mainExecutor(), new FutureListener(0, future, callbacks));
    }

    @Override
    public Object get() {
        // Kind 0 builds an EventReporter from three providers; every other kind builds a
        // DictionaryCache from its three providers plus a new engine and an uptime clock.
        switch (this.kind) {
            case 0: {
                Context context = (Context) ((Listener2) this.context).get();
                ClockSource clock = (ClockSource) ((Listener2) this.state).get();
                ClickEventFactory clickEventFactory = (ClickEventFactory) ((PlatformBridge) this.owner).get();
                return new EventReporter(context, clock, clickEventFactory, 18, false);
            }
            default: {
                HunyuanMtModelEngine engine = new HunyuanMtModelEngine(25);
                Object formatter = com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory.uptimeClock();
                DetectorClient detectorClient = (DetectorClient) ((DetectorProvider) this.context).get();
                RequestInfo requestInfo = (RequestInfo) ((Listener2) this.state).get();
                Finishable finishable = (Finishable) ((Listener2) this.owner).get();
                return new DictionaryCache(engine, formatter, detectorClient, requestInfo, finishable);
            }
        }
    }

    public Object pollBuffer() {
        // Kind 12: takes the same lock as onCaptureResult, so the deque is never read during an
        // insert.
        synchronized (this.state) {
            // Frames are added at the front, so removeLast returns the oldest; an empty deque
            // throws NoSuchElementException.
            return ((ArrayDeque) this.context).removeLast();
        }
    }

    @Override
    public void onResult(Object data) {
        Surface surface = (Surface) data;

        // Chains the completer holder in context to the listeners in state on a direct executor.
        FutureUtils.chain(true, (CompleterHolder) this.context, (InvokeListeners24) this.state, ScopeProvider.directExecutor());
    }

    public void recycleAttributes() {
        ((TypedArray) this.state).recycle();
    }

    /**
     * Kind 12: keeps at most the three newest frames whose capture was focused and whose exposure
     * and white balance converged; every other frame is closed at once.
     */
    public void onCaptureResult(ImageProxy imageProxy) {
        try {
            TimedItem info = imageProxy.getImageInfo();
            boolean isCaptureInfo = info instanceof CaptureImageInfo;
            Object prevImage = null;
            CaptureResultView captureResult;
            if (isCaptureInfo) {
                captureResult = ((CaptureImageInfo) info).captureResult;
            } else {
                captureResult = null;
            }

            // A frame with no capture result counts as unsettled, as does one whose focus state is
            // neither locked nor passive focused, or whose exposure or white balance has not
            // converged.
            if (captureResult == null
                    || captureResult.getAfState() != FocusState.LOCKED_FOCUSED && captureResult.getAfState() != FocusState.PASSIVE_FOCUSED
                    || (captureResult.getAeState() != ExposureState.CONVERGED || captureResult.getAwbState() != WhiteBalanceState.CONVERGED)) {
                ((ErrorReporter) this.owner).getClass();
                imageProxy.close();
                return;
            }

            // Eviction and insert happen under one lock, so the count check and the add cannot
            // interleave with another frame.
            synchronized (this.state) {

                // At three frames the oldest is removed first, so the deque never holds more than
                // three.
                if (((ArrayDeque) this.context).size() >= 3) {

                    prevImage = pollBuffer();
                }

                ((ArrayDeque) this.context).addFirst(imageProxy);
            }

            // The evicted frame is closed after the lock is released, when owner is non-null.
            if ((ErrorReporter) this.owner != null && prevImage != null) {
                ((ImageProxy) prevImage).close();
            }
        } catch (Throwable th) {
            // Any throwable, checked ones included, is rethrown unchanged.
            throw rethrow(th);
        }
    }

    @Override
    public CoroutineScope getLifecycleOwner() {
        // getViewLifecycleOwner throws an IllegalStateException when the fragment has no view, so
        // this must only be called while the view exists.
        return ScopeFactory.fromLifecycle(((TranslationResultFragment) this.owner).getViewLifecycleOwner());
    }

    @Override
    public boolean isEnabled() {
        // Only kind 7 asks its host; other kinds and a missing host report disabled.
        SecondScreenHost host = this.kind == 7 ? ((TranslationResultFragment) this.owner).getHost() : null;
        return host != null && host.isEnabled();
    }

    /**
     * Appends a key/value node after the current tail. Starting from ("Foo", kind 16), addNode(5,
     * "a") then addNode(null, "b") makes toString give Foo{a=5, b=null}.
     */
    public void addNode(Object value, String key) {
        ResultDelegate root = new ResultDelegate(21, false);
        ((ResultDelegate) this.owner).owner = root;
        this.owner = root;
        root.state = value;
        root.context = key;
    }

    @Override
    public ContextProvider3 getOverlayScope() {
        // Kind 7: returns the LookupContext built in the constructor from the host activity.
        return (LookupContext) this.state;
    }

    /** The result cards' edit action, after the section renderer was cleared: the host opens its text editor. */
    @Override
    public void refreshLayout() {
        HostActivity host = ((TranslationResultFragment) this.owner).getHost();
        // The host is optional; with no host nothing opens.
        if (host != null) {
            host.showEditOverlay();
        }
    }

    @Override
    public void refresh() {
        SecondScreenHost host = ((TranslationResultFragment) this.owner).getHost();
        // Forwards to the host's refresh only when a host is attached.
        if (host != null) {
            host.refresh();
        }
    }

    @Override
    public void update() {
    }

    public void launchCollect(UiAction range, UiAction allWords2) {
        // The task gets the application context, not the stored Context itself.
        Context applicationContext = ((Context) this.context).getApplicationContext();
        // The task is launched on the scope from AnkiDispatch with range, allWords2 and this
        // instance, passing 10 and 3 as given.
        Launcher.launch(AnkiDispatch.scope, null, null, new CollectTask(range, applicationContext, this, allWords2, null, 10), 3);
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public TranslationStage getOverlayInfo() {
        // Kind 7: the host's screen target, or null with no host.
        SecondScreenHost host = ((TranslationResultFragment) this.owner).getHost();
        if (host != null) {
            return host.getScreenTarget();
        }
        return null;
    }

    @Override
    public void recordProvenance(OcrProvenance provenance) {
        // Null check; source language and engine token from the provenance fill the engine choice
        // dialog.
        provenance.getClass();

        TranslationResultFragment f = (TranslationResultFragment) this.owner;

        Category2 language = provenance.getSourceLangId();
        String engine = provenance.getEngineToken();

        Context context = f.getContext();

        // A detached fragment has no context, so no dialog is built.
        if (context == null) {
            return;
        }

        overLayAlertBuilder wa = new overLayAlertBuilder(f.requireActivity());

        EngineChangeCallback onDone = new EngineChangeCallback(f, 2);
        // The choice dialog is filled with the current language and engine, a done callback and a
        // per-language action; 64 is passed as given.
        EngineDialogs.showEngineChoice(wa, context, language, engine, onDone,
                new ThreeArgAction(f, context, language, 12), null, 64);

        // Shown only after it has been filled.
        wa.show();
    }

    @Override
    public TypeAdapterRegistry3 registerAdapter(Class str, Encoder2 typeAdapter) {
        // Both branches store the adapter in the context map and remove the class from the state
        // map, so after this the class has no entry in the state map.
        switch (this.kind) {
            case 13:

                ((HashMap) this.context).put(str, typeAdapter);

                ((HashMap) this.state).remove(str);
                return this;
            default:

                ((HashMap) this.context).put(str, typeAdapter);

                ((HashMap) this.state).remove(str);
                return this;
        }
    }

    @Override
    public void onReset() {
        // Kind 7: toggles the second-screen display. A host that reports a toggle state has it
        // flipped; otherwise the show-on-screen preference is flipped.
        TranslationResultFragment f = (TranslationResultFragment) this.owner;

        SecondScreenHost host = f.getHost();
        Boolean foldState = null;

        if (host != null) {
            // A null toggle state, or no host, selects the preference branch.
            foldState = host.getToggleState();
        }

        if (foldState != null) {

            SecondScreenHost host2 = f.getHost();

            if (host2 != null) {

                host2.setToggleState(!foldState.booleanValue());
            }
            // Refreshes the layout and returns so the refresh below does not run twice.
            f.updateScreenLayout();
            return;
        } else {

            boolean showOnScreen = f.getSettings().prefs.getBoolean("dual_screen_show_on_screen", false);

            // The preference is written inverted, so showOnScreen holds the old value.
            SessionStateNames.putBoolean(f.getSettings().prefs, "dual_screen_show_on_screen", !showOnScreen);

            // Turning the preference off clears the host.
            if (showOnScreen) {

                SecondScreenHost host3 = f.getHost();
                if (host3 != null) {

                    host3.clear();
                }

            } else {

                SecondScreenHost host4 = f.getHost();

                // Turning it on presents the current detection only when the host is not already
                // showing one.
                if (host4 == null || !host4.isShowing()) {

                    ScreenDetection current = f.getViewModel().currentDetection;
                    if (current != null) {

                        // A copy is presented, not the view model's own detection object; null and
                        // 63 are passed as given.
                        ScreenDetection copy = ScreenDetection.copy(current, null, 63);

                        SecondScreenHost host5 = f.getHost();
                        if (host5 != null) {

                            host5.present(copy);
                        }
                        ResultsController c2 = f.content;
                        if (c2 == null) {

                            ObjectEquality.throwUninitialized("content");
                            throw null;
                        }

                        c2.setBusy(false);
                    }

                }

            }


        }
        f.updateScreenLayout();
    }

    @Override
    public String toString() {
        // Kinds 16 and 23 print a label and their node list as label{key=value, ...}; other kinds
        // use Object's form.
        int i = this.kind;
        String str = "";
        switch (i) {
            case 16: {

                StringBuilder builder = new StringBuilder(32);

                builder.append((String) this.context);

                builder.append('{');

                // state is the root node, so printing starts at its successor and the root itself
                // never appears.
                ResultDelegate current = (ResultDelegate) ((ResultDelegate) this.state).owner;

                while (current != null) {

                    Object value = current.state;

                    // The separator is empty before the first node and ", " after it.
                    builder.append(str);
                    str = ", ";

                    String key = (String) current.context;

                    // A node with a null key prints only its value.
                    if (key != null) {

                        builder.append(key);

                        builder.append('=');
                    }

                    if (value != null && value.getClass().isArray()) {

                        // Arrays are wrapped in an Object[] for deepToString, and the outer
                        // brackets are cut: an int[] {1, 2} gives [[1, 2]], which prints as [1,
                        // 2].
                        String deepToString = Arrays.deepToString(new Object[]{value});

                        builder.append(deepToString, 1, deepToString.length() - 1);

                    } else {

                        builder.append(value);
                    }

                    // The walk ends at the tail, whose owner is null.
                    current = (ResultDelegate) current.owner;
                }

                return builder.append('}').toString();
            }

            case 23: {


                StringBuilder builder2 = new StringBuilder(32);

                builder2.append((String) this.context);

                builder2.append('{');

                // Same walk as the kind 16 branch.
                ResultDelegate current2 = (ResultDelegate) ((ResultDelegate) this.state).owner;

                while (current2 != null) {

                    Object value2 = current2.state;

                    builder2.append(str);
                    str = ", ";

                    String key2 = (String) current2.context;

                    if (key2 != null) {

                        builder2.append(key2);

                        builder2.append('=');
                    }

                    if (value2 != null && value2.getClass().isArray()) {

                        String deepToString2 = Arrays.deepToString(new Object[]{value2});

                        builder2.append(deepToString2, 1, deepToString2.length() - 1);

                    } else {

                        builder2.append(value2);
                    }

                    current2 = (ResultDelegate) current2.owner;
                }

                return builder2.append('}').toString();
            }

            default:


                return super.toString();
        }
    }

    @Override
    public void setInteractive(boolean enabled) {
        // Passes the interactive flag to the host when one is attached.
        SecondScreenHost host = ((TranslationResultFragment) this.owner).getHost();
        if (host != null) {
            host.setInteractive(enabled);
        }
    }

    @Override
    public boolean isAttached() {
        // The result fragment's host: its panel shows every state (false dropped them all).
        return true;
    }

    @Override
    public boolean isLoading() {
        // Always reports loading.
        return true;
    }

    public ColorStateList getColorStateList(int i) {
        // Kind 6: a resource id is resolved through DrawableResources; if it has none, or that
        // lookup gives null, the TypedArray resolves the value itself.
        TypedArray typedArray = ((TypedArray) this.state);
        if (typedArray.hasValue(i)) {

            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {

                ColorStateList colors = DrawableResources.getColorStateList((Context) this.context, resourceId);

                if (colors != null) {
                    return colors;
                }

            }

        }

        return typedArray.getColorStateList(i);
    }

    @Override
    public boolean isReady() {
        // Only kind 7 asks its host; other kinds and a missing host report ready.
        SecondScreenHost host = this.kind == 7 ? ((TranslationResultFragment) this.owner).getHost() : null;
        if (host != null) {
            return host.isReady();
        }
        return true;
    }

    @Override
    public void release() {
        // Kind 7: dismisses the panel, then sends the current result to the card API or opens the
        // review screen.
        TranslationResultFragment f = (TranslationResultFragment) this.owner;

        SecondScreenHost host = f.getHost();
        if (host != null) {
            host.dismissPanel();
        }

        TranslationResult result = f.getCurrentResult();

        // With no current result nothing else happens.
        if (result != null) {

            ResultsController c = f.content;
            if (c == null) {

                ObjectEquality.throwUninitialized("content");
                throw null;
            }

            // The content is marked busy before the permission and API checks below.
            c.setBusy(true);

            HostActivity activity = f.getHost();

            if (activity != null) {

                AnkiApiContext ankiApiContext = new AnkiApiContext(activity);

                // Missing permission or API opens the review screen instead of adding directly.
                if (ankiApiContext.hasPermission() && ankiApiContext.isApiAvailable()) {

                    // A negative deck id means no deck is chosen, so the user is sent to review.
                    if (f.getSettings().getDeckId() < 0L) {
                        f.showAnkiReview();
                        return;
                    }

                    String currentQuery = f.getCurrentQuery();

                    String translation = result.getTranslatedText();

                    // An empty translation is passed as null.
                    if (translation.length() <= 0) {
                        translation = null;
                    }

                    List entries = f.getCurrentEntries();
                    Object stateValue;
                    SettledState wordFormsState;
                    // The lookup plan is null without entries, and its annotation is null unless
                    // the lookup state is settled.
                    LookupPlan lookupPlan = entries != null
                            ? new LookupPlan(ListBuilder.collectTerms(entries),
                            ListBuilder.collectReadings(entries), ListBuilder.collectGlosses(entries),
                            (wordFormsState = (stateValue = ((StateHolder) f.getViewModel().lookupState.holder).state.getValue()) instanceof SettledState
                                    ? (SettledState) stateValue : null) != null
                                    ? wordFormsState.annotation : null)
                            : null;

                    String screenshotPath = result.getScreenshotPath();

                    Context applicationContext = f.requireContext().getApplicationContext();

                    Category2 language = f.getSettings().getLanguage();

                    // The toast appears before the add starts, so the user sees progress while the
                    // add runs.
                    Toast.makeText(applicationContext, R.string.anki_adding_in_progress,
                            Toast.LENGTH_SHORT).show();

                    applicationContext.getClass();

                    TranslationResultFragmentKt$releaseToAnki$1 justAdd = new TranslationResultFragmentKt$releaseToAnki$1(applicationContext, currentQuery, translation, lookupPlan, screenshotPath, language, result, null);

                    // One-tap add runs with the application context, and the three actions handle
                    // its outcomes.
                    AnkiDispatch.launchOneTapAdd(f, applicationContext, justAdd, new IndexedAction(5), new IndexedAction(6),
                            new ContextAction(11, applicationContext, f));
                    return;
                } else {

                    f.showAnkiReview();
                    return;
                }
            }
        }
    }


    @Override
    public boolean verify() {
        // Registers an installation and stores its credentials on the client. Returns true only
        // when the response parses and every field is present; a null response returns false
        // without reporting an error.
        try {
            InstallationsRestClient client = (InstallationsRestClient) this.context;
            InstallationId installationId = (InstallationId) this.state;
            CallMetrics requestTimer = (CallMetrics) this.owner;
            CallMetrics.ErrorSink taskCompletionSource = requestTimer.errorSink;

            InstallationsRestClient.Logger networkRequestListener = client.logger;
            String baseUrl = client.baseUrl;
            InstallationsRestClient.Options options = client.options;

            options.getClass();

            // Endpoint path is appended to the client's base URL.
            String url = baseUrl + "/projects/PROJECT_NUMBER/installations";
            HeadersBuilder headerBuilder = new HeadersBuilder(0);

            headerBuilder.add("x-goog-api-key", options.apiKey);

            Map<String, String> headers = headerBuilder.build();

            // Request body carries the current installation id.
            String request = Strings.concat("{fid: '", installationId.fid,
                    "', appId: 'APP_ID', authVersion: 'FIS_v2', sdkVersion: 'o:a:mlkit:1.0.0'}");

            // Time is taken before the request, so the expiry counts from the request start.
            long currentTimeMillis = System.currentTimeMillis();

            CallMetrics timer = new CallMetrics();

            // The timer brackets only the network call.
            timer.start();
            String response = client.sendRequest(headers, url, request, requestTimer, timer);

            timer.stop();

            boolean z = false;

            try {
                if (response != null) {

                    JsonObjectNode json = null;
                    boolean parsed;

                    try {

                        json = JsonText.parse(response).asObject();
                        parsed = true;

                    } catch (IllegalStateException | NullPointerException | JsonParseError e2) {

                        // Unparsable JSON is logged, recorded on the timer as malformed and
                        // reported to the error sink.
                        Log.e("MLKitFbInstsRestClient", "Error parsing JSON object returned from <" + url + ">:\n" + response, e2);

                        RpcStatus malformed = RpcStatus.RPC_RETURNED_MALFORMED_RESULT;
                        timer.setResult(malformed);
                        taskCompletionSource.onError(malformed);
                        parsed = false;
                    }

                    if (parsed) {

                        try {

                            String name = json.get("name").asString();

                            InstallationId newId = new InstallationId(json.get("fid").asString());

                            String refreshToken = json.get("refreshToken").asString();

                            JsonObjectNode authToken = json.get("authToken");

                            String token = authToken.get("token").asString();

                            String expiresIn = authToken.get("expiresIn").asString();

                            // The trailing "s" is stripped and seconds become milliseconds:
                            // "3600s" gives 3,600,000 ms added to the start time.
                            long expiry = (Long.parseLong(expiresIn.replaceFirst("s$", "")) * 1000L) + currentTimeMillis;

                            Log.i("MLKitFbInstsRestClient", "installation name: " + name);

                            Log.d("MLKitFbInstsRestClient", "fid: " + newId.fid);

                            Log.d("MLKitFbInstsRestClient", "auth token expires in: ".concat(expiresIn));

                            Log.d("MLKitFbInstsRestClient", "auth token expiry: " + expiry);

                            // Credentials are replaced only after every field has been read.
                            client.credentials = new InstallationCredentials(newId, refreshToken, token, expiry);
                            z = true;
                        } catch (IllegalStateException | NullPointerException | ClassCastException e) {
                            // A missing or wrongly typed field is recorded as an invalid result
                            // and reported to the error sink.
                            Log.e("MLKitFbInstsRestClient", "Error traversing JSON object returned from url <" + url + ">:\nraw json:\n" + response + "\nparsed json:\n" + json.toString(), e);

                            RpcStatus invalid = RpcStatus.RPC_RETURNED_INVALID_RESULT;
                            timer.setResult(invalid);
                            taskCompletionSource.onError(invalid);
                        }
                    }
                }
            } finally {
                // The creation event is logged with the timer whether parsing succeeded or not.
                networkRequestListener.log(InstallationEvent.INSTALLATION_ID_FIS_CREATE_INSTALLATION, timer);
            }
            return z;
        } catch (Throwable th) {
            // Any throwable, checked ones included, is rethrown unchanged.
            throw rethrow(th);
        }
    }

    /**
     * Generic constructor: the three slots are stored as given for the chosen kind.
     */
    public ResultDelegate(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.context = obj;
        this.state = obj2;
        this.owner = obj3;
    }

    /**
     * Kinds 14 and the default both start with two empty maps, the adapters in context and a
     * second map in state; they differ only in the fallback encoder stored in owner.
     */
    public ResultDelegate(int i) {
        this.kind = i;
        switch (i) {
            case 14:

                this.context = new HashMap();

                this.state = new HashMap();
                this.owner = FallbackEncoders.ALTERNATE;
                break;
            default:

                this.context = new HashMap();

                this.state = new HashMap();
                this.owner = FallbackEncoders.DEFAULT;
                break;
        }
    }

    /**
     * Kinds 16 and 23 build a node list: the root serves as both head (state) and tail (owner),
     * and str is the label. Kind 23 uses a kind 21 root, other kinds a kind 15 root.
     */
    public ResultDelegate(String str, int i) {
        this.kind = i;
        switch (i) {
            case 23: {

                ResultDelegate root = new ResultDelegate(21, false);
                this.state = root;
                this.owner = root;
                this.context = str;
                break;
            }
            default: {
                ResultDelegate root2 = new ResultDelegate(15, false);
                this.state = root2;
                this.owner = root2;
                this.context = str;
                break;
            }
        }
    }

    /**
     * Kind 12: state is the lock shared by onCaptureResult and pollBuffer, and the deque of frames
     * is created with capacity 3.
     */
    public ResultDelegate(ErrorReporter provider) {
        this.kind = 12;
        this.state = new Object();
        this.context = new ArrayDeque(3);
        this.owner = provider;
    }

    /**
     * Kind 2: owner is the per-format size cache, context wraps the stream map, and state holds
     * the size quirks.
     */
    public ResultDelegate(StreamConfigurationMap map, TaggedMultiHolder c) {
        this.kind = 2;
        this.owner = new HashMap();
        new HashMap();
        new HashMap();
        this.context = new Subscription2(16, map);
        this.state = c;
    }

    public ResultDelegate(Context context, TypedArray typedArray) {
        this.kind = 6;
        this.context = context;
        this.state = typedArray;
    }

    /**
     * Kind 10: keeps the Context and location manager with a new preference store.
     */
    public ResultDelegate(Context context, LocationManager locationManager) {
        this.kind = 10;
        this.owner = new PreferenceStore();
        this.context = context;
        this.state = locationManager;
    }

    /**
     * Bare node used by the key/value list; all three slots start null.
     */
    public ResultDelegate(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 4: state is the capture node that linkConsumer may pass on, and context the gesture
     * scope.
     */
    public ResultDelegate(CaptureNode c, ArgumentBuilder previousGestureScope) {
        this.kind = 4;
        this.state = c;
        this.context = previousGestureScope;
    }

    /**
     * Kind 11: context and delegate are null-checked; the panel becomes owner and the delegate
     * state.
     */
    public ResultDelegate(WordDetailPanel wordDetailPanel2, Context context, ViewHostDelegate wordDetailPanelVisitor2) {
        this.kind = 11;
        context.getClass();
        wordDetailPanelVisitor2.getClass();
        this.owner = wordDetailPanel2;
        this.context = context;
        this.state = wordDetailPanelVisitor2;
    }

    /**
     * Kind 7: owner is the result fragment and context its host activity, and state is the lookup
     * context returned by getOverlayScope.
     */
    public ResultDelegate(TranslationResultFragment f, HostActivity host) {
        this.kind = 7;
        this.owner = f;
        this.context = host;
        this.state = new LookupContext(host);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave without a throws clause; the
        // RuntimeException return type lets callers write throw rethrow(th) so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
