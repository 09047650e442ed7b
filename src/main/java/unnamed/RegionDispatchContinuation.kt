/*
 * Each helper collects a region state flow, either directly from the panel's view model or from
 * its overlay, and renders every value on the host through RenderAction.
 */
package unnamed

private suspend fun TranslationResultPanel.dispatchRegion(host: Translateable) {
    viewModel.regionState.collect(RenderAction(host, 2))
}

private suspend fun TranslationResultPanel.dispatchRegionAlt(host: Translateable) {
    viewModel.overlay.regionState.collect(RenderAction(host, 3))
}
