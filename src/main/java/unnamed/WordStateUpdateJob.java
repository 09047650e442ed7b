package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

/**
 * Hides a word of a language (stored with its source and time) or shows it again, then puts the
 * changed word set in HiddenWordsStore's cache when that language is loaded there.
 */
public final class WordStateUpdateJob extends vc3 implements uy0<Object, Object, Object> {
    public final Context $context;
    public final Category2 $lang;
    public final String $word;
    public final boolean $hidden;
    public final String $source;

    public WordStateUpdateJob(Context context, Category2 lang, String word, boolean hidden, String source, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$lang = lang;
        this.$word = word;
        this.$hidden = hidden;
        this.$source = source;
    }

    @Override // unnamed.vc3
    public final Continuation create(Object obj, Continuation continuation) {
        return new WordStateUpdateJob(this.$context, this.$lang, this.$word, this.$hidden, this.$source, continuation);
    }

    @Override // unnamed.vc3
    public final Object invokeSuspend(Object obj) {
        b26.b(obj);
        String lang = this.$lang.code;
        String word = this.$word;
        boolean hidden = this.$hidden;
        String source = this.$source;
        try {
            HiddenWordsStore.withDatabase(this.$context, new SingleArgFunction() {
                @Override
                public Object transform(Object db) {
                    SQLiteDatabase database = (SQLiteDatabase) db;
                    if (hidden) {
                        ContentValues values = new ContentValues();
                        values.put("lang", lang);
                        values.put("word", word);
                        values.put("hidden_at", Long.valueOf(System.currentTimeMillis()));
                        values.put("source", source);
                        database.insertWithOnConflict("hidden_words", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    } else {
                        database.delete("hidden_words", "lang = ? AND word = ?", new String[]{lang, word});
                    }
                    return tp3.a;
                }
            });
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        // A language not yet in the cache is read from the database on its next load.
        Map current = HiddenWordsStore.cache;
        Set cached = (Set) current.get(lang);
        if (cached != null) {
            LinkedHashSet words = new LinkedHashSet(cached);
            if (hidden) {
                words.add(word);
            } else {
                words.remove(word);
            }
            AbstractMap updated = new LinkedHashMap(current);
            updated.put(lang, words);
            HiddenWordsStore.cache = updated;
            HiddenWordsStore.cacheVersion.setValue(((Number) HiddenWordsStore.cacheVersion.getValue()).longValue() + 1L);
        }
        return tp3.a;
    }

    @Override // unnamed.uy0
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = tp3.a;
        return ((WordStateUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
    }
}
