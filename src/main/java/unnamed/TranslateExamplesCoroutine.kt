package unnamed

import com.lorvirix.model.Example
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Runs one [ExampleTask] per example concurrently and returns the results
 * in the same order as `examples`.
 */
class TranslateExamplesCoroutine(
    private val examples: ArrayList<Example>,
    private val translator: ExampleTranslator,
    private val mode: Int,
) {
    suspend fun run(): List<Any?> = coroutineScope {
        // awaitAll keeps input order; one failing task cancels the others and rethrows.
        examples.map { example ->
            async(block = ExampleTask(example, translator, null, mode))
        }.awaitAll()
    }
}
