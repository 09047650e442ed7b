package unnamed;

import android.view.Display;
import android.view.View;

/**
 * The region editor's two confirming buttons. The region is read from the editor before it
 * closes, then handed to dispatcher (kind 0) or regionTracker (kind 1) with the display.
 */
public final class DisplayActionListener implements View.OnClickListener {
    public final RegionOverlayController owner;
    public final Display display;
    public final int kind;

    public DisplayActionListener(RegionOverlayController owner, Display display, int kind) {
        this.owner = owner;
        this.display = display;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RegionOverlayController owner = this.owner;
        RegionSelectView editor = owner.regionView;
        if (editor == null) {
            return;
        }
        LiveRegion region = editor.getRegion();
        owner.dismissAll();
        if (this.kind == 0) {
            owner.dispatcher.onRegion(this.display, region);
        } else {
            owner.regionTracker.onRegion(this.display, region);
        }
    }
}
