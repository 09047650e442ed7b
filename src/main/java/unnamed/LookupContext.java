package unnamed;

import android.app.Activity;
import android.content.Context;

/** Hands a screen to a lookup as the context it runs and reports in. */
public final class LookupContext implements ContextProvider3 {
    public final Context context;
    // The screen as an Activity (every caller hands one), for starting other screens from it.
    public final Activity activity;

    public LookupContext(Context context) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    /** The dictionary (the language engine) of [language], as the lookup coordinator asks for it. */
    public static TextSegmenter create(Context context, Category2 language) {
        return LanguageEngineRegistry.getEngine(context, language);
    }
}
