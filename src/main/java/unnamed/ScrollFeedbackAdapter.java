/*
 * Adapts ScrollFeedbackListener calls to a platform ScrollFeedbackProvider created for one
 * NestedScrollView, forwarding scroll-limit and scroll-progress events.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackAdapter implements ScrollFeedbackListener {
    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackAdapter(NestedScrollView scrollView) {
        this.provider = ScrollFeedbackProvider.createProvider(scrollView);
    }

    @Override
    public final void onScrollLimit(int inputDeviceId, int source, boolean isStart, int axis) {
        // The listener receives isStart before axis but the provider takes axis first, so the two
        // are swapped here.
        this.provider.onScrollLimit(inputDeviceId, source, axis, isStart);
    }

    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
        this.provider.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
    }
}
