package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;
import com.lorvirix.CaptureService;

/**
 * Merged actions of a detached window's menu rows; kind picks the row: 0 the long press on the
 * AnkiDroid toolbar icon, 1 the AnkiDroid row, 2 the edit-region row, 3 the mode row. Kind 1 runs
 * the current page's card action like the toolbar icon, kind 2 opens the region editor on the
 * window's display. Nothing shows what kinds 0 and 3 do, so they do nothing.
 */
public final class ActionSource implements ActionCallback {
    public final int kind;
    public final DetachedWindow window;

    public ActionSource(int kind, DetachedWindow window) {
        this.kind = kind;
        this.window = window;
    }

    @Override
    public final Object invoke() {
        DetachedWindow window = this.window;
        switch (this.kind) {
            case 1: {
                DetachedResultController page = window.currentPage;
                if (page != null) {
                    page.actionHandler.handle();
                }
                break;
            }
            case 2: {
                PopupController2 host = (PopupController2) window.overlayHost.target;
                DisplayManager displayManager = (DisplayManager) host.context.getSystemService(DisplayManager.class);
                Display display = displayManager != null ? displayManager.getDisplay(window.windowId) : null;
                if (display != null) {
                    CaptureService service = CaptureService.instance;
                    LiveRegion region = service != null ? service.styleForDisplay(window.windowId) : null;
                    // Without a usable region, start from a box over the middle half of the screen.
                    host.showRegionEditor(display, region == null || region.isFullScreen() ? new LiveRegion("", 0.25F, 0.75F, 0.25F, 0.75F, null, 32) : region);
                }
                break;
            }
            default:
                break;
        }
        return UnitValue.INSTANCE;
    }
}
