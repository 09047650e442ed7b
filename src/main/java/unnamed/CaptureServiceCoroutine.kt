/*
 * Runs one of two actions chosen by mode: 0 hides the service's overlay tracker if present, and
 * any other value reconciles the holder.
 */
package unnamed

class CaptureServiceCoroutine(
    private val mode: Int,
    private val holder: SessionController,
) {
    suspend fun run(): Any? {
        return when (mode) {
            0 -> {
                val service = holder.service
                val tracker = service.overlayTracker
                // With no tracker, mode 0 still returns Unit.
                if (tracker != null) {
                    tracker.waitAndHide()
                }
                Unit
            }

            else -> holder.reconcile()
        }
    }
}
