/*
 * Suspends the calling coroutine for the given milliseconds without blocking its thread.
 */
package unnamed

import kotlinx.coroutines.delay

internal class DelayLambda {
    suspend operator fun invoke(millis: Long) {
        delay(millis)
    }
}
