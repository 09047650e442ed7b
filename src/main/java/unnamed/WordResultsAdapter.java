package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.ContinuationKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The word results list of a sentence: its items and their row keys (same order), the host it asks
 * on row actions, the explanations open per row (when explanations are enabled), the dictionaries
 * each row is filtered to, and the rows whose audio is loading.
 */
public final class WordResultsAdapter {
    public final Context context;
    public final ResultsCallbacks callbacks;
    public final ExplainSessions explainSessions;
    public final StateFlow explainEnabled;
    public List items = new ArrayList();
    public List keys = new ArrayList();
    public final HashMap dictionaryFilters = new HashMap();
    public final HashMap audioStates = new HashMap();
    /** The pane that draws the rows; its rows read the state above, so a render shows it. */
    public DefinitionsRenderer definitions;

    public WordResultsAdapter(Context context, ResultsCallbacks callbacks, ExplainSessions explainSessions, StateFlow explainEnabled) {
        this.context = context;
        this.callbacks = callbacks;
        this.explainSessions = explainSessions;
        this.explainEnabled = explainEnabled;
    }

    public final void refresh() {
        DefinitionsRenderer renderer = this.definitions;
        if (renderer != null) {
            renderer.render();
        }
    }

    /** Plays a row's word: the row shows loading while the player runs with the item. */
    public final void speak(String key, Object item, Function2 player) {
        this.audioStates.put(key, AudioLoadState.LOADING);
        refresh();
        ContinuationKt.startCoroutine(player, item, new AudioCompletion(this, key));
    }

    /** Ends a row's loading once its player has run. */
    public static final class AudioCompletion implements kotlin.coroutines.Continuation {
        public final WordResultsAdapter adapter;
        public final String key;

        public AudioCompletion(WordResultsAdapter adapter, String key) {
            this.adapter = adapter;
            this.key = key;
        }

        @Override
        public final kotlin.coroutines.CoroutineContext getContext() {
            return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public final void resumeWith(Object result) {
            this.adapter.audioStates.remove(this.key);
            this.adapter.refresh();
        }
    }
}
