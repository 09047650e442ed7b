package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirix.R;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The definitions list of the lens (WordLookupView), the words section and the dictionary lookup
 * screen. It holds the bound entries (TypedIndex results of the lens, or CandidateEntry words)
 * with one key each, turns them into card rows, plus a "more" row for the load-more label, and
 * hands them to a DefinitionsRenderer, which draws them into the WebView document inside the
 * container. Row events go to the host's callbacks (LookupCallbacks or DefinitionCallbacks; any
 * other callbacks object that is a two-argument function gets the row key and the event).
 */
public final class DefinitionsController extends ResultsAdapter {
    public final Context context;
    public final ViewGroup container;
    public final CoroutineScope scope;
    public final Object callbacks;
    public final Transformer mapper;
    public final Function0 themeSource;
    public final Supplier1 onLayout;
    public final float textScale;
    public final boolean columns;
    public final Integer background;
    public final DefinitionsRenderer renderer;
    public final Document document;

    // Per-key card state: display mode chosen on the card, audio state and explanation.
    // springAnimator is the same tracker under the name the lens reads.
    public final StateTracker stateTracker;
    public final StateTracker springAnimator;
    // Keys whose card sections the user opened; expandedItems is the same set.
    public final LinkedHashSet trackedEntries;
    public final LinkedHashSet expandedItems;
    public final EventQueue events;
    // pager and loader are one pager over the renderer's batches.
    public final Pager pager;
    public final Pager loader;

    // The bound entries and one key per entry, in entry order. results and items are entries,
    // terms is entryKeys, under the names other callers read.
    public List entries;
    public List results;
    public List entryKeys;
    public List terms;
    public List extraEntries;
    // The rows last handed to the renderer; secondaryEntries is the same list.
    public List sections;
    public List secondaryEntries;
    // Key of the row to bring into focus after the next rebuild; pendingState is the same value.
    public Object pendingSelection;
    public Object pendingState;
    public String query;
    public String loadMoreLabel;

    public boolean isActive;
    public boolean isWarmingUp;
    public boolean started;
    public boolean paused;
    public boolean isDirty;
    public boolean loading;
    public boolean isLoading;
    public boolean hasMore;

    // Values of the alias pairs at the last sync, so that a caller may set either name.
    public List syncedEntries;
    public List syncedKeys;
    public List syncedSections;
    public Object syncedSelection;

    public DefinitionsController(Context context, ViewGroup container, CoroutineScope scope, Object callbacks, Transformer mapper, Supplier1 themeSource, Supplier1 onLayout, int flags) {
        this(context, container, scope, callbacks, mapper, themeSource, onLayout, 1.0f, false, null);
    }

    public DefinitionsController(Context context, ViewGroup container, CoroutineScope scope, Object callbacks, Transformer mapper, Function0 themeSource, Supplier1 onLayout, float textScale, boolean columns, Integer background) {
        this.context = context;
        this.container = container;
        this.scope = scope;
        this.callbacks = callbacks;
        this.mapper = mapper;
        this.onLayout = onLayout;
        this.textScale = textScale;
        this.columns = columns;
        this.background = background;
        // Without a theme source the cards take the card theme, scaled, on the given background.
        if (themeSource == null) {
            themeSource = () -> PtThemeFactory.createTheme(context, 16.5f * textScale, columns, background != null ? background.intValue() : ThemeUtilsKt.getThemeColor(context, R.attr.ptCard));
        }
        this.themeSource = themeSource;
        Function2 eventHandler = (row, data) -> {
            onRowEvent((LabelProvider) row, (String) data);
            return Unit.INSTANCE;
        };
        // The renderer calls the limiter when a document settles without content.
        Function0 settled = () -> {
            if (onLayout != null) {
                onLayout.invoke();
            }
            return 4;
        };
        this.renderer = new DefinitionsRenderer(context, container, scope, themeSource, eventHandler, settled, Dispatchers.getDefault(), null);
        this.document = new Document(this.renderer);
        this.stateTracker = new StateTracker();
        this.springAnimator = this.stateTracker;
        this.trackedEntries = new LinkedHashSet();
        this.expandedItems = this.trackedEntries;
        this.events = new EventQueue(this);
        this.pager = new Pager(this);
        this.loader = this.pager;
        List empty = EmptyList2.INSTANCE;
        this.entries = empty;
        this.entryKeys = empty;
        this.sections = empty;
        this.query = "";
        this.isActive = true;
        publish();
    }

    /**
     * Takes whichever name of each alias pair a caller changed since the last sync, and sets the
     * other names to it.
     */
    public final void sync() {
        if (this.results != this.syncedEntries && this.entries == this.syncedEntries) {
            this.entries = this.results;
        } else if (this.items != this.syncedEntries && this.entries == this.syncedEntries) {
            this.entries = this.items;
        }
        if (this.extraEntries != this.syncedKeys && this.entryKeys == this.syncedKeys) {
            this.entryKeys = this.extraEntries;
        } else if (this.terms != this.syncedKeys && this.entryKeys == this.syncedKeys) {
            this.entryKeys = this.terms;
        }
        if (this.secondaryEntries != this.syncedSections && this.sections == this.syncedSections) {
            this.sections = this.secondaryEntries;
        }
        if (this.pendingState != this.syncedSelection && this.pendingSelection == this.syncedSelection) {
            this.pendingSelection = this.pendingState;
        }
        publish();
    }

    /** Sets every name of each alias pair to the current value. */
    public final void publish() {
        this.results = this.entries;
        this.items = this.entries;
        this.syncedEntries = this.entries;
        this.terms = this.entryKeys;
        this.extraEntries = this.entryKeys;
        this.syncedKeys = this.entryKeys;
        this.secondaryEntries = this.sections;
        this.syncedSections = this.sections;
        this.pendingState = this.pendingSelection;
        this.syncedSelection = this.pendingSelection;
    }

    /** Binds new entries: the query (entry id or definition language), the load-more label or null, and the entries. */
    public final void update(String query, String loadMoreLabel, List entries) {
        sync();
        this.query = query != null ? query : "";
        this.loadMoreLabel = loadMoreLabel;
        ArrayList keys = new ArrayList(entries.size());
        HashSet seen = new HashSet();
        for (Object entry : entries) {
            String base = keyOf(entry);
            String key = base;
            int n = 1;
            // A repeated key gets a counter, so every row has its own key.
            while (!seen.add(key)) {
                key = base + "\u0002" + n;
                n++;
            }
            keys.add(key);
        }
        this.entries = entries;
        this.entryKeys = keys;
        publish();
        refresh();
    }

    public final void bind(String query, String loadMoreLabel, List entries) {
        update(query, loadMoreLabel, entries);
    }

    /** The row last handed to the renderer for an entry, or null. */
    public final Candidate2 rowFor(Object entry) {
        String key = keyOf(entry);
        for (Object row : this.sections) {
            if (row instanceof Candidate2 && ((Candidate2) row).id.equals(key)) {
                return (Candidate2) row;
            }
        }
        return null;
    }

    public static String keyOf(Object entry) {
        if (entry instanceof CandidateEntry) {
            return ((CandidateEntry) entry).id;
        }
        WordDefinitionData data = definitionOf(entry, "");
        if (data == null) {
            return String.valueOf(entry);
        }
        return data.word + "\u0001" + (data.reading != null ? data.reading : "");
    }

    public static WordDefinitionData definitionOf(Object entry, String definitionLang) {
        if (entry instanceof TypedIndex) {
            return ((TypedIndex) entry).source.data;
        }
        if (entry instanceof WordEntry2) {
            return ((WordEntry2) entry).data;
        }
        if (entry instanceof CandidateEntry) {
            CandidateEntry candidate = (CandidateEntry) entry;
            List empty = EmptyList2.INSTANCE;
            return new WordDefinitionData(candidate.word, candidate.reading, candidate.senses, candidate.freqScore, candidate.isCommon, empty, candidate.pitch, candidate.frequencies, empty, empty, definitionLang, empty);
        }
        return null;
    }

    /** Builds the rows from the entries and hands them to the renderer. */
    public final void refresh() {
        sync();
        List entries = this.entries;
        List keys = this.entryKeys;
        ArrayList rows = new ArrayList(entries.size() + 1);
        for (int i = 0; i < entries.size() && i < keys.size(); i++) {
            Object entry = entries.get(i);
            String key = (String) keys.get(i);
            WordDefinitionData data = definitionOf(entry, this.query);
            if (data == null) {
                continue;
            }
            AudioLoadState audio = (AudioLoadState) this.stateTracker.audio.get(key);
            boolean canOpen = !(entry instanceof TypedIndex) || ((TypedIndex) entry).source.actionable;
            rows.add(new Candidate2(key, data, null, audio != null ? audio : AudioLoadState.IDLE, displayModeOf(entry, key), true, canOpen, canOpen, null, null, this.trackedEntries));
        }
        String more = this.loadMoreLabel;
        if (more != null) {
            rows.add(new MoreRow("footer", more));
        }
        this.sections = rows;
        publish();
        this.renderer.setItems(this.query, rows);
        this.isActive = true;
        this.isDirty = false;
        updateState();
        Object selection = this.pendingSelection;
        if (selection instanceof String) {
            for (Object token : this.document.focusables) {
                if (((ElementRef) token).key.equals(selection)) {
                    this.document.setFocused((ElementRef) token);
                    this.pendingSelection = null;
                    publish();
                    break;
                }
            }
        }
        this.events.dispatchPending();
    }

    public final void rebuild() {
        refresh();
    }

    public final void reload() {
        refresh();
    }

    /** Reads the renderer's batch state into the plain fields. */
    public final void updateState() {
        kotlinx.coroutines.Job job = this.renderer.getLoadJob();
        this.loading = job != null && job.isActive();
        this.isLoading = this.loading;
        this.hasMore = this.renderer.getLoadedCount() < this.renderer.items.size();
        this.document.rootView = this.renderer.getKeys();
    }

    public final CardDisplayMode displayModeOf(Object entry, String key) {
        CardDisplayMode chosen = (CardDisplayMode) this.stateTracker.modes.get(key);
        if (chosen != null) {
            return chosen;
        }
        Object host = this.callbacks;
        if (host instanceof LookupCallbacks) {
            return ((LookupCallbacks) host).resolveVisibility(entry);
        }
        if (host instanceof DefinitionCallbacks) {
            return ((DefinitionCallbacks) host).getDestination(entry);
        }
        return null;
    }

    /** An event from a row of the document: open, explain, speak, trailing (the card button), more. */
    public final void onRowEvent(LabelProvider row, String data) {
        String key = row.getLabel();
        Object host = this.callbacks;
        int index = this.entryKeys.indexOf(key);
        Object entry = index >= 0 && index < this.entries.size() ? this.entries.get(index) : null;
        if (entry == null || !(row instanceof Candidate2)) {
            if (host instanceof Function2) {
                ((Function2) host).invoke(key, data);
            }
            return;
        }
        if (host instanceof LookupCallbacks ? !((LookupCallbacks) host).isOverlayActive() : host instanceof DefinitionCallbacks && !((DefinitionCallbacks) host).isActive()) {
            return;
        }
        if (data.equals("speak")) {
            // A row's speaker speaks its word whatever the host: SpeakCallback 0 hands it to the host's player.
            playAudio(key, entry, new SpeakCallback(this, null, 0));
        } else if (host instanceof LookupCallbacks) {
            LookupCallbacks lookup = (LookupCallbacks) host;
            if (data.equals("open")) {
                lookup.register(entry);
            } else if (data.equals("trailing")) {
                // The card's button shows what a tap does: HIDE hides the word, SHOW (a hidden word) shows it again.
                CardDisplayMode current = ((Candidate2) row).mode;
                CardDisplayMode next = current == CardDisplayMode.SHOW ? CardDisplayMode.HIDE : CardDisplayMode.SHOW;
                this.stateTracker.modes.put(key, next);
                lookup.applyVisibility(entry, current);
                refresh();
            } else {
                lookup.onTextChanged(entry, key, data);
            }
        } else if (host instanceof DefinitionCallbacks) {
            DefinitionCallbacks definitions = (DefinitionCallbacks) host;
            if (data.equals("open")) {
                definitions.showWordDetails(entry);
            } else if (data.equals("trailing")) {
                definitions.requestAnkiExport(entry, ((Candidate2) row).mode);
            } else {
                definitions.onEvent(entry, key, data);
            }
        } else if (host instanceof Function2) {
            ((Function2) host).invoke(key, data);
        }
    }

    public final Explanation2 lookupExplanation(Object entry) {
        sync();
        int index = this.entries.indexOf(entry);
        Object key = index >= 0 && index < this.entryKeys.size() ? this.entryKeys.get(index) : null;
        return key != null ? (Explanation2) this.stateTracker.explanations.get(key) : null;
    }

    /** Plays a term's audio: the row shows loading while the player runs with the result. */
    public final void playAudio(String term, Object result, Function2 player) {
        this.stateTracker.audio.put(term, AudioLoadState.LOADING);
        refresh();
        ContinuationKt.startCoroutine(player, result, new AudioCompletion(this, term));
    }

    /** Offset of a row's head in the document, in pixels, or null before the row is laid out. */
    public final Integer findTokenOffset(String key) {
        HeadPosition position = (HeadPosition) this.renderer.tokenPixels.get(key);
        if (position == null) {
            return null;
        }
        return Math.round(position.start * this.renderer.density);
    }

    public final Integer offsetOf(String key) {
        return findTokenOffset(key);
    }

    public final void start() {
        this.isActive = true;
        this.renderer.acquireWarmUp();
        refresh();
    }

    /** Cancels pending work and tears down the document; the entries stay for the next refresh. */
    public final void reset() {
        this.events.pending.clear();
        this.renderer.reset();
        this.isActive = false;
        this.isDirty = !this.entries.isEmpty();
        updateState();
    }

    public final void cancelPending() {
        reset();
    }

    public final void clear() {
        reset();
    }

    public final void resume() {
        this.paused = false;
        if (this.isDirty) {
            refresh();
        }
    }

    public final void release() {
        reset();
    }

    public final void destroy() {
        this.paused = true;
        reset();
    }

    /** The document the renderer draws: its root view, its focusable elements and the focused one. */
    public static final class Document {
        public final DefinitionsRenderer renderer;
        public View rootView;
        public final List focusables;

        public Document(DefinitionsRenderer renderer) {
            this.renderer = renderer;
            this.focusables = new TokenList(renderer);
        }

        public final void setFocused(ElementRef ref) {
            this.renderer.setCursor(ref);
        }
    }

    /** The renderer's current tokens, read at each access. */
    public static final class TokenList extends AbstractList {
        public final DefinitionsRenderer renderer;

        public TokenList(DefinitionsRenderer renderer) {
            this.renderer = renderer;
        }

        @Override
        public final Object get(int index) {
            return this.renderer.tokens.get(index);
        }

        @Override
        public final int size() {
            return this.renderer.tokens.size();
        }
    }

    public static final class StateTracker {
        public final HashMap modes = new HashMap();
        public final HashMap audio = new HashMap();
        public final HashMap explanations = new HashMap();

        public final void clear() {
            this.modes.clear();
            this.audio.clear();
            this.explanations.clear();
        }

        public final void reset() {
            clear();
        }
    }

    /** Row events recorded while no document is shown; they are dispatched once rows are drawn. */
    public static final class EventQueue {
        public final DefinitionsController controller;
        public final ArrayList pending = new ArrayList();

        public EventQueue(DefinitionsController controller) {
            this.controller = controller;
        }

        public final void record(String key, String data) {
            if (this.controller.isActive) {
                this.controller.renderer.dispatchAction(key, data);
            } else {
                this.pending.add(new String[]{key, data});
            }
        }

        public final void dispatchPending() {
            ArrayList events = new ArrayList(this.pending);
            this.pending.clear();
            for (Object event : events) {
                String[] pair = (String[]) event;
                this.controller.renderer.dispatchAction(pair[0], pair[1]);
            }
        }

        /** Shows the rows again if the document was torn down, then dispatches what was recorded. */
        public final void flush() {
            if (!this.controller.isActive) {
                this.controller.refresh();
            } else {
                dispatchPending();
            }
        }
    }

    public static final class Pager {
        public final DefinitionsController controller;

        public Pager(DefinitionsController controller) {
            this.controller = controller;
        }

        public final void loadNext() {
            this.controller.renderer.loadNextBatch();
            this.controller.updateState();
        }

        public final void reload() {
            this.controller.refresh();
        }
    }

    public static final class AudioCompletion implements Continuation {
        public final DefinitionsController controller;
        public final String term;

        public AudioCompletion(DefinitionsController controller, String term) {
            this.controller = controller;
            this.term = term;
        }

        @Override
        public final CoroutineContext getContext() {
            return this.controller.scope.getCoroutineContext();
        }

        @Override
        public final void resumeWith(Object result) {
            this.controller.stateTracker.audio.remove(this.term);
            this.controller.refresh();
        }
    }
}
