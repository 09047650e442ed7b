/*
 * Runnable whose kind picks its action. Kinds 0 to 2 do nothing and kind 3 reads the accessibility
 * service's static instance and returns. Every other kind runs one cleanup pass over
 * OverlayFadeManager.pendingViews, removing the overlays whose wait is over and rescheduling
 * itself while any stay pending.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.lorvirix.LorviRixAccessibilityService;

import java.util.ArrayList;

import org.apache.lucene.analysis.hunspell.Hunspell;

public final class GateRunnable implements Runnable {
    public final int kind;

    public GateRunnable(int i) {
        this.kind = i;
    }

    public GateRunnable(int i, Object o) {
        this.kind = i;
    }

    private final void flushQueue() {
    }

    private final void resetQueue() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            case 2:
                // Lucene Hunspell's default checkCanceled runnable: does nothing.
                break;
            case 3: {
                LorviRixAccessibilityService instance = LorviRixAccessibilityService.instance;
                return;
            }
            default: {
                // Uptime is used so both age checks share the clock that timestamps and lastPostMs
                // are compared against.
                long now = SystemClock.uptimeMillis();
                ArrayList pending = OverlayFadeManager.pendingViews;
                ArrayList expired = new ArrayList<>();
                // A token waits while posts keep arriving, but never longer than 2000ms.
                int size = pending.size();
                for (int i = 0; i < size; i++) {
                    Object next = pending.get(i);
                    FadeToken token = (FadeToken) next;
                    // A token stays only while the last post is under 400ms old and the token
                    // itself is under 2000ms old; with a last post 100ms ago and a token 2000ms
                    // old, the token expires.
                    if (now - OverlayFadeManager.lastPostMs < 400L && now - token.timestampMs < 2000L) {
                        continue;
                    }
                    expired.add(next);
                }
                // Expired tokens leave the shared list before any overlay is removed, so the
                // pending check below counts only tokens still waiting.
                pending.removeAll(expired);
                int expiredSize = expired.size();
                for (int i = 0; i < expiredSize; i++) {
                    FadeToken token = (FadeToken) expired.get(i);
                    // Logs only tokens that expired by age while posts were still arriving, the
                    // case traced above; tokens freed by a 400ms quiet gap are removed silently.
                    if (now - token.timestampMs >= 2000L && now - OverlayFadeManager.lastPostMs < 400L) {
                        Log.i("WindowChurnGate", "cap-forced destroy " + token.view.getClass().getSimpleName() + " (no quiet gap in 2000ms)");
                    }
                    OverlayFadeManager.removeOverlay(token, false);
                }
                // Another pass is scheduled only while tokens remain, so an empty list ends the
                // cycle.
                if (!pending.isEmpty()) {
                    OverlayFadeManager.scheduleCleanup();
                }
                return;
            }
        }
    }
}
