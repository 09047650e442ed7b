package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Coordinator for capture overlay fades.
 *
 * Hiding sets only {@code LayoutParams.alpha} (plus touch/focus flags) through
 * {@code WindowManager.updateViewLayout} and records a pending fade; a single delayed
 * runnable is scheduled from the oldest pending fade, throttled to 400ms after the last
 * post and bounded to 2000ms after the fade started.
 */
public abstract class OverlayFadeManager {

	/**
	 * All state is static. Cleanup runs through a handler bound to the main looper.
	 */
	public static final ArrayList pendingViews = new ArrayList();
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static BackgroundTask2 clock;
	public static final GateRunnable removeRunnable = new GateRunnable(4);
	public static long lastPostMs;

	public static void hideView(View view, WindowManager windowManager,
	                                    WindowManager.LayoutParams layoutParams,
	                                    int displayId) {
		view.getClass();
		windowManager.getClass();
		layoutParams.getClass();
		ArrayList progress = pendingViews;

		// Idempotent hide: a view already pending is left as it is.
		if (progress == null || !progress.isEmpty()) {
			Iterator irepeater = progress.iterator();
			do {
				if (!irepeater.hasNext()) {
					break;
				}
				FadeToken fadetoken = (FadeToken) irepeater.next();
				if (fadetoken.view == view) {
					return;
				}
			} while (true);
		}
		long l;
		if (clock != null) {
			// Stamp from the optional clock; -1 means no clock was set, and findPendingToken
			// treats that as no result.
			l = ((Number) clock.execute()).longValue();
		} else
			l = -1L;
		float f = layoutParams.alpha;
		int i = layoutParams.flags;

		// The original alpha and flags were saved just above. They are restored if the update
		// fails and again on removal.
		layoutParams.alpha = 0.0F;
		// Adds FLAG_NOT_FOCUSABLE (0x8) and FLAG_NOT_TOUCHABLE (0x10), and drops
		// FLAG_WATCH_OUTSIDE_TOUCH (0x40000), so the invisible window gets no input.
		layoutParams.flags = (i | 0x18) & ~0x40000;

		try {
			windowManager.updateViewLayout(view, layoutParams);
		} catch (Exception e) {
			// updateViewLayout failed: restore LayoutParams and fall back to a direct
			// best-effort removeView.
			layoutParams.alpha = f;
			layoutParams.flags = i;
			try {
				windowManager.removeView(view);
			} catch (Exception e2) {
				// Already gone, or view isn't attached — nothing to do.
			}
			return;
		}
		FadeToken token = new FadeToken(
			view,
			windowManager,
			layoutParams,
			f,
			i,
			SystemClock.uptimeMillis(),
			displayId,
			!(f == 0.0F),
			l
		);

		// Recorded only after the layout update succeeded.
		progress.add(token);

		Choreographer.getInstance().postFrameCallback(new FrameTicker(token, 0));
		// Every hide reschedules the single cleanup runnable.
		scheduleCleanup();
	}

	/**
	 * Returns the clock stamp of the last matching fade, or null if none match. Null is also
	 * returned if any match has stamp -1. A token display of -1 matches every display.
	 */
	public static Long findPendingToken(int targetDisplayId) {
		long l2 = SystemClock.uptimeMillis();
		ArrayList progress = new ArrayList();
		Iterator irepeater2 = pendingViews.iterator();

		// Fades still active, not being removed, younger than 500ms and on the display.
		while (irepeater2.hasNext()) {
			FadeToken fadetoken2 = (FadeToken) irepeater2.next();
			// Only fades created less than 500 ms ago count.
			if (fadetoken2.active && !fadetoken2.removing && l2 - fadetoken2.createdAtMs < 500L) {
				if (fadetoken2.displayId == -1 || fadetoken2.displayId == targetDisplayId)
					progress.add(fadetoken2);
			}
		}

		ArrayList stamps = new ArrayList(CollectionsKt.collectionSizeOrDefault(progress, 10));
		Iterator irepeater3 = progress.iterator();
		while (irepeater3.hasNext()) {
			stamps.add(Long.valueOf(((FadeToken) irepeater3.next()).clockStamp));
		}

		if (!stamps.isEmpty()) {
			Iterator irepeater = stamps.iterator();

			// Any fade without a clock value (-1) gives no result.
			do {
				if (!irepeater.hasNext()) {
					return (Long) CollectionUtils.lastOrNull(stamps);
				}
			} while (((Number) irepeater.next()).longValue() != -1L);

			return null;
		}
		return null;
	}

	/**
	 * Same matching rule as findPendingToken, without the clock stamps.
	 */
	public static boolean isPendingFor(int targetDisplayId) {
		long l1 = SystemClock.uptimeMillis();
		ArrayList progress = pendingViews;

		if (progress == null || !progress.isEmpty()) {
			Iterator irepeater1 = progress.iterator();
			do {
				if (!irepeater1.hasNext()) {
					break;
				}
				FadeToken fadetoken1 = (FadeToken) irepeater1.next();

				if (fadetoken1.active && !fadetoken1.removing && l1 - fadetoken1.createdAtMs < 500L) {
					if (fadetoken1.displayId == -1 || fadetoken1.displayId == targetDisplayId)
						return true;
				}
			} while (true);
		}

		return false;
	}

	/**
	 * Removal errors are ignored. The params always get their original alpha and flags back, so
	 * the caller's LayoutParams can be reused.
	 */
	public static void removeOverlay(FadeToken target, boolean immediate) {
		View view = target.view;
		WindowManager windowManager = target.windowManager;
		try {
			if (immediate) {
				windowManager.removeViewImmediate(view);
			} else {
				windowManager.removeView(view);
			}
		} catch (Exception exception) {
		}

		WindowManager.LayoutParams params = target.layoutParams;
		params.alpha = target.originalAlpha;
		params.flags = target.originalFlags;
	}

	public static void scheduleCleanup() {

		Handler handler = OverlayFadeManager.handler;
		GateRunnable runnable = removeRunnable;
		// Removed first, so at most one cleanup runnable is queued.
		handler.removeCallbacks(runnable);

		// Oldest creation time among the pending fades.
		Long oldestCreated;
		Iterator iterator = pendingViews.iterator();
		if (!iterator.hasNext()) {
			oldestCreated = null;
		} else {
			oldestCreated = ((FadeToken) iterator.next()).createdAtMs;
			while (iterator.hasNext()) {
				Long created = ((FadeToken) iterator.next()).createdAtMs;
				if (((Comparable) oldestCreated).compareTo((Object) created) > 0) {
					oldestCreated = created;
				}
			}
		}

		if (oldestCreated != null) {
			long oldest = oldestCreated;
			long now = SystemClock.uptimeMillis();
			long trailingAt = lastPostMs + 400L;
			long delaytrailing = oldest + 2000L;

			// Runs at whichever comes first: 400 ms after the last post, or 2000 ms after the
			// oldest fade, and never sooner than 1 ms. Example: lastPost 1000, now 1200, oldest
			// 900 gives min(200, 1700) = 200 ms.
			long delay = Math.min(trailingAt - now, delaytrailing - now);

			handler.postDelayed(runnable, delay < 1L ? 1L : delay);
		}
	}

}
