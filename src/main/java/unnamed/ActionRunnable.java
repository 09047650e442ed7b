/*
 * Wraps one of several deferred actions as a no-argument callback. The constructor fixes a kind, a
 * target and an int argument, and a() casts the target according to kind and applies the argument
 * to it. Every branch returns the shared unit value except kind 1, which advances a Cursor and
 * returns the string at column arg, or null once no row is left.
 */
package unnamed;

import android.database.Cursor;

import com.lorvirix.CaptureService;
import com.lorvirix.LorviRixAccessibilityService;
import com.lorvirix.ui.YomitanDictionaryDetailActivity;

public final class ActionRunnable implements ey0 {

    /**
     * Selects the branch in a(). Any value outside 0 to 4 falls to the default, which treats the
     * target as the dictionary detail activity.
     */
    public final int kind;

    public final Object target;

    public final int arg;

    public ActionRunnable(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.arg = i;
    }

    @Override
    public final Object a() {
        tp3 unit = tp3.a;
        int arg = this.arg;
        Object objrun = this.target;
        switch (this.kind) {
            case 0:
                HandlerHost handlerHost = (HandlerHost) objrun;
                handlerHost.handler.post(new DispatchRunnable2(arg, handlerHost, 0));
                return unit;
            case 1:
                Cursor cursor = (Cursor) objrun;
                return cursor.moveToNext() ? cursor.getString(arg) : null;
            case 2:
                v61 connection = (v61) objrun;
                connection.k.getClass();
                // The removal from y holds the connection's own monitor, so it cannot interleave
                // with any other block synchronized on that object.
                synchronized (connection) {
                    connection.y.remove(arg);
                }
                return unit;
            case 3:
                LorviRixAccessibilityService lorviRixAccessibilityService = (LorviRixAccessibilityService) objrun;
                lorviRixAccessibilityService.getClass();
                CaptureService captureServiceInstance = CaptureService.instance;
                if (captureServiceInstance != null) {
                    captureServiceInstance.setPreferredDisplay(arg);
                }
                // Removing before posting leaves at most one pending idleRunnable, so each call
                // restarts the idle delay.
                lorviRixAccessibilityService.handler.removeCallbacks(lorviRixAccessibilityService.idleRunnable);
                lorviRixAccessibilityService.handler.postDelayed(lorviRixAccessibilityService.idleRunnable, lorviRixAccessibilityService.idleDelayMs);
                // An absent touches_refresh_translation key counts as true. A missing
                // refreshActions entry for arg is skipped.
                if (new AnkiDeckApi(lorviRixAccessibilityService).preferences.getBoolean("touches_refresh_translation", true)) {
                    ey0 refresh = (ey0) lorviRixAccessibilityService.refreshActions.get(arg);
                    if (refresh != null) {
                        refresh.a();
                    }
                }
                return unit;
            case 4:
                AlertHost alertHost = (AlertHost) objrun;
                alertHost.ids.add(arg);
                alertHost.update(alertHost.state);
                return unit;
            default:
                ((YomitanDictionaryDetailActivity) objrun).handleSelection(arg);
                return unit;
        }
    }

    /**
     * Always builds kind 2, which removes arg from the connection under its lock.
     */
    public ActionRunnable(v61 connection, int i, jq0 errorCode) {
        this.kind = 2;
        this.target = connection;
        this.arg = i;
    }
}
