package unnamed

import com.worksap.nlp.sudachi.Config
import com.worksap.nlp.sudachi.DictionaryFactory
import com.worksap.nlp.sudachi.PathAnchor
import com.worksap.nlp.sudachi.Tokenizer
import java.io.File
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * The shared Sudachi tokenizer over the installed Japanese pack. It is opened on first use from
 * [dictionaryDir] and dropped when the repository points it at another pack.
 */
object SudachiTokenizer {
    @JvmField
    val lock = ReentrantReadWriteLock()

    @JvmField
    var dictionaryDir: File? = null

    @JvmField
    var tokenizer: MorphemeTokenizer? = null

    private fun open(): MorphemeTokenizer {
        lock.read { tokenizer?.let { return it } }
        lock.write {
            tokenizer?.let { return it }
            val dir = checkNotNull(dictionaryDir) { "no Japanese pack" }
            // The pack holds the system dictionary; the character and grammar files come with Sudachi.
            val anchor = PathAnchor.filesystem(dir.toPath()).andThen(PathAnchor.classpath())
            val dictionary = DictionaryFactory().create(Config.defaultConfig(anchor))
            return MorphemeTokenizer(dictionary, MorphemeTokenizer.DEFAULT_MODE).also { tokenizer = it }
        }
    }

    /**
     * A pack that is not installed holds no system dictionary: its text gets no tokens, and the
     * repository's loadDictionary reports the pack as not installed.
     */
    @JvmStatic
    fun tokenize(mode: Tokenizer.SplitMode?, text: String): List<Morpheme2> =
        if (dictionaryDir?.let { File(it, "system_core.dic").isFile } == true) warmUp(mode, text) else emptyList()

    @JvmStatic
    fun tokens(text: String): List<Morpheme2> = tokenize(null, text)

    /** Opens the dictionary and runs one tokenization, so the first real request does not pay for loading. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun warmUp(mode: Tokenizer.SplitMode?, text: String): List<Morpheme2> =
        lock.read { open().tokenize2(mode, text) as List<Morpheme2> }

    @JvmStatic
    fun close() {
        lock.write {
            tokenizer?.close()
            tokenizer = null
        }
    }
}
