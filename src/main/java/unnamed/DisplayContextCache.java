/*
 * Keeps one Context per display id, made by contextFactory from a base context and a Display, and
 * hands it back while the stored Geometry equals the one asked for. A second map, also keyed by
 * display id, is reachable as both overlayHolders and measuredSizes. ensureRegistered adds one
 * display listener. When a display goes away, that listener takes the instance lock and drops
 * entries from both maps for every id the DisplayManager no longer returns. getDisplayContext
 * holds the same lock while it reads or replaces an entry.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import java.util.HashMap;
import java.util.Set;

public final class DisplayContextCache {
    public static final DisplayContextCache instance = new DisplayContextCache();

    public static final HashMap contexts = new HashMap();
    public static final HashMap overlayHolders = new HashMap();
    public static final MultiCaseFunction contextFactory = new MultiCaseFunction(10);
    // The cache and its size map under the names DisplaySizeUtils reads them.
    public static final DisplayContextCache INSTANCE = instance;
    public static final HashMap measuredSizes = overlayHolders;
    public static boolean listenerRegistered;

    // Once per process: a removed display's entries are dropped from both maps.
    public static void ensureRegistered(final DisplayManager displayManager) {
        if (listenerRegistered) {
            return;
        }
        listenerRegistered = true;
        displayManager.registerDisplayListener(new DisplayManager.DisplayListener() {
            @Override
            public void onDisplayAdded(int displayId) {
            }

            @Override
            public void onDisplayChanged(int displayId) {
            }

            @Override
            public void onDisplayRemoved(int displayId) {
                synchronized (instance) {
                    evictContextForDisplaysIfLost(displayManager);
                }
            }
        }, null);
    }

    /**
     * A hit needs both the display id and an equal geometry: display 0 cached with geometry A but
     * asked for with B gets a fresh context, which is then stored with B.
     */
    public final Context getDisplayContext(Context baseContext, Display display, Geometry geometryProvider) {
        Context createDisplayContext;
        synchronized (this) {
            ScreenContext screenContext = (ScreenContext) contexts.get(display.getDisplayId());
            if (screenContext != null) {
                if (!screenContext.geometry.equals(geometryProvider)) {
                    screenContext = null;
                }
                if (screenContext != null) {
                    return screenContext.context;
                }
            }
            createDisplayContext = (Context) contextFactory.invoke(baseContext, display);
            contexts.put(display.getDisplayId(), new ScreenContext(createDisplayContext, geometryProvider));
        }
        return createDisplayContext;
    }

    /**
     * The listener calls this under the instance lock; the union covers ids that appear in only
     * one of the two maps.
     */
    public static void evictContextForDisplaysIfLost(DisplayManager displayManager) {
        Set keySet = contexts.keySet();
        keySet.getClass();
        Set keySet2 = overlayHolders.keySet();
        keySet2.getClass();
        for (Object next : SetOps.union(keySet, keySet2)) {
            int displayId = ((Number) next).intValue();
            if (displayManager.getDisplay(displayId) == null) {
                contexts.remove(Integer.valueOf(displayId));
                overlayHolders.remove(Integer.valueOf(displayId));
            }
        }
    }
}
