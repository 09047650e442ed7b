package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;

/**
 * Merged callbacks picked by an index. Case 6 is the application's prompt resolver: it gives the
 * prompt of a kind that the user saved, or null for the kind's default. The other sites (1, 4, 9,
 * 15, 25) name no body, so those cases do nothing.
 */
public final class IndexedCallback implements ClickAction2, Supplier {
    public final int index;
    public final Object target;

    public IndexedCallback(int index) {
        this(index, null);
    }

    public IndexedCallback(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return transform(null);
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.index) {
            case 6: {
                SharedPreferences prefs = new AnkiDeckApi((Context) this.target).prefs;
                switch (((PromptKind) obj).ordinal()) {
                    case 0:
                        return prefs.getString("llm_system_prompt", null);
                    case 1:
                        return prefs.getString("llm_translation_prompt", null);
                    default:
                        return prefs.getString("llm_batch_prompt", null);
                }
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
