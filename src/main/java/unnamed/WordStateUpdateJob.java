package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import android.content.Context;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

/**
 * Hides a word of a language (through HiddenWordTransaction) or shows it again, then puts the
 * changed word set in HiddenWordsStore's cache when that language is loaded there; gives whether
 * the row was written.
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
        String reading = this.$source;
        boolean stored;
        try {
            // The row is written by the store's own transaction: the word with its reading (the
            // fifth argument of updateWordState), the time and a manual source.
            stored = (Boolean) HiddenWordsStore.withDatabase(this.$context, new SingleArgFunction() {
                @Override
                public Object transform(Object db) {
                    return new HiddenWordTransaction(hidden, WordStateUpdateJob.this.$lang, word, reading).transform(db);
                }
            });
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        if (!stored) {
            return Boolean.FALSE;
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
        return Boolean.TRUE;
    }

    @Override // unnamed.uy0
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = tp3.a;
        return ((WordStateUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
    }
}
