package app.dictionary

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.dictionary2.JapaneseForm
import app.dictionary2.JishoMeta
import app.dictionary2.JishoResponse
import app.dictionary2.JishoSense
import app.dictionary2.JishoWord
import unnamed.DatabaseFactory
import unnamed.DictionaryHelper

/** The entries one lookup found, in the Jisho shape the word-detail code reads. */
typealias LookupResult = JishoResponse

/** A word of a tokenized text: its text as written there, its dictionary term and its reading. */
data class DictEntry(val surface: String, val term: String, val reading: String?)

/** One Kuromoji token, "*" and empty fields read as null. */
data class MorphToken(val surface: String, val pos: String, val baseForm: String?, val reading: String?)

/**
 * The Japanese dictionary (dict.sqlite of the Japanese pack) as the app.dictionary lookups read it:
 * tokenizing with readings, lookups by reading and deinflection, kanji details.
 */
class DictionaryRepository(private val context: Context) {
    private val helper = DictionaryHelper.getInstance(context)

    /** The open database, or null when the Japanese pack is missing. */
    fun getDatabase(): SQLiteDatabase? = helper.open()

    /** Whether [term] is a headword or a reading of some entry. */
    fun containsTerm(term: String): Boolean {
        val db = getDatabase() ?: return false
        return DatabaseFactory.findEntryIds(db, term).isNotEmpty()
    }

    fun findEntryIds(db: SQLiteDatabase, text: String): List<Long> = DatabaseFactory.findEntryIds(db, text)

    /**
     * The entries [ids] as Jisho words. [howTerm], the deinflection that led to them (e.g. "past"),
     * is added to the misc notes of each word's first sense.
     */
    fun loadEntries(db: SQLiteDatabase, ids: List<Long>, howTerm: String?): LookupResult {
        val words = ArrayList<JishoWord>()
        for (entry in DatabaseFactory.loadEntries(db, ids)) {
            val forms = ArrayList<JapaneseForm>()
            for (h in entry.headwords) forms.add(JapaneseForm(h.written ?: h.reading ?: entry.mainHeadword, h.reading))
            val senses = ArrayList<JishoSense>()
            entry.definitions.forEachIndexed { i, sense ->
                val misc = ArrayList(sense.misc)
                if (i == 0 && howTerm != null) misc.add(howTerm)
                senses.add(JishoSense(ArrayList(sense.targetDefinitions), ArrayList(sense.partsOfSpeech), misc))
            }
            words.add(JishoWord(entry.mainHeadword, entry.isCommon, forms, senses, entry.freqScore))
        }
        return JishoResponse(JishoMeta(), words)
    }

    /** The words of [text] found in the dictionary, with their terms and readings. */
    suspend fun tokenizeLookup(text: String): List<DictEntry> = app.dictionary.tokenizeLookup(this, text)

    companion object {
        @JvmField
        var instance: DictionaryRepository? = null

        /** The one repository of the process, built on the application context. */
        @JvmStatic
        fun getCacheFor(context: Context): DictionaryRepository =
            instance ?: synchronized(this) {
                instance ?: DictionaryRepository(context.applicationContext ?: context).also { instance = it }
            }
    }
}

/** readingLookup under the name the word lookups call it. */
suspend fun lookupReading(dictionary: DictionaryRepository, expectedReading: String?, text: String): LookupResult? =
    readingLookup(dictionary, expectedReading, text)
