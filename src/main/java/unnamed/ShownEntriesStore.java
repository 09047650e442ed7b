package unnamed;

import android.content.Context;

import java.util.Set;

/** The hidden-words store under the name the words section reads it by; see HiddenWordsStore. */
public final class ShownEntriesStore {
    public static Set shownKeys(Context context, Category2 language) {
        return HiddenWordsStore.getCachedWords(context, language);
    }
}
