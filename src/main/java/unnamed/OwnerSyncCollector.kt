package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands a detached result page what its sync jobs collect: kind 0 the capture service's translation (the
 * page's scene, which its results panel renders),
 * kind 1 the dictionary lookups (shown in the words section), any other kind a change of the
 * language pair, after which the page is idle again. (The first commit's TranslationFlowCollector, which stays out.)
 */
class OwnerSyncCollector(
    private val owner: SettingsOwner,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A translation is shown as the home pane's is (MainActivityEffectHandler): its sentence's words are looked up.
            0 -> if (value is TranslationSuccess) owner.statusController.showResult(value.result, owner.appContext, null) else if (value is OverlayEvent) owner.statusController.publish(value)
            1 -> if (value is SettledBase) owner.resultPresenter.scrollRestorer.applyState(value)
            else -> owner.showIdleStatus()
        }
    }
}
