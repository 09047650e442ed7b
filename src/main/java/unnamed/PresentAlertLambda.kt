package unnamed

/** Runs an alert flow on the host's context, presenting alerts through the host's presenter. */
internal class PresentAlertLambda(
    private val variant: Int,
    private val host: GroupCenter,
) {
    /**
     * Variants 0 and 2 both request; 1 and every other value confirm, so unknown variants never
     * fail.
     */
    suspend operator fun invoke(): Any? = when (variant) {
        0 -> requestWithAlert(host.context, host.presenter::presentAlert)
        1 -> confirmWithAlert(host.context, host.presenter::presentAlert)
        2 -> requestWithAlert(host.context, host.presenter::presentAlert)
        else -> confirmWithAlert(host.context, host.presenter::presentAlert)
    }
}
