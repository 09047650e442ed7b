package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The audio source a clip-choice block runs ([TranslationRunContinuation]). */
typealias TranslationRunner = AudioSource

/** The request a clip-choice block lists or plays clips for. */
typealias TranslationConfig = ModelRequest

/** The settings section a clip-choice block plays in: its context and its request. */
typealias RunContext = SettingsSectionBuilder

val SettingsSectionBuilder.config: Any? get() = request

typealias CoroutineContinuation = Continuation<Any?>

/** A block started with its completion: call creates the running copy and runs it. */
interface Invokable1 : Transformer<Any?, Any?> {
    fun call(completion: Any?): Any?

    override fun transform(obj: Any?): Any? = call(obj)
}

/**
 * A suspend block written out as a state machine: [invokeSuspend] runs it up to its next
 * suspension; a resumed block runs on and hands its result to [completion].
 */
abstract class SuspendBlock(
    @JvmField val arity: Int,
    @JvmField val completion: Continuation<Any?>?,
) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion!!.context

    abstract fun create(completion: Continuation<Any?>): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: kotlin.Result<Any?>) {
        val done = completion ?: return
        val outcome = try {
            invokeSuspend(result.getOrThrow())
        } catch (e: Throwable) {
            done.resumeWith(kotlin.Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) {
            done.resumeWith(kotlin.Result.success(outcome))
        }
    }
}

/** The clips the source offers for the request, resuming [continuation] when they come. */
fun AudioSource.prepare(context: Context, request: ModelRequest, continuation: Continuation<Any?>): Any? =
    (suspend { candidates(context, request) as Any? }).startCoroutineUninterceptedOrReturn(continuation)

/** Loads and plays the candidate's clip ([AudioSource.fetchAudio]), resuming [continuation] when done. */
fun AudioSource.run(
    context: Context,
    candidate: AudioCandidate,
    request: ModelRequest,
    autoplay: Boolean,
    isCurrent: (() -> Boolean)?,
    continuation: Continuation<Any?>,
): Any? =
    (suspend { fetchAudio(context, candidate, request, autoplay, isCurrent) as Any? }).startCoroutineUninterceptedOrReturn(continuation)
