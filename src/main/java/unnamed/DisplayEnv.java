package unnamed;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

/**
 * One display as the overlays see it: its size and rotation, what the system bars cover
 * (insets) and what the cutout adds (extraInsets, counted only where the system applies it to
 * the window).
 */
public final class DisplayEnv {
    public static final Companion Companion = new Companion();
    public static final CaptureLifecycleHelper captureHelper = CaptureLifecycleHelper.INSTANCE;

    public final DisplayGeometry2 geometry;
    public final DisplayGeometry2 size;
    public final DisplayGeometry2 screen;
    public final Sides insets;
    public final Sides extraInsets;
    /**
     * The window is an application overlay: the system keeps it out of the cutout, so
     * extraInsets counts.
     */
    public final boolean insetsApplied;
    public final boolean hasInsets;
    /**
     * The insets could not be read; the geometry alone is real.
     */
    public final boolean provisional;
    /**
     * The status bar covers the top edge.
     */
    public final boolean dockedTop;

    public DisplayEnv(DisplayGeometry2 geometry, Sides insets, Sides extraInsets, boolean insetsApplied, boolean provisional) {
        this.geometry = geometry;
        this.size = geometry;
        this.screen = geometry;
        this.insets = insets;
        this.extraInsets = extraInsets;
        this.insetsApplied = insetsApplied;
        this.hasInsets = insetsApplied;
        this.provisional = provisional;
        this.dockedTop = insets().top > 0;
    }

    /**
     * What is covered on each side.
     */
    public final Sides insets() {
        return this.insetsApplied ? this.insets.union(this.extraInsets) : this.insets;
    }

    public final Sides bounds() {
        return insets();
    }

    public final Sides safeArea() {
        return insets();
    }

    /**
     * The room the system bars take.
     */
    public final Sides barRoom() {
        return this.insets;
    }

    public final Bounds getBounds() {
        Sides covered = insets();
        return new Bounds(covered.left, covered.top, covered.right, covered.bottom);
    }

    @Override
    public final String toString() {
        return "DisplayEnv(geometry=" + this.geometry + ", insets=" + this.insets + ", extraInsets=" + this.extraInsets + ", insetsApplied=" + this.insetsApplied + ", provisional=" + this.provisional + ")";
    }

    /**
     * The covered sides as start and end.
     */
    public static final class Bounds {
        public final int start;
        public final int top;
        public final int end;
        public final int bottom;

        public Bounds(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }

    public static final class Companion {
        /**
         * Reads the display through a context on it; null without a display or a window manager.
         */
        public final DisplayEnv resolve(Context context, Display display, boolean isOverlay) {
            if (display == null) {
                return null;
            }
            WindowManager windowManager = context.getSystemService(WindowManager.class);
            if (windowManager == null) {
                return null;
            }
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    WindowMetrics metrics = windowManager.getMaximumWindowMetrics();
                    WindowInsets windowInsets = metrics.getWindowInsets();
                    Insets bars = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                    Insets cutout = windowInsets.getInsets(WindowInsets.Type.displayCutout());
                    DisplayGeometry2 geometry = new DisplayGeometry2(metrics.getBounds().width(), metrics.getBounds().height(), rotation);
                    return new DisplayEnv(geometry, new Sides(bars.left, bars.top, bars.right, bars.bottom), new Sides(cutout.left, cutout.top, cutout.right, cutout.bottom), isOverlay, false);
                } catch (RuntimeException e) {
                    // read below without insets
                }
            }
            Point point = new Point();
            display.getRealSize(point);
            if (point.x <= 0 || point.y <= 0) {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                point.set(metrics.widthPixels, metrics.heightPixels);
            }
            Sides cutoutSides = Sides.ZERO;
            if (Build.VERSION.SDK_INT >= 29) {
                DisplayCutout cutout = display.getCutout();
                if (cutout != null) {
                    cutoutSides = new Sides(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
                }
            }
            return new DisplayEnv(new DisplayGeometry2(point.x, point.y, rotation), Sides.ZERO, cutoutSides, isOverlay, true);
        }
    }
}
