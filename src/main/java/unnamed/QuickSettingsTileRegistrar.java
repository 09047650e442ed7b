/*
 * Supplier bound to an activity, with label choosing one of two actions; both return Unit. Label 0
 * asks the system to add the app's quick settings tile and passes a label-1 instance, wrapped in a
 * DispatchingConsumer, as the request's result callback; label 1 or any other value enables a new
 * AnkiDeckApi for the activity and repopulates its items.
 */
package unnamed;

import android.app.StatusBarManager;
import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.lorvirix.LorviRixTileService;
import com.lorvirix.R;
import com.lorvirix.ui.KeepRunningActivity;
import kotlin.Unit;

public final class QuickSettingsTileRegistrar implements Supplier {
    public final int label;
    public final KeepRunningActivity activity;

    public QuickSettingsTileRegistrar(KeepRunningActivity activity, int label) {
        this.label = label;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final Object get() {
        Unit unit = Unit.INSTANCE;
        KeepRunningActivity companion = this.activity;
        switch (this.label) {
            case 0: {
                int marker = KeepRunningActivity.STATIC_MARKER;
                // Tile requests are only available from API 33.
                if (Build.VERSION.SDK_INT >= 33) {
                    QuickSettingsTileRegistrar onResult = new QuickSettingsTileRegistrar(companion, 1);
                    StatusBarManager statusBarManager = companion
                            .getSystemService(StatusBarManager.class);
                    // When no StatusBarManager is available, as when the SDK is below 33, nothing
                    // is requested and the call still returns Unit.
                    if (statusBarManager != null) {
                        ComponentName selection = new ComponentName(companion,
                                LorviRixTileService.class);
                        Icon icon = Icon.createWithResource(companion, R.drawable.ic_qs_tile);
                        // The request names the tile service component and takes its label string
                        // and icon from resources; the result callback runs on the main executor.
                        statusBarManager.requestAddTileService(selection,
                                companion.getString(R.string.tile_label),
                                icon,
                                companion.getMainExecutor(), new DispatchingConsumer(3, onResult));
                    }
                }
                return unit;
            }
            default: {
                int marker = KeepRunningActivity.STATIC_MARKER;
                new AnkiDeckApi(companion).setEnabled(true);
                companion.populateItems();
                return unit;
            }
        }
    }
}
