package unnamed

/** A platform path as the overlay host the screen capture asks. */
interface OverlayHostPath : Backend {
    /** The window host that fades the overlays for a grab; null while its service does not run. */
    fun controller(): OverlayHost3? = currentHost()

    /** Whether the popup controller is handling a capture request. */
    fun isBusy(): Boolean = activeService()?.busy == true
}

/** The API 30+ path (ModernBackendHolder) as the overlay host. */
object ModernOverlayHost : OverlayHostPath, Backend by ModernBackendHolder.backend

/** The pre-API-30 path (LegacyBackendHolder) as the overlay host. */
object LegacyOverlayHost : OverlayHostPath, Backend by LegacyBackendHolder.backend
