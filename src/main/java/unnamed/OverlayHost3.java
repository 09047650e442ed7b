/*
 * Tracks overlay windows added through WindowManagers on several displays. It adjusts each
 * window's LayoutParams from a per-display environment (size, insets) before adding it, and
 * relayouts those windows when the environment changes. The overlays list is the shared registry
 * that add, remove, fade and relayout all walk. Fade groups from beginFade hide a display's
 * windows until the paired endFade call restores their alpha. refresh serializes relayouts through
 * the refreshing flag and the pendingRefresh queue, and removal and pending fade-outs go through
 * OverlayFadeManager.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OverlayHost3 {
    public final Context context;
    public final int windowType;
    /**
     * Every window added through addOverlayWindow, in add order; lookups compare views by
     * identity.
     */
    public final ArrayList overlays;
    /**
     * One 1x1 touch-catcher view per display id, created by ensureTouchCatcher.
     */
    public final LinkedHashMap views;
    /**
     * Maps a display id to its open FadeGroups in begin order; addOverlayWindow joins new windows
     * to the first one.
     */
    public final LinkedHashMap groups;
    /**
     * Queried through transform(displayId) for the current DisplayEnv of a display.
     */
    public final ActionDispatcher envCache;
    /**
     * Holds the last non-provisional env per display, which getEnv uses when a read comes back
     * provisional.
     */
    public final LinkedHashMap lastEnvs;
    /**
     * Maps a display id to a force flag; it is filled while a refresh is running and drained by
     * that refresh.
     */
    public final LinkedHashMap pendingRefresh;
    public final LinkedHashSet pendingSet;
    public final Handler handler;
    public final LinkedHashMap tokens;
    /**
     * Guards refresh against re-entry, for example from layout callbacks or window updates.
     */
    public boolean refreshing;

    public OverlayHost3(final Context context, final int windowType) {
        this.context = context;
        this.windowType = windowType;
        this.overlays = new ArrayList<>();
        this.views = new LinkedHashMap<>();
        this.groups = new LinkedHashMap<>();
        this.envCache = new ActionDispatcher(0, this);
        this.lastEnvs = new LinkedHashMap<>();
        this.pendingRefresh = new LinkedHashMap<>();
        this.pendingSet = new LinkedHashSet<>();
        this.handler = new Handler(Looper.getMainLooper());
        this.tokens = new LinkedHashMap<>();
    }

    /**
     * Logs add and remove operations for focusable windows only: flag 8 (FLAG_NOT_FOCUSABLE)
     * returns early. When wa3.C accepts the simple class name, the view is named by its hash in
     * hex instead, so hash 255 gives anon-View@ff.
     */
    public static void logOp(final String op, final View view, final WindowManager.LayoutParams params, final int displayId) {
        if ((params.flags & 8) != 0) {
            return;
        }
        String viewName = view.getClass().getSimpleName();
        if (wa3.C(viewName)) {
            final int hashCode = view.hashCode();
            RadixUtil.checkRadix(16);
            final String hex = Integer.toString(hashCode, 16);
            viewName = "anon-View@".concat(hex);
        }
        final int flags = params.flags;
        RadixUtil.checkRadix(16);
        final String flagsHex = Integer.toString(flags, 16);
        Log.i("OverlayHost",
                TextBuilders.start("[FocusableOverlay ", op, "] ", viewName, " displayId=").append(displayId).append(" flags=0x").append(flagsHex)
                .toString());
    }

    public final boolean attach(final View view, final WindowManager windowManager, final WindowManager.LayoutParams p, final int displayId, final OverlayContent content) {
        return this.addOverlayWindow(view, windowManager, p, displayId, content);
    }

    /**
     * Adds view to windowManager after adjusting p, and records it only if the add succeeds. When
     * the add throws, it restores p.alpha and returns false. The steps run in order: cancel a
     * pending fade-out for the same view, set type and flags, size from the display env, run the
     * content's layout callback, then add the window and possibly refresh the display.
     */
    public final boolean addOverlayWindow(final View view, final WindowManager windowManager, final WindowManager.LayoutParams p, final int displayId, final OverlayContent content) {
        final ArrayList overlays = this.overlays;

        // drop a fade-out still pending for this view
        final ArrayList pendingViews = OverlayFadeManager.pendingViews;
        final int pendingCount = pendingViews.size();
        FadeToken existing = null;
        for (int index = 0; index < pendingCount; index++) {
            final FadeToken token = (FadeToken) pendingViews.get(index);
            if (token.view == view) {
                existing = token;
                break;
            }
        }
        // The token's fade is finished at once via removeOverlay(existing, true), and the shared
        // remove runnable is cancelled once no fades are pending.
        if (existing != null) {
            pendingViews.remove(existing);
            OverlayFadeManager.removeOverlay(existing, true);
            if (pendingViews.isEmpty()) {
                OverlayFadeManager.handler.removeCallbacks(OverlayFadeManager.removeRunnable);
            }
        }

        // 0x1000000 is FLAG_HARDWARE_ACCELERATED, which is set on every overlay.
        final int type = p.type = this.windowType;
        final int flags = p.flags;
        p.flags = 0x1000000 | flags;
        final int width = p.width;
        final boolean isFullScreen = width == -1 && p.height == -1;
        final boolean requestsFill = width == -1 && p.height == -1;
        final int sdk = Build.VERSION.SDK_INT;
        // Flag and cutout handling applies to MATCH_PARENT windows on any API level and, from API
        // 30, to every window whose content is not PlainOverlayKind.
        final boolean needsFlags = requestsFill || sdk >= 30 && !(content instanceof PlainOverlayKind);

        if (needsFlags) {
            if (requestsFill) {
                // Rebuilds the flags from the caller's originals plus hardware acceleration and
                // 0x200 (FLAG_LAYOUT_NO_LIMITS).
                p.flags = flags | 0x1000200;
            }

            if (sdk >= 30) {
                LayoutUtil.applyCutoutFlags(p);
            } else {
                // Below API 30, 256 is FLAG_LAYOUT_IN_SCREEN.
                p.flags |= 256;
            }

            // Only the default cutout mode 0 is replaced, with 3 (ALWAYS) from API 30 and 1
            // (SHORT_EDGES) before; a mode the caller chose is kept.
            if (p.layoutInDisplayCutoutMode == 0) {
                p.layoutInDisplayCutoutMode = sdk >= 30 ? 3 : 1;
            }
        }

        final DisplayEnv env;
        // The env is read only for windows that need it: full-screen ones to get a real size, and
        // layout-callback content so it can place itself.
        if (!isFullScreen && !(content instanceof LayoutCallback)) {
            env = null;
        } else {
            env = this.getEnv(displayId);
        }

        // MATCH_PARENT is replaced by the env's pixel size anchored at top-start (8388659 is
        // Gravity.TOP | START); with no env the -1 values stay.
        final boolean explicitDimensions = isFullScreen && env != null;
        if (explicitDimensions) {
            final DisplayGeometry2 geometry = env.geometry;
            p.width = geometry.width;
            p.height = geometry.height;
            p.gravity = 8388659;
        }

        // The callback runs after the env sizing, so it can override width, height and gravity.
        if (env != null && content instanceof LayoutCallback) {
            ((LayoutCallback) content).layout.invoke(env, p);
        }

        // 2038 is TYPE_APPLICATION_OVERLAY; on API 30 itself the insets listener is installed for
        // any window type.
        if (content instanceof LayoutCallback && sdk >= 30 && (type == 2038 || sdk == 30)) {
            view.setOnApplyWindowInsetsListener(new InsetsListener2(this, displayId));
        }

        // Insets are read only for focusable windows, before addView, and applied to the view
        // right after it; a null result is passed through unchanged.
        final boolean appliesInsets = (p.flags & 8) == 0;
        final Integer insetTypes = appliesInsets ? this.systemBarTypes(displayId) : null;
        final List displayGroups = (List) this.groups.get(displayId);
        final FadeGroup groupVisible;
        if (displayGroups != null) {
            groupVisible = (FadeGroup) CollectionUtils.firstElement(displayGroups);
        } else {
            groupVisible = null;
        }

        // While a fade group is open on this display, the new window starts invisible and joins
        // that group with its real alpha, so endFade shows it along with the rest.
        final float originalAlpha = p.alpha;
        if (groupVisible != null) {
            p.alpha = 0.0F;
        }

        try {
            windowManager.addView(view, p);
            if (appliesInsets) {
                ViewUtil.applyInsetTypes(view, insetTypes);
            }

            final OverlayWindow2 overlay = new OverlayWindow2(view, windowManager, p, displayId, content, explicitDimensions);
            overlay.env = env;
            overlays.add(overlay);
            if (groupVisible != null) {
                groupVisible.entries.add(new SavedHandle(overlay, originalAlpha));
            }

            this.logGeometry(view, p, displayId, isFullScreen);
            logOp("add", view, p, displayId);
            // another window on this display was placed with an older env: refresh them
            if (env != null && !overlays.isEmpty()) {
                final int count = overlays.size();
                for (int index = 0; index < count; index++) {
                    final OverlayWindow2 other = (OverlayWindow2) overlays.get(index);
                    if (other.displayId == displayId && other != overlay
                            && (other.sizedByEnv || other.content instanceof LayoutCallback)
                            && !tb1.a(other.env, env)) {
                        this.refresh(displayId, false, "add");
                        break;
                    }
                }
            }

            return true;
        } catch (Exception e) {
            // Undoes the alpha change so that a retry with the same params is not invisible.
            p.alpha = originalAlpha;
            LogText.logJoined("addOverlayWindow failed: ", e.getMessage(), "OverlayHost");
            return false;
        }
    }

    /**
     * Creates at most one touch catcher per display: a 1x1 translucent window with flags 262184,
     * which is FLAG_WATCH_OUTSIDE_TOUCH | FLAG_NOT_TOUCH_MODAL | FLAG_NOT_FOCUSABLE. It returns
     * silently when the display manager, display or window manager is missing. The view is stored
     * only when the add succeeds, so a later call tries again.
     */
    public final void ensureTouchCatcher(final int displayId, final Supplier onTouchOutside) {
        final Integer key = displayId;
        final Map views = this.views;
        if (!views.containsKey(key)) {
            final Context context = this.context;
            final DisplayManager displayManager = context.getSystemService(DisplayManager.class);
            if (displayManager == null) {
                return;
            }

            final Display display = displayManager.getDisplay(displayId);
            if (display == null) {
                return;
            }

            final Context displayContext = context.createDisplayContext(display);
            final WindowManager systemWindowManager = displayContext.getSystemService(WindowManager.class);
            final WindowManagerWrapper windowManager = systemWindowManager != null ? new WindowManagerWrapper(systemWindowManager) : null;
            if (windowManager == null) {
                return;
            }

            final View v = new View(displayContext);
            v.setOnTouchListener(new TouchRouter(1, onTouchOutside));
            final WindowManager.LayoutParams p = new WindowManager.LayoutParams(1, 1, this.windowType, 262184, -3);
            // Because this window is not focusable, logOp does not log it and addOverlayWindow
            // gives it no insets.
            if (this.addOverlayWindow(v, windowManager, p, displayId, PlainOverlayKind.INSTANCE)) {
                views.put(displayId, v);
            }
        }
    }

    /**
     * Returns a context bound to the given display, or null when the display manager or the
     * display is unavailable.
     */
    public final Context displayContext(final int displayId) {
        final Context context = this.context;
        final DisplayManager displayManager = context.getSystemService(DisplayManager.class);
        if (displayManager != null) {
            final Display display = displayManager.getDisplay(displayId);
            if (display != null) {
                return context.createDisplayContext(display);
            }
        }
        return null;
    }

    /**
     * Returns the env to place windows with, or null when envCache has none, which also forgets
     * the last real read. A non-provisional read is remembered and returned. A provisional read is
     * replaced by the remembered real one only when both have equal geometry; if the geometry
     * changed, for example in size, the provisional read itself is returned and the warning says
     * windows go without insets.
     */
    public final DisplayEnv getEnv(final int displayId) {
        final DisplayEnv current = (DisplayEnv) this.envCache.transform(displayId);
        final LinkedHashMap lastEnvs = this.lastEnvs;
        DisplayEnv lastReal = null;
        if (current == null) {
            lastEnvs.remove(Integer.valueOf(displayId));
            return null;
        }

        final DisplayGeometry2 geometry = current.geometry;
        if (!current.provisional) {
            lastEnvs.put(displayId, current);
            return current;
        }

        // a provisional read: fall back to the last real read of the same geometry
        final DisplayEnv previous = (DisplayEnv) lastEnvs.get(displayId);
        if (previous != null && previous.geometry.equals(geometry)) {
            lastReal = previous;
        }

        Log.w("OverlayHost",
                "env[" + displayId + "] read failed: "
                + (lastReal != null ? "the last real read stands in" : "no real read of " + geometry + ", placing without insets"));
        if (lastReal == null) {
            return current;
        }
        return lastReal;
    }

    /**
     * From API 30, returns a WindowInsets type mask of the system bars currently hidden on that
     * display. The mask is statusBars() alone when only the status bar is hidden, both bits when
     * both are hidden, and 0 when both show. It returns null below API 30 or when the display
     * context, metrics or insets are unavailable, which callers see as distinct from 0.
     */
    public final Integer systemBarTypes(final int displayId) {
        if (Build.VERSION.SDK_INT >= 30) {
            final Context ctx = this.displayContext(displayId);
            if (ctx != null) {
                final WindowMetrics metrics = DisplaySizeUtils.getWindowMetrics(ctx);
                if (metrics != null) {
                    final WindowInsets insets = metrics.getWindowInsets();
                    if (insets != null) {
                        final int types;
                        if (!insets.isVisible(WindowInsets.Type.statusBars())) {
                            types = WindowInsets.Type.statusBars();
                        } else {
                            types = 0;
                        }
                        return !insets.isVisible(WindowInsets.Type.navigationBars())
                                ? types | WindowInsets.Type.navigationBars() : types;
                    }
                }
            }
        }
        return null;
    }

    /** systemBarTypes under the name the detached window's IME mode reads it. */
    public final Integer styleFor(final int displayId) {
        return this.systemBarTypes(displayId);
    }

    /**
     * Relayouts every env-driven window on the display, forcing layout callbacks to run even when
     * the env is unchanged.
     */
    public final void invalidate(final int displayId) {
        this.refresh(displayId, true, "invalidate");
    }

    /**
     * Logs full-screen windows only. A view already laid out with no layout pending is logged at
     * once; otherwise an OverlayLayoutListener with the same display, view and params is attached
     * instead.
     */
    public final void logGeometry(final View view, final WindowManager.LayoutParams params, final int displayId, final boolean sized) {
        if (!sized) {
            return;
        }
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            final Context context = this.context;
            final DisplayManager displayManager = context.getSystemService(DisplayManager.class);
            final Display display;
            if (displayManager != null) {
                display = displayManager.getDisplay(displayId);
            } else {
                display = null;
            }

            final Point displaySize;
            if (display != null) {
                displaySize = DisplaySizeUtils.getDisplaySize(context.createDisplayContext(display));
            } else {
                // Without a display the size reads as 0x0, so matchesDisplay is false unless the
                // view is also 0x0 at the origin.
                displaySize = new Point();
            }

            final int[] loc = new int[2];
            view.getLocationOnScreen(loc);
            String className = view.getClass().getSimpleName();
            if (wa3.C(className)) {
                final int hashCode = view.hashCode();
                RadixUtil.checkRadix(16);
                final String hex = Integer.toString(hashCode, 16);
                className = "anon-View@".concat(hex);
            }

            final int flags = params.flags;
            // Names the flags 512 NO_LIMITS, 256 IN_SCREEN and 16 NOT_TOUCHABLE, joined with | in
            // that order. For example, flags 768 give NO_LIMITS|IN_SCREEN, and with none of them
            // set the text is none.
            final String joined = CollectionUtils.join(ArrayUtils.nonNull(new String[]{(flags & 512) != 0 ? "NO_LIMITS" : null,
                    (flags & 256) != 0 ? "IN_SCREEN" : null, (flags & 16) != 0 ? "NOT_TOUCHABLE" : null}), "|", null,
                    null, null, 62);
            final String flagNames = joined.length() == 0 ? "none" : joined;

            // True only when the view covers the display exactly, starting from screen origin (0,
            // 0).
            final boolean matchesDisplay = view.getWidth() == displaySize.x && view.getHeight() == displaySize.y && loc[0] == 0 && loc[1] == 0;
            final StringBuilder builder = LogText.startBuilder("[Geometry] ", displayId, className, " displayId=", " display=");
            LogText.appendPair(builder, displaySize.x, "", displaySize.y, " view=");
            LogText.appendPair(builder, view.getWidth(), "", view.getHeight(), " origin=(");
            LogText.appendPair(builder, loc[0], ",", loc[1], ") matchesDisplay=");
            Log.i("OverlayHost", builder.append(matchesDisplay).append(" flags=").append(flagNames).toString());
            return;
        }
        view.addOnLayoutChangeListener(new OverlayLayoutListener(this, displayId, view, params));
    }

    /**
     * Hides every window on the display by setting its alpha to 0, and returns a FadeGroup holding
     * their original alphas; pass it to endFade later to show them again. Windows already at alpha
     * 0 are left out so endFade will not reveal them. A window whose update throws gets its alpha
     * back and is not recorded. The group is appended to the display's list, so addOverlayWindow
     * also hides windows added while it is open.
     */
    public final FadeGroup beginFade(final int displayId) {
        final ArrayList holders = new ArrayList<>();
        final ArrayList overlays = this.overlays;
        final int size = overlays.size();

        for (int index = 0; index < size; index++) {
            final OverlayWindow2 overlay = (OverlayWindow2) overlays.get(index);
            final WindowManager.LayoutParams params = overlay.params;
            if (overlay.displayId == displayId) {
                final float originalAlpha = params.alpha;
                if (originalAlpha == 0.0F) {
                    continue;
                }

                params.alpha = 0.0F;

                try {
                    overlay.windowManager.updateViewLayout(overlay.view, params);
                    holders.add(new SavedHandle(overlay, originalAlpha));
                } catch (Exception e) {
                    params.alpha = originalAlpha;
                }
            }
        }

        // The third argument is whether any window was hidden; the fourth comes from
        // OverlayFadeManager.isPendingFor for this display.
        final FadeGroup group = new FadeGroup(displayId, holders, !holders.isEmpty(), OverlayFadeManager.isPendingFor(displayId));
        final Integer key = displayId;
        final LinkedHashMap groups = this.groups;
        Object list = groups.get(key);
        if (list == null) {
            list = new ArrayList<>();
            groups.put(key, list);
        }

        ((Collection) list).add(group);
        return group;
    }

    /**
     * Relayouts one display, serialized by the refreshing flag. A call made while a refresh is
     * running is queued instead, and the running call drains the queue afterwards.
     */
    public final void refresh(final int displayId, final boolean force, final String reason) {
        final LinkedHashMap pendingRefresh = this.pendingRefresh;
        if (this.refreshing) {
            // a refresh is running: queue this display, a forced request stays forced
            final Boolean pending = (Boolean) pendingRefresh.get(displayId);
            final boolean notForced = pending != null ? !pending.booleanValue() : true;
            // The stored flag is pending-forced OR force: a queued false followed by force true
            // stores true, and a queued true followed by force false keeps true.
            pendingRefresh.put(displayId, !(notForced && !force));
            return;
        }

        this.refreshing = true;
        try {
            this.relayoutDisplay(displayId, force, reason);

            // Queued displays are taken oldest first, one per round, for at most 4 rounds. A
            // relayout here can queue more, and whatever is left after 4 rounds is dropped with a
            // warning.
            for (int round = 0; !pendingRefresh.isEmpty() && round < 4; ++round) {
                final Set entries = pendingRefresh.entrySet();
                final Map.Entry entry = (Map.Entry) CollectionUtils.firstEntry(entries);
                final Integer key = (Integer) entry.getKey();
                final Boolean value = (Boolean) entry.getValue();
                pendingRefresh.remove(key);
                this.relayoutDisplay(key, value, reason + "+nested");
            }

            if (!pendingRefresh.isEmpty()) {
                Log.w("OverlayHost", "env: refreshes still asked for after 4 rounds (" + reason + ")");
                pendingRefresh.clear();
            }
        } finally {
            // Reset in finally so that an exception during relayout does not block every later
            // refresh.
            this.refreshing = false;
        }
    }

    /** refresh under the name the display listener calls: a display changed, relayout its windows. */
    public final void notifyDisplayChanged(final int displayId, final boolean force, final String reason) {
        this.refresh(displayId, force, reason);
    }

    /**
     * Forgets all tracking first, working from a copy of the window list, then hides each window
     * through OverlayFadeManager.hideView. Fade groups are not cleared here.
     */
    public final void removeAll() {
        final ArrayList list = this.overlays;
        final List copy = CollectionUtils.copyList(list);
        list.clear();
        this.views.clear();
        this.tokens.clear();

        for (final OverlayWindow2 overlay : (List<OverlayWindow2>) copy) {
            OverlayFadeManager.hideView(overlay.view, overlay.windowManager, overlay.params, overlay.displayId);
        }
    }

    /**
     * Removes every touch catcher through removeOverlayWindow, then empties the map so that
     * ensureTouchCatcher creates them anew.
     */
    public final void removeTouchViews() {
        final LinkedHashMap views = this.views;
        for (final View view : (List<View>) CollectionUtils.copyList(views.values())) {
            this.removeOverlayWindow(view);
        }
        views.clear();
    }

    /**
     * Finds the record by view identity and returns false when the view is not tracked. Otherwise
     * it unregisters the window, logs the removal and hands the removal itself to
     * OverlayFadeManager.hideView.
     */
    public final boolean removeOverlayWindow(final View view) {
        final ArrayList overlays = this.overlays;
        final int size = overlays.size();
        OverlayWindow2 overlay = null;
        for (int index = 0; index < size; index++) {
            final OverlayWindow2 candidate = (OverlayWindow2) overlays.get(index);
            if (candidate.view == view) {
                overlay = candidate;
                break;
            }
        }

        if (overlay == null) {
            return false;
        }

        final int displayId = overlay.displayId;
        final WindowManager.LayoutParams params = overlay.params;
        overlays.remove(overlay);
        logOp("remove", view, params, displayId);
        OverlayFadeManager.hideView(view, overlay.windowManager, params, displayId);
        return true;
    }

    public final boolean detach(final View view) {
        return removeOverlayWindow(view);
    }

    /**
     * Closes a group from beginFade. It drops the group from its display's list, removing the key
     * once the list is empty, then restores each saved alpha.
     */
    public final void endFade(final FadeGroup group) {
        final int displayId = group.displayId;
        final Integer key = displayId;
        final LinkedHashMap groups = this.groups;
        final List list = (List) groups.get(key);
        if (list != null) {
            list.remove(group);
            if (list.isEmpty()) {
                groups.remove(Integer.valueOf(displayId));
            }
        }

        final ArrayList entries = group.entries;
        final int size = entries.size();
        nextEntry:
        for (int index = 0; index < size; index++) {
            final SavedHandle saved = (SavedHandle) entries.get(index);
            final ArrayList overlays = this.overlays;
            // still attached: restore the alpha on the window itself
            if (!overlays.isEmpty()) {
                final int count = overlays.size();
                for (int other = 0; other < count; other++) {
                    final View attached = ((OverlayWindow2) overlays.get(other)).view;
                    final OverlayWindow2 handle = saved.handle;
                    final View view = handle.view;
                    if (attached == view) {
                        final WindowManager.LayoutParams params = handle.params;
                        params.alpha = saved.originalAlpha;
                        try {
                            handle.windowManager.updateViewLayout(view, params);
                        } catch (Exception e) {
                            // the window is left with its old alpha
                        }
                        continue nextEntry;
                    }
                }
            }

            // already removed: hand the alpha to its pending fade token
            final OverlayWindow2 handle = saved.handle;
            final float alpha = handle.params.alpha = saved.originalAlpha;
            final View view = handle.view;
            final ArrayList pendingViews = OverlayFadeManager.pendingViews;
            final int pendingCount = pendingViews.size();
            FadeToken token = null;
            for (int pending = 0; pending < pendingCount; pending++) {
                final FadeToken candidate = (FadeToken) pendingViews.get(pending);
                if (candidate.view == view) {
                    token = candidate;
                    break;
                }
            }
            if (token != null) {
                token.originalAlpha = alpha;
            }
        }
    }

    /**
     * Resizes and re-places the env-driven windows on one display: those sized from the env when
     * added and those whose content is a LayoutCallback. Returns early when there are no such
     * windows or no env.
     */
    public final void relayoutDisplay(final int displayId, boolean force, final String reason) {
        final ArrayList overlays = this.overlays;
        if (overlays.isEmpty()) {
            return;
        }

        boolean anySized = false;
        final int size = overlays.size();
        for (int index = 0; index < size; index++) {
            final OverlayWindow2 overlay = (OverlayWindow2) overlays.get(index);
            if (overlay.displayId == displayId && (overlay.sizedByEnv || overlay.content instanceof LayoutCallback)) {
                anySized = true;
                break;
            }
        }

        if (!anySized) {
            return;
        }

        final DisplayEnv env = this.getEnv(displayId);
        if (env == null) {
            return;
        }

        final DisplayGeometry2 g = env.geometry;

        // repeat until no window changes, at most 4 passes
        for (int pass = 1; pass < 5; ++pass) {
            int commits = 0;
            for (final OverlayWindow2 kb : (List<OverlayWindow2>) CollectionUtils.copyList(overlays)) {
                final int overlayDisplay = kb.displayId;
                final OverlayContent content = kb.content;
                final boolean sizedByEnv = kb.sizedByEnv;
                final View view = kb.view;
                final WindowManager.LayoutParams params = kb.params;
                if (overlayDisplay != displayId || !sizedByEnv && !(content instanceof LayoutCallback) || overlays.isEmpty()) {
                    continue;
                }

                // skip windows removed during this pass
                boolean stillAdded = false;
                final int count = overlays.size();
                for (int index = 0; index < count; index++) {
                    if (overlays.get(index) == kb) {
                        stillAdded = true;
                        break;
                    }
                }
                if (!stillAdded) {
                    continue;
                }

                try {
                    // before is a snapshot. copyFrom(params) later copies the new values back into
                    // it and returns a nonzero change mask only if a field differs, so unchanged
                    // windows are not updated.
                    final WindowManager.LayoutParams before = new WindowManager.LayoutParams();
                    before.copyFrom(params);
                    if (sizedByEnv) {
                        params.width = g.width;
                        params.height = g.height;
                        params.gravity = 8388659;
                    }

                    // Callbacks run when forced or when tb1.a does not match the window's stored
                    // env against the current one; the env is recorded either way.
                    if (content instanceof LayoutCallback && (force || !tb1.a(kb.env, env))) {
                        ((LayoutCallback) content).layout.invoke(env, params);
                    }

                    kb.env = env;
                    if (before.copyFrom(params) != 0) {
                        kb.windowManager.updateViewLayout(view, params);
                        commits++;
                    }
                } catch (Exception e) {
                    Log.w("OverlayHost", "layout on display " + displayId + ": " + view.getClass().getSimpleName() + ": " + e.getMessage());
                }
            }

            if (commits == 0) {
                return;
            }

            final int rotation = g.rotation;
            final int width = g.width;
            final int height = g.height;
            final Sides insets = env.insets();
            final Sides barRoom = env.barRoom();
            final String extra = env.provisional ? " provisional" : "";
            final StringBuilder builder = new StringBuilder("env[");
            builder.append(displayId);
            builder.append("] reason=");
            builder.append(reason);
            builder.append(" pass=");
            // The log line reads, for example, env[0] reason=add pass=1 ... commits=2, with
            // provisional appended when the env is provisional.
            LogText.appendPair(builder, pass, " rot=", rotation, " size=");
            LogText.appendPair(builder, width, "", height, " covered=");
            Log.i("OverlayHost",
                    builder.append(insets).append(" barRoom=").append(barRoom).append(" commits=").append(commits).append(extra)
                    .toString());
            // After a pass with commits, the next pass is forced, so all layout callbacks run
            // again even though the env is unchanged.
            force = true;
        }

        Log.w("OverlayHost", "env[" + displayId + "] did not settle in 4 passes (" + reason + ")");
    }
}
