/*
 * Database step that either records a word as manually hidden for a language or removes that mark,
 * using the SQLiteDatabase passed to transform and returning success as a Boolean.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class HiddenWordTransaction implements Transformer {
    public final boolean hide;
    public final Category2 language;
    public final String word;
    public final String reading;

    public HiddenWordTransaction(boolean hide, Category2 language, String word, String reading) {
        this.hide = hide;
        this.language = language;
        this.word = word;
        this.reading = reading;
    }

    @Override
    public final Object transform(Object source) {
        SQLiteDatabase db = (SQLiteDatabase) source;
        boolean success = true;
        if (hide) {
            ContentValues cv = new ContentValues();
            cv.put("lang", language.code);
            cv.put("word", word);
            String str;
            // A null or blank reading is stored as NULL, so "" and "  " both save no reading.
            if (this.reading == null || StringsKt.isBlank(this.reading)) {
                str = null;
            } else {
                str = this.reading;
            }
            cv.put("reading", str);
            cv.put("hidden_at", Long.valueOf(System.currentTimeMillis()));
            cv.put("source", "manual");
            // 5 replaces an existing row with the same key
            if (db.insertWithOnConflict("hidden_words", null, cv, 5) == -1L) {
                success = false;
            }
        } else {
            // Unhiding matches only lang and word, so every row for that word is removed whatever
            // its reading.
            db.delete("hidden_words", "lang = ? AND word = ?", new String[]{language.code, word});
        }
        // Only a failed insert makes this false; a delete that matched no rows still reports true.
        return success;
    }
}
