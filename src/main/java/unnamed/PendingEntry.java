package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/** A history insert still running: its row id arrives on signal; the language pair it was made for. */
public final class PendingEntry {
    public final CompletableDeferred signal;
    public final Category2 sourceLang;
    public final String targetLang;

    public PendingEntry(CompletableDeferred signal, Category2 sourceLang, String targetLang) {
        this.signal = signal;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
    }
}
