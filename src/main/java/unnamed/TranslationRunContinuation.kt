/*
 * Wraps two calls on a TranslationRunner as a one-step suspendable block, picked by variant.
 * Variant 0 awaits prepare with a Context and TranslationConfig. Any other variant awaits run with
 * an AudioCandidate and with the Context and config taken from a RunContext. call makes a fresh
 * copy through create and starts it with Unit. label records whether the runner call has been
 * made, so a resume only checks the delivered result and returns it.
 */
package unnamed

import android.content.Context
import kotlin.Unit as UnitResult

class TranslationRunContinuation(
    val runner: TranslationRunner,
    val subject: Any?,
    val argument: Any?,
    completion: CoroutineContinuation?,
    val variant: Int,
) : SuspendBlock(1, completion), Invokable1 {
    /**
     * 0 before the runner call and 1 after it; any other value is reported as an illegal state and
     * the block returns null.
     */
    var label: Int = 0

    override fun call(completion: Any?): Any? {
        val variant = this.variant
        val unit = UnitResult
        val continuation = completion as CoroutineContinuation
        return when (variant) {
            0 -> (create(continuation) as TranslationRunContinuation).invokeSuspend(unit)
            else -> (create(continuation) as TranslationRunContinuation).invokeSuspend(unit)
        }
    }

    /**
     * subject and argument are cast to the types each variant needs, so a mismatched pair fails
     * here with a cast error before the runner is reached; any nonzero variant is rebuilt as 1.
     */
    override fun create(completion: CoroutineContinuation): CoroutineContinuation {
        val variant = this.variant
        val argument = this.argument
        val subject = this.subject
        return when (variant) {
            0 -> {
                val context = subject as Context
                val config = argument as TranslationConfig
                TranslationRunContinuation(runner, context, config, completion, 0)
            }
            else -> {
                val runContext = subject as RunContext
                val request = argument as AudioCandidate
                TranslationRunContinuation(runner, runContext, request, completion, 1)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val argument = this.argument
        val subject = this.subject
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        var outcome = result
        when (variant) {
            0 -> {
                val state = label
                if (state != 0) {
                    // On resume, the runner's result becomes the block's return value once it has
                    // been checked for failure.
                    if (state == 1) {
                        ResultChecks.throwOnFailure(outcome)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val context = subject as Context
                    val config = argument as TranslationConfig
                    // Set before calling prepare so that the resumed call takes the state-1 branch
                    // and prepare is not called twice.
                    label = 1
                    outcome = runner.prepare(context, config, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(outcome)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val runContext = subject as RunContext
                    // The RunContext fields are cast here, and the config comes from the
                    // RunContext rather than from argument.
                    val context = runContext.context as Context
                    val request = argument as AudioCandidate
                    val config = runContext.config as TranslationConfig
                    label = 1
                    // The false and null arguments are the same for every run started through this
                    // block.
                    outcome = runner.run(context, request, config, false, null, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
