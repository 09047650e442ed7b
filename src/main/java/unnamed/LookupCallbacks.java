package unnamed;

import kotlin.coroutines.Continuation;

/**
 * What a words section asks of its host (OverlayBridge): whether the overlay is up, how a
 * candidate becomes a lookup entry, its card visibility, and the background sync of an entry.
 */
public interface LookupCallbacks {
    boolean isOverlayActive();

    void dismiss();

    boolean shouldIgnore(Object entry);

    WordInSentence createEntry(Object entry);

    void onTextChanged(Object entry, String s2, String s3);

    boolean supportsUpdates();

    void applyVisibility(Object entry, CardDisplayMode mode);

    void release();

    Object syncState(Object entry, Continuation continuation);

    void onDone(Object entry);

    void register(Object entry);

    CardDisplayMode resolveVisibility(Object entry);
}
