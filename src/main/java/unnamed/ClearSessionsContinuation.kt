/*
 * Runs one of two suspendable jobs for a Context, picked by variant, as a one-step coroutine state
 * machine. Variant 0 only awaits ContextTask.run. Any other variant deletes every row of the
 * entries and collapsed_sessions tables, awaits a background block on the storage dispatcher, then
 * increments the database change counter. invoke goes through create to get a fresh instance and
 * starts it with Unit, and label tells invokeSuspend whether it is starting or resuming after its
 * single suspension point.
 */
package unnamed

import android.content.Context
import kotlin.Unit as UnitResult

class ClearSessionsContinuation(
    val context: Context,
    completion: CoroutineContinuation?,
    val variant: Int,
) : SuspendBlock(2, completion), Invokable2 {
    /**
     * 0 before the step starts and 1 once it has reached its await; any other value makes
     * invokeSuspend report an illegal state and return null.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val variant = this.variant
        val context = this.context
        // The value argument is unused; a variant of 0 is kept and any other value becomes 1,
        // which selects the same branch in invokeSuspend.
        return when (variant) {
            0 -> ClearSessionsContinuation(context, completion, 0)
            else -> ClearSessionsContinuation(context, completion, 1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val variant = this.variant
        val unit = UnitResult
        val continuation = completion as CoroutineContinuation
        return when (variant) {
            0 -> (create(scope, continuation) as ClearSessionsContinuation).invokeSuspend(unit)
            else -> (create(scope, continuation) as ClearSessionsContinuation).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val context = this.context
        val unit = UnitResult
        when (variant) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Set before the await so that a resume enters the state-1 branch and does not
                    // start the task a second time.
                    label = 1
                    if (ContextTask.run(context, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Drop all stored entries and collapsed sessions, then finish the cleanup in the background.
                    EntryDatabase.database(context).delete("entries", null, null)
                    EntryDatabase.database(context).delete("collapsed_sessions", null, null)
                    label = 1
                    val cleared = CoroutineBuilders.withContext(
                        StorageDispatchers.dispatcher,
                        ContextBackgroundBlock(context, null, 0),
                        this,
                    )
                    if ((if (cleared !== suspended) unit else cleared) === suspended) {
                        return suspended
                    }
                }
                // Signal observers that the stored data changed.
                val counter = EntryDatabase.changeCounter
                // Reached on the first pass when the background block finished without suspending,
                // and on resume otherwise, so each run bumps the counter once, for example from 4
                // to 5.
                val next = (counter.value as Number).toLong() + 1L
                counter.updateState(null, next)
                return unit
            }
        }
    }
}
