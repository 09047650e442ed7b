package unnamed;

import kotlin.coroutines.Continuation;

/**
 * What the dictionary lookup screen's definition list asks of its host (DictionaryLookupCallbacks):
 * whether the screen is alive, where a candidate's card goes, the Anki export and save, and the
 * word details sheet.
 */
public interface DefinitionCallbacks {
    boolean isActive();

    WordInSentence findCached(Object entry);

    boolean isEnabled();

    boolean canHandle(Object entry);

    CardDisplayMode getDestination(Object entry);

    void onEvent(Object entry, String str, String str2);

    void requestAnkiExport(Object entry, CardDisplayMode cardDisplayMode);

    Object saveToAnki(Object entry, Continuation continuation);

    void showWordDetails(Object entry);

    void onDismiss(Object entry);
}
