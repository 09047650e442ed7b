package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The example sentences of a word card: the sentences and their keys (the sentence ids, in the same
 * order), which of them are expanded, the audio source and the audio choice of each, the player of
 * each and the lookups made for them. The card's arguments give the source language.
 */
public final class SentenceListController {
    public final Context context;
    public final CoroutineScope scope;
    public final Bundle arguments;
    public final ArrayList sentences = new ArrayList();
    public final ArrayList keys = new ArrayList();
    public final Set expandedKeys = new LinkedHashSet();
    public final LinkedHashMap players = new LinkedHashMap();
    public final LinkedHashMap sourceStates = new LinkedHashMap();
    public final LinkedHashMap audioEnabled = new LinkedHashMap();
    public final LinkedHashMap lookups = new LinkedHashMap();
    /** The pane that draws the sentence rows; its rows read the state above, so a render shows it. */
    public DefinitionsRenderer definitions;
    /** Opens the audio source picker for a sentence, with the source state it has now. */
    public Function2 sourcePicker;

    public SentenceListController(Context context, CoroutineScope scope, Bundle arguments) {
        this.context = context;
        this.scope = scope;
        this.arguments = arguments;
    }

    public final void showSource(SourceRequest request, SourceState state) {
        Function2 picker = this.sourcePicker;
        if (picker != null) {
            picker.invoke(request, state);
        }
    }

    public final void refresh() {
        DefinitionsRenderer renderer = this.definitions;
        if (renderer != null) {
            renderer.render();
        }
    }
}
