/*
 * Bundles many small deferred actions behind one Supplier1. The int selector picks a branch in
 * execute, and context is cast to the type that branch expects, so the pair must match or a
 * ClassCastException follows. invoke only delegates to execute. Each branch either builds and
 * returns a value (a style, an HTTP client, a paint, a dictionary, a debug string) or performs a
 * side effect and returns tp3.VALUE. Any throwable, including checked I/O exceptions from reading
 * the word list, leaves execute unchanged through sneakyThrow.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;

import com.lorvirix.R;
import com.lorvirix.mnn.MnnChat;
import com.lorvirix.ui.PtCloudSettingsActivity;
import com.lorvirix.ui.TranslationHistoryActivity;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

public final class BackgroundTask2 implements Supplier1 {

    /**
     * Branch index for execute: 0 to 28 select their own case, and any other value falls through
     * to the default words-section branch.
     */
    public final int selector;
    /**
     * Argument for the chosen branch. Its runtime type must be the one that branch casts to; only
     * branches 1 and 7 check for null before using it.
     */
    public final Object context;

    /**
     * Shortcut for the panel-label branch: the selector is fixed to 24 and the overlay argument is
     * not kept.
     */
    public BackgroundTask2(TextHoldDispatcher overlay, PanelLayout panel) {
        this.selector = 24;
        this.context = panel;
    }

    public BackgroundTask2(int selector, Object context) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return execute();
    }

    @Override
    public Object execute() {
        try {
            switch (selector) {

                // Resolves the text, muted, hint, surface and link colors from the view's theme
                // attributes against its own context, and combines them with the view's accent and
                // outline colors.
                case 0: return new LookupStyle(
                        new TextPalette(CloudLlmProvider.resolveColor(((WordLookupView) context).getContext(), R.attr.ptText),
                                CloudLlmProvider.resolveColor(((WordLookupView) context).getContext(), R.attr.ptTextMuted),
                                CloudLlmProvider.resolveColor(((WordLookupView) context).getContext(), R.attr.ptTextHint),
                                ((WordLookupView) context).accentColor,
                                CloudLlmProvider.resolveColor(((WordLookupView) context).getContext(), R.attr.ptSurface),
                                13.2f),
                        ((WordLookupView) context).outlineColor, 0,
                        CloudLlmProvider.resolveColor(((WordLookupView) context).getContext(), R.attr.ptTextLink),
                        0, 0, false, 112);

                case 1: {
                    Job l = (Job) context;
                    // True when the job is null or reports not active, so a missing job counts the
                    // same as one that is no longer running.
                    return Boolean.valueOf(l == null || !l.isActive());
                }

                case 2: return ((MediaProjectionCapture) context).session.getGeneration();

                // Passes the application context taken from the owner's context, not the owner's
                // context itself.
                case 3: return MnnChat.INSTANCE.getInferenceEngine(((EmitOwner) context).context.getApplicationContext());

                case 4: {
                    SubscriberCallback c = (SubscriberCallback) context;
                    c.callback.run();
                    return tp3.VALUE;
                }

                case 5: return new FlowSubscriber((OwnerHolder) context);

                case 6: {
                    // newBuilder starts from the existing client's settings and shares its
                    // connection pool and dispatcher. Only the read timeout is raised to 120
                    // seconds, and the original client is left unchanged.
                    OkHttpClient.Builder builder = ((OpenAiBackend) context).httpClient.newBuilder();
                    builder.readTimeout(120L, TimeUnit.SECONDS);
                    return new OkHttpClient(builder);
                }

                case 7: {
                    Transformer transformer = (Transformer) context;
                    // A null transformer is skipped, and the branch still returns tp3.VALUE.
                    if (transformer != null) {
                        transformer.transform(tj0.USER);
                    }
                    return tp3.VALUE;
                }

                case 8: {
                    ((ActionFlagHandler) context).handle(true);
                    return tp3.VALUE;
                }

                case 9: {
                    FocusNavigator2 fc = (FocusNavigator2) context;
                    fc.navigator.moveTo(fc.target);
                    return tp3.VALUE;
                }

                case 10: {
                    ((DispatchTarget) context).dispatch(tj0.USER);
                    return tp3.VALUE;
                }

                case 11: {
                    PtCloudSettingsActivity a = (PtCloudSettingsActivity) context;
                    // Cancels all three pending jobs before any state changes, so none of them can
                    // go on to act on the state being cleared here.
                    if (a.recheckJob != null) a.recheckJob.cancel(null);
                    if (a.termsJob != null) a.termsJob.cancel(null);
                    if (a.resumeJob != null) a.resumeJob.cancel(null);
                    // Clears only the key-check and terms steps; any other step in progress is
                    // left as it is.
                    if (a.requestState == CloudStep.KEY_CHECK ||
                            a.requestState == CloudStep.TERMS) {
                        a.requestState = null;
                    }
                    // The key is reset before updateUi, so the refreshed screen already reflects
                    // the change.
                    AppConfig.INSTANCE.setClientKey("", null);
                    a.updateUi();
                    return tp3.VALUE;
                }

                case 12: {
                    OverlayViews views = (OverlayViews) context;
                    View firstView = views.firstView;
                    // Either view may be null. INVISIBLE hides a view but keeps its space in the
                    // layout.
                    if (firstView != null) {
                        firstView.setVisibility(View.INVISIBLE);
                    }
                    View secondView = views.secondView;
                    if (secondView != null) {
                        secondView.setVisibility(View.INVISIBLE);
                    }
                    return tp3.VALUE;
                }

                case 13: {
                    Object c = ((BoxedValue) context).value;
                    // The boxed controller must have been set before this runs; otherwise the
                    // branch fails instead of continuing.
                    if (c == null) {
                        NullChecks.failUninitialized("");
                        throw new NullPointerException();
                    }
                    FrozenHighlightController controller = (FrozenHighlightController) c;
                    // Drops the pending selection first, then puts the saved highlight back on the
                    // overlay view.
                    controller.pendingSelection = null;
                    HighlightView view = controller.overlayView;
                    view.setHighlight(controller.savedHighlight);
                    return tp3.VALUE;
                }

                case 14: return ViewModelHelper.forOwner((androidx.lifecycle.ViewModelStoreOwner) context);

                case 15: {
                    TranslationHost owner = (TranslationHost) context;
                    // The owner must also implement SavedStateRegistryOwner, or this cast throws
                    // ClassCastException.
                    owner.getLifecycle().addObserver(new androidx.savedstate.Recreator((androidx.savedstate.SavedStateRegistryOwner) owner));
                    return tp3.VALUE;
                }

                case 16: {
                    ((ViewHostDelegate) context).refresh();
                    return tp3.VALUE;
                }

                case 17: {
                    SerialDescriptorImpl c = (SerialDescriptorImpl) context;
                    return DescriptorUtils.combine(c, (SerialDescriptor[]) rf0.a(c, SerialDescriptorImpl.class, "typeParametersDescriptors"));
                }

                case 18: {
                    return ((LensDetailArgs) context).sentenceContext;
                }

                case 19: {
                    LocalDictionary dictionary = (LocalDictionary) context;
                    Context appContext = dictionary.context;
                    // Only the TH pack is read here. Its words live at
                    // noBackupFilesDir/langpacks/<pack id>/words.txt.
                    Category2 language = Category2.TH;
                    File noBackupFilesDir = appContext.getApplicationContext().getNoBackupFilesDir();
                    File packsDir = new File(noBackupFilesDir, "langpacks");
                    String packId = language.langPack().id;
                    File packDir = new File(packsDir, packId);
                    File wordsFile = new File(packDir, "words.txt");
                    WordSet words;
                    // A missing words file gives an empty word set rather than an error.
                    if (!wordsFile.isFile()) {
                        words = WordSets.of(EmptySets.INSTANCE);
                    } else {
                        Charset charset = CharsetHolder.charset;
                        FileInputStream stream = new FileInputStream(wordsFile);
                        InputStreamReader reader = new InputStreamReader(stream, charset);
                        Closeable closeable = new BufferedReader(reader, 8192);
                        try {
                            // Lines are streamed lazily through the mapping lambda and then the
                            // filter lambda before being collected into the word set.
                            LineSequence lines = new LineSequence(1, closeable);
                            OnceSequence once = new OnceSequence(lines);
                            SequenceLambda mapper = new SequenceLambda(26);
                            MappedSequence mapped = new MappedSequence(5, once, mapper);
                            SequenceLambda filter = new SequenceLambda(27);
                            words = WordSets.of(SequenceUtils.toSet(new FilteredSequence(mapped, true, filter)));
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseUtils.closeWithCause(closeable, e);
                            }
                        }
                        closeable.close();
                    }
                    return new WordDictionary(words);
                }

                case 20: {
                    Context c = (Context) context;
                    return ContextStore.forContext(c);
                }

                case 21: {
                    TranslationHistoryActivity activity = (TranslationHistoryActivity) context;
                    // Launches the history coroutine in the activity's lifecycle scope.
                    CoroutineLauncher.launch(LifecycleScopes.of(activity), null, null,
                            new TranslationHistoryCoroutine(activity, null, 0), 3);
                    return tp3.VALUE;
                }

                case 22: {
                    float density = ((Bindable) context).density;
                    Paint paint = new TextPaint();
                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                    // The stroke scales with screen density while the text size stays fixed at
                    // 100. For example, density 2.75 gives a stroke width of 8.25.
                    paint.setStrokeWidth(density * 3.0f);
                    paint.setTextSize(100.0f);
                    return paint;
                }

                case 23: {
                    ((ResultDelegate) context).hide();
                    return tp3.VALUE;
                }

                // Produces a debug string made of the prefix and the abbreviated panel label.
                case 24: return CommonHelpers.concatStrings("break last=«", TextMetrics.abbreviate(((PanelLayout) context).label), "");

                case 25: {
                    UpdateInstaller h = (UpdateInstaller) context;
                    try {
                        // The package: URI points the settings screen at this app's own entry.
                        Uri uri = Uri.parse("package:" + h.context.getPackageName());
                        h.context.startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri));
                    } catch (Exception e) {
                        Log.w("UpdateInstall", "unknown-sources settings launch failed", e);
                    }
                    return tp3.VALUE;
                }

                case 26: return PtThemeFactory.createCardTheme(((WordDetailBinder) context).context, 16.5f, false, 12);

                case 27: {
                    // The refresher runs only while the controller is attached and a selection is
                    // pending.
                    if (!((FrozenHighlightController) context).detached &&
                            ((FrozenHighlightController) context).pendingSelection != null) {
                        ((FrozenHighlightController) context).refresher.run();
                    }
                    return tp3.VALUE;
                }

                case 28: {
                    ((DefinitionsController) context).reset();
                    return tp3.VALUE;
                }

                // Catch-all for every unlisted selector, so the context must be a
                // WordsSectionController.
                default: {
                    WordsSectionController s = (WordsSectionController) context;
                    s.updateLoadingVisibility();
                    // The listener is optional and is called after the loading visibility has been
                    // updated.
                    if (s.onUpdatedListener != null) s.onUpdatedListener.run();
                    return tp3.VALUE;
                }

            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (the word-list file I/O) without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
