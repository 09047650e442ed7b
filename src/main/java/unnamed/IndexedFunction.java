package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;

/**
 * Merged functions picked by kind. Kind 20 is the application's prompt context resolver: no saved
 * context shows anywhere, so it gives the empty context. Kind 15 writes one line of the voices
 * that were not taken (language: voice). Kind 3 reads the hidden words of a language (its code) from
 * the open hidden-words database.
 */
public final class IndexedFunction implements uy0, SingleArgFunction {
    public final int kind;
    public final Object target;

    public IndexedFunction(int kind) {
        this(null, kind);
    }

    public IndexedFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 20:
                return "";
            default:
                return null;
        }
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 3: {
                String lang = (String) this.target;
                LinkedHashSet words = new LinkedHashSet();
                Cursor cursor = ((SQLiteDatabase) obj).rawQuery("SELECT word FROM hidden_words WHERE lang = ?", new String[]{lang});
                try {
                    while (cursor.moveToNext()) {
                        words.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                return words;
            }
            case 15: {
                Map.Entry entry = (Map.Entry) obj;
                return ((Category2) entry.getKey()).displayNameIn(Locale.getDefault()) + ": "
                        + ((OnlineTtsChoice) entry.getValue()).name;
            }
            default:
                return null;
        }
    }
}
