package com.lorvirix;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.util.Log;

import unnamed.AnkiDeckApi;
import unnamed.SessionStateNames;

/**
 * The quick settings tile. It shows whether capture runs and starts it through
 * TileActivateActivity. State changes ask the system for a listening pass ("push"), during which
 * the tile is redrawn.
 */
public final class LorviRixTileService extends TileService {
    public static LorviRixTileService instance;
    public boolean connected;
    public boolean listening;

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        instance = this;
        this.connected = true;
    }

    @Override // android.app.Service
    public final void onDestroy() {
        this.connected = false;
        this.listening = false;
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override // android.service.quicksettings.TileService
    public final void onTileAdded() {
        super.onTileAdded();
        SessionStateNames.putBooleanPref(new AnkiDeckApi(this).prefs, "quick_tile_added", true);
    }

    @Override // android.service.quicksettings.TileService
    public final void onTileRemoved() {
        super.onTileRemoved();
        SessionStateNames.putBooleanPref(new AnkiDeckApi(this).prefs, "quick_tile_added", false);
    }

    @Override // android.service.quicksettings.TileService
    public final void onStartListening() {
        super.onStartListening();
        this.listening = true;
        updateTile();
    }

    @Override // android.service.quicksettings.TileService
    public final void onStopListening() {
        this.listening = false;
        super.onStopListening();
    }

    /** True while the system listens to the tile, so a change shows at once; reason is logged. */
    public final boolean isListening(String reason) {
        if (!this.listening) {
            Log.i("LorviRixTile", "not listening for " + reason);
        }
        return this.listening;
    }

    public final void updateTile() {
        Tile tile = getQsTile();
        if (tile == null) {
            return;
        }
        CaptureService service = CaptureService.instance;
        tile.setState(service != null ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
        tile.setLabel(getString(R.string.tile_label));
        tile.updateTile();
    }

    @SuppressLint("StartActivityAndCollapseDeprecated")
    @Override // android.service.quicksettings.TileService
    public final void onClick() {
        super.onClick();
        Intent intent = new Intent(this, TileActivateActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 34) {
            // 67108864 is PendingIntent.FLAG_IMMUTABLE.
            startActivityAndCollapse(PendingIntent.getActivity(this, 0, intent, 67108864));
        } else {
            startActivityAndCollapse(intent);
        }
    }
}
