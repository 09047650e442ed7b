package unnamed;

import android.app.StatusBarManager;
import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.view.View;

import com.lorvirix.LorviRixTileService;
import com.lorvirix.R;
import com.lorvirix.ui.HotkeysSettingsActivity;

/**
 * A click that replaces performClick. In the focus role (a FocusCandidate of a definitions
 * token) the handler is the action itself: onClick hands the token's key and text to the
 * DefinitionsRenderer as a token action. In the listener role, kind 15 asks the system to add the
 * quick settings tile (API 33 and up) from the hotkeys screen; the tile service records that it
 * was added.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final ClickAction handler;
    public final Object item;
    public final Object position;

    public ClickAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.handler = this;
        this.item = null;
        this.position = null;
    }

    public ClickAction(Object owner, Object item, Object position) {
        this.kind = -1;
        this.owner = owner;
        this.handler = this;
        this.item = item;
        this.position = position;
    }

    public final void onClick(Object item, Object position) {
        ((DefinitionsRenderer) this.owner).dispatchAction((String) item, (String) position);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 15: {
                HotkeysSettingsActivity activity = (HotkeysSettingsActivity) this.owner;
                if (Build.VERSION.SDK_INT >= 33) {
                    StatusBarManager statusBarManager = activity.getSystemService(StatusBarManager.class);
                    if (statusBarManager != null) {
                        statusBarManager.requestAddTileService(new ComponentName(activity, LorviRixTileService.class),
                                activity.getString(R.string.tile_label),
                                Icon.createWithResource(activity, R.drawable.ic_qs_tile),
                                activity.getMainExecutor(), result -> {
                                });
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
