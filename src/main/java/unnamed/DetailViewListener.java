/*
 * Moves focus for a translation result panel through the panel's HostContextProvider. When a view
 * is updated and is not visible, focus goes to the given proxy view. When a view is bound, focus
 * goes to the first focus candidate of the controller's popup content. Both paths do nothing if
 * the host provider is null.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class DetailViewListener implements ViewStateListener {
    public final TranslationResultPanel host;
    public final ResultsController viewModel;

    public DetailViewListener(TranslationResultPanel host, ResultsController viewModel) {
        this.host = host;
        this.viewModel = viewModel;
    }

    @Override
    public void onViewUpdated(boolean visible, ViewFactory items, View proxyView) {
        if (!visible) {
            HostContextProvider hostContextProvider = this.host.host;
            if (hostContextProvider != null) {
                hostContextProvider.focusView(proxyView);
            }
        }
    }

    @Override
    public void onViewBound(ViewFactory container, View proxyView) {
        ItemCollection itemCollection = this.viewModel.panel.popupContent;
        // A null popup content or a null candidate list leaves focusCandidate null, and focusing
        // is then skipped.
        List candidates = itemCollection != null ? itemCollection.candidates() : null;
        FocusCandidate focusCandidate = candidates == null ? null : (FocusCandidate) CollectionUtils.firstOrNull(candidates);
        if (focusCandidate != null) {
            HostContextProvider hostContextProvider = this.host.host;
            if (hostContextProvider != null) {
                hostContextProvider.focusView(focusCandidate.view);
            }
        }
    }
}
