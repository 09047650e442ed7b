/*
 * Starts an Anki card for one lookup entry when given an Integer index into the entry list, or
 * null for the lookup's primary entry. Once an entry resolves, the magnifier is dismissed. If the
 * binder's host is still attached, the host shows Anki setup when AnkiAccess reports Anki
 * unavailable; otherwise card fields and a card request are built from the entry. Kind 0 always
 * opens the card editor. Any other kind adds the note in the background when direct adding is
 * possible and a deck id of at least 0 is stored, and opens the editor otherwise.
 * UnitResult.INSTANCE is returned on every path.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.lorvirix.R;

import java.util.List;
import java.util.Objects;

public final class AnkiAddCallback implements Transformer {
    /**
     * Selects the branch in transform: 0 always opens the editor, and every other value may add in
     * the background.
     */
    public final int kind;
    public final ResolvedLookup lookup;
    public final List entries;
    public final MagnifierController magnifier;
    public final WordDetailBinder binder;

    public AnkiAddCallback(ResolvedLookup lookup, List entries, MagnifierController magnifier, WordDetailBinder binder, int kind) {
        this.kind = kind;
        this.lookup = lookup;
        this.entries = entries;
        this.magnifier = magnifier;
        this.binder = binder;
    }

    @Override
    public final Object transform(Object value) {
        int kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        WordDetailBinder binder = this.binder;
        MagnifierController magnifier = this.magnifier;
        List entries = this.entries;
        ResolvedLookup lookup = this.lookup;
        // The argument must be an Integer or null; any other type throws ClassCastException here.
        Integer index = (Integer) value;
        switch (kind) {
            case 0:
                {
                    LookupEntry entry;
                    if (index == null) {
                        entry = lookup.primary;
                    } else {
                        entry = (LookupEntry) CollectionUtils.getOrNull(index, entries);
                    }
                    // When no entry resolves, nothing happens at all: the magnifier stays open and
                    // the unit result is still returned.
                    if (entry != null) {
                        magnifier.dismiss();
                        // The magnifier is dismissed before this check, so it closes even when the
                        // host is detached and no card follows.
                        if (binder.host.isAttached()) {
                            boolean available = new AnkiAccess(binder.context).isAvailable();
                            DetailHost host = binder.host;
                            if (!available) {
                                host.showAnkiSetup();
                            } else {
                                host.openCardEditor(binder.buildCardRequest(entry, CardFieldsFactory.create(binder.context, entry.word, entry.reading, entry.meaning, entry.partOfSpeech, entry.sentence, entry.sourceText)));
                            }
                        }
                    }
                    return unit;
                }
            default:
                {
                    // Resolves the entry the same way as kind 0, unboxing the index explicitly.
                    LookupEntry entry = index == null ? lookup.primary : (LookupEntry) CollectionUtils.getOrNull(index.intValue(), entries);
                    if (entry != null) {
                        magnifier.dismiss();
                        if (binder.host.isAttached()) {
                            DetailHost host = binder.host;
                            Context context = binder.context;
                            AnkiAccess access = new AnkiAccess(context);
                            if (!access.isAvailable()) {
                                host.showAnkiSetup();
                            } else {
                                CardFields fields = CardFieldsFactory.create(binder.context, entry.word, entry.reading, entry.meaning, entry.partOfSpeech, entry.sentence, entry.sourceText);
                                CardRequest request = binder.buildCardRequest(entry, fields);
                                // requireNonNull throws NullPointerException if the context has no
                                // application context, before any toast or editor appears.
                                AnkiPreferences preferences = new AnkiPreferences(Objects.requireNonNull(context.getApplicationContext()));
                                // Add directly in the background when a deck is configured; otherwise open the editor
                                if (access.canAddDirectly() && preferences.getDeckId() >= 0L) {
                                    Context applicationContext = context.getApplicationContext();
                                    NoteModel model = preferences.loadNoteModel();
                                    Toast.makeText(context, R.string.anki_adding_in_progress, Toast.LENGTH_SHORT).show();
                                    // The task runs through the host, and its outcome goes to an
                                    // ActionCallback holding the binder and the prepared request,
                                    // so the request exists even when the editor is never opened.
                                    host.runInBackground(new AnkiAddTask(applicationContext, entry, fields, model, null, 1), new ActionCallback(15, binder, request));
                                } else {
                                    host.openCardEditor(request);
                                }
                            }
                        }
                    }
                    return unit;
                }
        }
    }
}
