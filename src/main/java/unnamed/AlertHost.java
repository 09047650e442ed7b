package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Content of the word card in the Anki sheet: the word's senses and examples, each of which can be
 * left off the card, and the card's audio, picked through the audio source picker that the
 * presenting window starts.
 */
public final class AlertHost {
    public final Context context;
    /** The context of the window that shows the card; the picker is started from it. */
    public final Context host;
    public final OverlayPresenter2 presenter;
    public final FlushHost.Prefs settings;
    /** Where the card came from, handed on to the audio source picker. */
    public final String origin;

    /** Whether senses and entries may be removed from the card. */
    public boolean enabled;
    /** Entries of the imported dictionaries left off the card, by "remove:N". */
    public final Set<Integer> removedKeys = new LinkedHashSet<>();
    /** Senses left off the card, by index. */
    public final Set<Integer> removedIndexes = new LinkedHashSet<>();
    /** Examples left off the card, as (sense, example) pairs. */
    public final Set pairRemovals = new LinkedHashSet();
    /** The definitions pane; its rows share the sets above, so a render shows the removals. */
    public DefinitionsRenderer definitions;

    /** Told of the audio picked for the card. */
    public Finishable finisher;
    public Translation selected;

    public AlertHost(Context context, Context host, OverlayPresenter2 presenter, String origin) {
        this.context = context;
        this.host = host;
        this.presenter = presenter;
        this.origin = origin;
        this.settings = new FlushHost.Prefs(context);
    }

    public final void refresh() {
        DefinitionsRenderer renderer = this.definitions;
        if (renderer != null) {
            renderer.render();
        }
    }
}
