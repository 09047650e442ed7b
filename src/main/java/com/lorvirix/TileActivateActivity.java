package com.lorvirix;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import unnamed.ActionRunnable2;

/**
 * Opened by the quick settings tile. Only a foreground activity may start the capture service, so
 * the tile passes through this invisible activity: it starts capture once it has focus, or after
 * a short wait when focus never comes, and closes again.
 */
public final class TileActivateActivity extends Activity {
    public static int mode;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean activated;

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handler.postDelayed(new ActionRunnable2(22, this), 500L);
    }

    @Override // android.app.Activity
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            activate("focus");
        }
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Starts capture once, whichever of focus and the fallback comes first, then finishes. */
    public final void activate(String reason) {
        if (this.activated) {
            return;
        }
        this.activated = true;
        this.handler.removeCallbacksAndMessages(null);
        Log.i("LorviRixTile", "activate (" + reason + ")");
        Intent intent = new Intent(this, CaptureService.class).setAction("com.lorvirix.action.PLAIN_START");
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        } catch (IllegalStateException e) {
            Log.w("LorviRixTile", "capture start refused", e);
        }
        finish();
        overridePendingTransition(0, 0);
    }
}
