package unnamed;

import android.content.Context;

/** The lookup a word panel's callbacks are made for: the word and the two languages, in context. */
public final class LookupWindow {
    public final Context context;
    public final String targetLanguage;
    public final String query;
    public final String sourceLanguage;

    public LookupWindow(Context context, String targetLanguage, String query, String sourceLanguage) {
        this.context = context;
        this.targetLanguage = targetLanguage;
        this.query = query;
        this.sourceLanguage = sourceLanguage;
    }
}
