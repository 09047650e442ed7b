package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.lorvirix.R;
import com.lorvirix.ui.FlowLayout;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Binds the word-detail panel (bottom_sheet_word_detail): the headword, its badges, the
 * definitions pane and the words section. Loads run in the panel's scope; release cancels them.
 * The listener answers lookups and word taps, and hosts the Anki requests.
 */
public final class WordDetailBinder {
    public final Context context;
    public final CoroutineScope scope;
    public final LookupView settings;
    public final DetailHost host;
    public Object swipeGestureDelegate;
    public View rootView;
    public TextView headwordView;
    public LinearLayout container;
    public FlowLayout badgeLayout;
    public LinearLayout wordsLayout;
    public DefinitionsRenderer renderer;
    public LookupArgs args;
    public String written;
    public Category2 language;
    public Job loadJob;

    public WordDetailBinder(Context context, CoroutineScope scope, LookupView listener) {
        context.getClass();
        scope.getClass();
        listener.getClass();
        this.context = context;
        this.scope = scope;
        this.settings = listener;
        this.host = listener instanceof DetailHost ? (DetailHost) listener : null;
    }

    public final void bind(View content, LookupArgs args) {
        content.getClass();
        args.getClass();
        this.rootView = content;
        this.args = args;
        this.headwordView = content.findViewById(R.id.tvDetailHeadword);
        NestedScrollView scrollView = content.findViewById(R.id.detailScrollView);
        LinearLayout body = (LinearLayout) scrollView.getChildAt(0);
        this.container = body;
        // Badges sit right under the headword, the words section at the end.
        FlowLayout badges = new FlowLayout(this.context);
        body.addView(badges, 1, new LinearLayout.LayoutParams(-1, -2));
        this.badgeLayout = badges;
        LinearLayout words = new LinearLayout(this.context);
        words.setOrientation(LinearLayout.VERTICAL);
        body.addView(words, new LinearLayout.LayoutParams(-1, -2));
        this.wordsLayout = words;
        this.renderer = new DefinitionsRenderer(this.context, body, this.scope, new BackgroundTask2(26, this), new LambdaDispatcher(15, this), () -> 4, Dispatchers.getDefault(), null);
        startLoad(new AppSettings(this.context).getLanguage(), args.word, args.reading);
    }

    /**
     * Shows word as the headword and loads its sections again, cancelling a load still running.
     */
    public final void startLoad(Category2 language, String word, String reading) {
        Job previous = this.loadJob;
        if (previous != null) previous.cancel((CancellationException) null);
        this.language = language;
        this.written = word;
        TextView headword = this.headwordView;
        if (headword != null) headword.setText(word);
        if (this.badgeLayout != null) this.badgeLayout.removeAllViews();
        LinearLayout words = this.wordsLayout;
        if (words == null) return;
        words.removeAllViews();
        TextSegmenter engine = LanguageEngineRegistry.getEngine(this.context.getApplicationContext(), language);
        TokenSpan query = new TokenSpan(word, word, reading, EmptyList2.INSTANCE);
        this.loadJob = CoroutineBuilders.launch(this.scope, null, null, (Function2) (s, c) -> renderResults(this, engine, language, words, word, headword, null, query, null, (Continuation) c), 3);
        CoroutineBuilders.launch(this.scope, null, null, (Function2) (s, c) -> WordDetailDefinitionsKt.showWordDefinitions(this, word, reading, (Continuation) c), 3);
        // The word's kanji (or hanzi) go first in the words section, above the word chips.
        LinearLayout kanji = new LinearLayout(this.context);
        kanji.setOrientation(LinearLayout.VERTICAL);
        words.addView(kanji, new LinearLayout.LayoutParams(-1, -2));
        CoroutineBuilders.launch(this.scope, null, null, (Function2) (s, c) -> WordDetailKanjiKt.showKanjiDetails(this, engine, word, reading, kanji, (Continuation) c), 3);
    }

    /**
     * Adds a header with label, then the words section of the holder's language, text and
     * segmenter.
     */
    public static Object renderEntry(WordDetailBinder owner, ContextProvider holder, String label, LinearLayout container, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12, Continuation continuation) {
        LayoutContinuation frame;
        if (continuation instanceof LayoutContinuation && (((LayoutContinuation) continuation).flags & Integer.MIN_VALUE) != 0) {
            frame = (LayoutContinuation) continuation;
            frame.flags -= Integer.MIN_VALUE;
        } else {
            frame = new LayoutContinuation(owner, (a90) continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.flags) {
            case 0:
                ResultKt.throwOnFailure(result);
                TextView header = new TextView(owner.context);
                header.setText(label);
                header.setTextSize(13.0f);
                header.setPadding(owner.toPx(4), owner.toPx(12), owner.toPx(4), owner.toPx(4));
                container.addView(header, new LinearLayout.LayoutParams(-1, -2));
                frame.holder = holder;
                frame.label = label;
                frame.container = container;
                frame.flags = 1;
                result = owner.renderWordsSection((Category2) holder.first, (String) holder.second, (TextSegmenter) holder.third, container, null, null, frame);
                if (result == suspended) return suspended;
                break;
            case 1:
                container = frame.container;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return container;
    }

    /**
     * Looks up the alternatives of the query token and adds them as word chips.
     */
    public static Object renderResults(WordDetailBinder owner, TextSegmenter renderer, Category2 cache, LinearLayout container, String key, View anchor, List items, TokenSpan loader, Object extra, Continuation continuation) {
        SectionLoadContinuation frame;
        if (continuation instanceof SectionLoadContinuation && (((SectionLoadContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (SectionLoadContinuation) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new SectionLoadContinuation(owner, (ContinuationImpl) continuation);
        }
        Object result = frame.pendingResult;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.renderer = renderer;
                frame.cache = cache;
                frame.container = container;
                frame.key = key;
                frame.anchor = anchor;
                frame.items = items;
                frame.loader = loader;
                frame.state = 1;
                result = renderer.lookupAlternatives(loader, Collections.emptySet(), frame);
                if (result == suspended) return suspended;
                break;
            case 1:
                container = frame.container;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        owner.addWordChips(container, (List) result);
        return Unit.INSTANCE;
    }

    /**
     * Splits text into words with the segmenter and adds them to layout as word chips.
     */
    public final Object renderWordsSection(Category2 category, String text, TextSegmenter segmenter, LinearLayout layout, Object arg4, Object arg5, Continuation continuation) {
        LayoutContinuation2 frame;
        if (continuation instanceof LayoutContinuation2 && (((LayoutContinuation2) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (LayoutContinuation2) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LayoutContinuation2(this, (a90) continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.category = category;
                frame.text = text;
                frame.segmenter = segmenter;
                frame.layout = layout;
                frame.label = 1;
                result = segmenter.fetchEntries(text, frame);
                if (result == suspended) return suspended;
                break;
            case 1:
                layout = frame.layout;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (result instanceof List) addWordChips(layout, (List) result);
        return Unit.INSTANCE;
    }

    /**
     * One chip per token; a tap shows that word when the listener is ready. Other items are
     * skipped.
     */
    public final void addWordChips(LinearLayout layout, List tokens) {
        if (tokens == null || tokens.isEmpty()) return;
        FlowLayout chips = new FlowLayout(this.context);
        for (Object item : tokens) {
            if (!(item instanceof TokenSpan)) continue;
            TokenSpan token = (TokenSpan) item;
            TextView chip = new TextView(this.context);
            chip.setText(token.surface);
            chip.setPadding(toPx(8), toPx(4), toPx(8), toPx(4));
            chip.setOnClickListener(v -> {
                if (this.settings.isReady()) {
                    this.settings.showWord(token.surface, token.reading, token.surface, token.lookupForm, token.reading);
                }
            });
            chips.addView(chip);
        }
        layout.addView(chips, new LinearLayout.LayoutParams(-1, -2));
    }

    /**
     * A long press on the badges opens the lens lookup for word.
     */
    public final void wireLens(FlowLayout box, String word) {
        box.setOnLongClickListener(v -> {
            if (!this.settings.isReady()) return false;
            this.settings.showLookup(word, null, null, word, null);
            return true;
        });
    }

    public final int toPx(int dp) {
        return Math.round(dp * this.context.getResources().getDisplayMetrics().density);
    }

    /**
     * The lookup this panel shows, as a flow for the result holder.
     */
    public final Object createFlow() {
        return StateFlowKt.MutableStateFlow(this.args);
    }

    public final CardRequest buildCardRequest(LookupEntry entry, CardFields fields) {
        LookupArgs args = this.args;
        if (args == null) {
            return new CardRequest(entry, fields, null, null, null, this.language);
        }
        return new CardRequest(entry, fields, args.screenshotPath, args.sentenceOriginal, args.sentenceTranslation, this.language);
    }

    /**
     * Reports an Anki add: a success toast for the card mode, or the failure's message. Other
     * results show nothing.
     */
    public final void handleAnkiResult(Result result, Object sink, ResultData mode, Object callback) {
        if (result instanceof SuccessResult) {
            Integer messageRes = ErrorMapper.getAddedMessageRes((SuccessResult) result);
            Toast.makeText(this.context, messageRes != null ? messageRes.intValue() : AnkiDispatch.getSuccessMessageRes(mode), Toast.LENGTH_SHORT).show();
        } else if (result instanceof FailedResult2) {
            FailedResult2 failed = (FailedResult2) result;
            String message = failed.message != null ? failed.message : this.context.getString(failed.messageRes);
            Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
        }
    }

    public final void release() {
        Job job = this.loadJob;
        if (job != null) job.cancel((CancellationException) null);
        this.loadJob = null;
        DefinitionsRenderer definitions = this.renderer;
        if (definitions != null) definitions.reset();
        this.renderer = null;
        this.rootView = null;
        this.headwordView = null;
        this.container = null;
        this.badgeLayout = null;
        this.wordsLayout = null;
    }
}
