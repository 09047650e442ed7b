/*
 * Resets one overlay panel, found by slot on the current overlay host, or queues a refresh on it.
 */
package unnamed;

import android.os.Build;

import com.lorvirix.CaptureService;

public final class CaptureResetTask implements ey0 {

    public final int slot;

    public final boolean forceRefresh;

    public CaptureResetTask(int slot, boolean forceRefresh) {
        this.slot = slot;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object a() {
        int slot = this.slot;
        boolean forceRefresh = this.forceRefresh;
        CaptureService service = CaptureService.instance;
        // The modern provider is used only on API 30 or higher when PlatformFlags.legacyOnly is
        // false.
        OverlayHost host = (!PlatformFlags.legacyOnly && Build.VERSION.SDK_INT >= 30 ? ModernHostProvider.INSTANCE : LegacyHostProvider.INSTANCE).current();
        // Returns null without a host, otherwise tp3.a even when no panel changes.
        if (host != null) {
            OverlayPanel panel = (OverlayPanel) host.panels.get(slot);
            if (panel != null) {
                PanelState state = panel.state;
                if (panel.pendingClose == null) {
                    // Locked plus forceRefresh only queues a RefreshAction; no reset happens now.
                    if (state.locked && forceRefresh) {
                        state.pendingAction = RefreshAction.INSTANCE;
                    } else {
                        ContentState content = (ContentState) panel.viewModel.content.state.getValue();
                        // Pending content, or ready content with non-null data, counts; unlocked
                        // ready content with null data leaves the panel untouched.
                        boolean hasContent = content instanceof PendingContent || (content instanceof ReadyContent && ((ReadyContent) content).data != null);
                        if (state.locked || hasContent) {
                            state.reset();
                            panel.refresh();
                        }
                    }
                }
            }
            return tp3.a;
        }
        return null;
    }
}
