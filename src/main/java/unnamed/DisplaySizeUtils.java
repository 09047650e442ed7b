/*
 * Measures a display's size in pixels with several fallbacks. On API 30 and newer, getDisplaySize
 * tries getWindowMetrics first. It then tries a size that getWindowMetrics stored earlier in
 * DisplayContextCache.measuredSizes, keyed by display id and by rotation and physical mode. On
 * older releases it reads the default display's real size. Both paths end at the resources'
 * DisplayMetrics, and in this file every read and write of the cache is synchronized on the cache
 * instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.util.HashMap;
import java.util.Map;

public abstract class DisplaySizeUtils {
   /**
    * Returns a width and height in pixels and never null. On API 30 and newer, any non-null window
    * bounds wins before the cache is consulted, so the cache only helps when getWindowMetrics
    * yields nothing.
    */
   public static final Point getDisplaySize(Context context) {
      int sdk = Build.VERSION.SDK_INT;
      WindowManagerWrapper wrapper = null;
      Point point = null;
      if (sdk >= 30) {
         WindowMetrics windowMetrics = getWindowMetrics(context);
         if (windowMetrics != null) {
            Rect bounds = windowMetrics.getBounds();
            if (bounds != null) {
               return new Point(bounds.width(), bounds.height());
            }
         }

         Number displayNumber;
         // Context.getDisplay throws for a context not tied to a display; that case is treated
         // like having no display id and skips the cache.
         try {
            Display display = context.getDisplay();
            if (display != null) {
               displayNumber = display.getDisplayId();
            } else {
               displayNumber = null;
            }
         } catch (RuntimeException e) {
            displayNumber = null;
         }

         if (displayNumber != null) {
            int displayId = displayNumber.intValue();
            DisplayContextCache cache = DisplayContextCache.INSTANCE;
            Context applicationContext = context.getApplicationContext();
            DisplayManager displayManager = applicationContext.getSystemService(DisplayManager.class);
            if (displayManager != null) {
               Display display = displayManager.getDisplay(displayId);
               if (display != null) {
                  // Reuse a size measured earlier for this display, rotation and mode.
                  synchronized (cache) {
                     // The per-display map holds only sizes that getWindowMetrics stored earlier.
                     // A different rotation or display mode builds a different Geometry key and
                     // misses.
                     HashMap sizes = (HashMap) DisplayContextCache.measuredSizes.get(displayId);
                     if (sizes != null) {
                        Display.Mode mode = display.getMode();
                        Point cached = (Point) sizes.get(new Geometry(display.getRotation(), mode.getPhysicalWidth(),
                                mode.getPhysicalHeight()));
                        if (cached != null) {
                           // A copy is returned so that a caller changing the Point cannot alter
                           // the cached entry.
                           point = new Point(cached);
                        }
                     }
                  }
               }
            }
            if (point != null) {
               return point;
            }
         }
      } else {
         // Below API 30, the default display of the context's WindowManager is measured instead.
         WindowManager windowManager = context.getSystemService(WindowManager.class);
         if (windowManager != null) {
            wrapper = new WindowManagerWrapper(windowManager);
         }
         if (wrapper != null) {
            Point realSize = new Point();
            wrapper.delegate.getDefaultDisplay().getRealSize(realSize);
            // A zero or negative real size is not used and falls through to DisplayMetrics.
            if (realSize.x > 0 && realSize.y > 0) {
               return realSize;
            }
         }
      }

      // Last resort for both API paths when nothing better was found.
      DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
      return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
   }

   /**
    * Returns WindowMetrics for the context's display on API 30 and newer. It returns null below
    * API 30, when the display id, DisplayManager or display is unavailable, or when the query
    * throws. As a side effect, positive bounds are stored in measuredSizes for getDisplaySize to
    * reuse.
    */
   public static final WindowMetrics getWindowMetrics(Context context) {
      int sdk = Build.VERSION.SDK_INT;
      WindowMetrics metrics = null;
      Rect rect = null;
      if (sdk >= 30) {
         Integer displayId;
         try {
            Display display = context.getDisplay();
            if (display != null) {
               displayId = display.getDisplayId();
            } else {
               displayId = null;
            }
         } catch (RuntimeException e) {
            Log.w("DisplaySize", "windowMetrics query failed; using fallback metrics", e);
            displayId = null;
         }

         if (displayId != null) {
            int id = displayId;
            DisplayContextCache cache = DisplayContextCache.INSTANCE;
            Context applicationContext = context.getApplicationContext();
            DisplayManager displayManager = applicationContext.getSystemService(DisplayManager.class);
            if (displayManager != null) {
               // Registration, the display-context lookup and the map update all run under the
               // cache lock, the same lock getDisplaySize takes to read measuredSizes.
               synchronized (cache) {
                  DisplayContextCache.ensureRegistered(displayManager);
                  Display display = displayManager.getDisplay(id);
                  if (display != null) {
                     Display.Mode mode = display.getMode();
                     Geometry geometry = new Geometry(display.getRotation(), mode.getPhysicalWidth(), mode.getPhysicalHeight());
                     try {
                        // Metrics come from the WindowManager of the context that the cache
                        // supplies for this display and geometry.
                        Context displayContext = cache.getDisplayContext(applicationContext, display, geometry);
                        WindowManager windowManager = displayContext.getSystemService(WindowManager.class);
                        WindowManagerWrapper wrapper;
                        if (windowManager != null) {
                           wrapper = new WindowManagerWrapper(windowManager);
                        } else {
                           wrapper = null;
                        }
                        if (wrapper != null) {
                           metrics = CommonHelpers.getWindowMetrics(wrapper);
                        } else {
                           metrics = null;
                        }
                     } catch (RuntimeException e) {
                        // A failure while getting the context or the metrics is logged and treated
                        // as no metrics.
                        Log.w("DisplaySize", "windowMetrics query failed; using fallback metrics", e);
                        metrics = null;
                     }

                     if (metrics != null) {
                        Rect bounds = metrics.getBounds();
                        if (bounds != null) {
                           // Only bounds with positive width and height are cached, yet metrics is
                           // returned either way, so a caller may still see empty bounds.
                           if (bounds.width() > 0 && bounds.height() > 0) {
                              rect = bounds;
                           }
                           // Remember the measured size for later lookups by display mode.
                           if (rect != null) {
                              HashMap sizes = DisplayContextCache.measuredSizes;
                              Object perDisplay = sizes.get(displayId);
                              // The inner map for a display is created on its first stored size.
                              if (perDisplay == null) {
                                 perDisplay = new HashMap<>();
                                 sizes.put(displayId, perDisplay);
                              }
                              ((Map) perDisplay).put(geometry, new Point(rect.width(), rect.height()));
                           }
                        }
                     }
                  }
               }
            }
            return metrics;
         }
      }
      return null;
   }

   /**
    * Measures the display with the given id together with its rotation. Returns null when no
    * DisplayManager is available or the id names no display.
    */
   public static final DisplayGeometry2 getDisplaySizeForDisplay(Context context, int displayId) {
      Object systemService = context.getSystemService("display");
      DisplayManager displayManager;
      if (systemService instanceof DisplayManager) {
         displayManager = (DisplayManager) systemService;
      } else {
         displayManager = null;
      }
      if (displayManager != null) {
         Display display = displayManager.getDisplay(displayId);
         if (display != null) {
            // Measuring through a context created for that display makes getDisplaySize resolve
            // this display rather than the caller's.
            Context displayContext = context.createDisplayContext(display);
            Point size = getDisplaySize(displayContext);
            return new DisplayGeometry2(size.x, size.y, display.getRotation());
         }
      }

      return null;
   }
}
