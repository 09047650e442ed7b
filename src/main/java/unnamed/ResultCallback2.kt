package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The ask-AI store of the shown sentence: it holds the sentence the questions are about and the
 * state of the last question (NoOpAction, Asking, Answered or FailedQuestion), and puts the
 * questions to the AI backend that [client] picks. Read as SentenceLookup, ResultStateHolder,
 * the view model's sentenceStore and the capture sheet's dictionaryRequests.
 */
open class ResultCallback2(
    private val scope: CoroutineScope,
    private val client: StoreConfig,
) : AskHost {
    constructor(scope: CoroutineScope) : this(scope, StoreConfig.DEFAULT)

    /** The ask section's state, read as dispatcher, holder.stateFlow and state.flow. */
    @JvmField
    val dispatcher = MutableStateFlow<AskingBase>(NoOpAction.INSTANCE)

    @JvmField
    val holder = Holder(dispatcher)

    @JvmField
    val state = holder

    class Holder(@JvmField val stateFlow: MutableStateFlow<AskingBase>) {
        @JvmField
        val flow = stateFlow
    }

    /** The sentence the questions are about; null while no sentence is shown. */
    var sentence: SentenceInfo? = null
        private set

    private var job: Job? = null

    /**
     * A different sentence ends the running question and makes the section idle; the same
     * sentence keeps its answer.
     */
    fun accept(info: SentenceInfo?) {
        if (info == sentence) return
        job?.cancel()
        job = null
        sentence = info
        dispatcher.value = NoOpAction.INSTANCE
    }

    fun submit(info: SentenceInfo?) = accept(info)

    fun setQuery(info: SentenceInfo?) = accept(info)

    fun start(info: SentenceInfo?) = accept(info)

    /** Asks about the current sentence; without a sentence nothing happens. */
    override fun submit(question: TextLabel, retry: Boolean) {
        val info = sentence ?: return
        job?.cancel()
        val backend = client.backendFor(info)
        if (backend == null) {
            dispatcher.value = FailedQuestion(question, null, null)
            return
        }
        val service = (backend as? TranslationInput)?.displayName()
        dispatcher.value = Asking(question, service)
        job = scope.launch {
            val prompt = PromptBuilder.buildPrompt(question, info)
            val result: AskingBase = try {
                Answered(question, backend.complete(prompt.systemPrompt, prompt.userPrompt).trim(), service.orEmpty(), false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                FailedQuestion(question, service, NetworkErrorMapper.fromThrowable(e))
            }
            dispatcher.value = result
        }
    }

    fun present(question: TextLabel, retry: Boolean) = submit(question, retry)

    /** Asks a failed question again. */
    fun retry() {
        val current = dispatcher.value
        if (current is FailedQuestion) submit(current.question, true)
    }
}
