/*
 * Runnable that carries one int argument and one target object; run performs the action picked by
 * kind on that target. Several kinds compare the argument with a current value (player index,
 * popup showId, a static token) and do nothing once that value no longer matches. Both
 * constructors take the same three values in a different order, so each call site must match its
 * constructor.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final int argument;
    public final Object target;

    /**
     * Argument order here is (argument, target, kind); the other constructor takes (target,
     * argument, kind).
     */
    public DispatchRunnable2(int i, Object obj, int i2) {
        this.kind = i2;
        this.argument = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int argument = this.argument;
                Player player = (Player) this.target;
                // Only a player whose index still equals the posted argument becomes PLAYING; for
                // example argument 2 with player.index 3 leaves the state as it is.
                if (argument == player.index) {
                    player.setState(PlayerState.PLAYING);
                }
                return;
            }
            case 1:
                ((IntCallback) this.target).onValue(this.argument);
                return;
            case 2: {
                AbstractCollection sessions = (LinkedHashSet) this.target;
                int argument = this.argument;
                for (fd3 session : (AbstractCollection<fd3>) sessions) {
                    // error code 5 closes the session's surfaces
                    if (argument == 5) {
                        // Surfaces are closed while holding session.o, and only when session.m()
                        // is true and the list exists; a() is called on each entry in list order.
                        synchronized (session.o) {
                            if (session.m() && session.p != null) {
                                session.l("Close DeferrableSurfaces for CameraDevice error.");
                                ArrayList surfaces = session.p;
                                int size = surfaces.size();
                                int i = 0;
                                while (i < size) {
                                    Object surface = surfaces.get(i);
                                    i++;
                                    ((fe0) surface).a();
                                }
                            }
                            // For code 5 the loop moves on to the next session here; for any other
                            // code it only calls getClass on the session.
                            continue;
                        }
                    }
                    session.getClass();
                }
                return;
            }
            case 3: {
                OverlayHost3 overlayHost3 = (OverlayHost3) this.target;
                int argument = this.argument;
                // Removal comes before refresh, so the id is already gone from pendingSet when
                // refresh runs.
                overlayHost3.pendingSet.remove(argument);
                overlayHost3.refresh(argument, false, "bars");
                return;
            }
            case 4: {
                int argument = this.argument;
                PopupController popupController = (PopupController) this.target;
                // Dismisses only when showId still equals the posted argument; on a mismatch the
                // popup is left alone.
                if (argument == popupController.showId) {
                    popupController.dismiss();
                }
                return;
            }
            case 5: {
                int argument = this.argument;
                ey0 action = (ey0) this.target;
                // runs only if no newer request replaced this one
                if (PendingCallState.currentToken == argument) {
                    action.a();
                }
                return;
            }
            case 6:
                ((IntCallback) this.target).onValue(this.argument);
                return;
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                int argument = this.argument;
                // rf0 reaches the viewRef field and the startSettling method by reflection; if the
                // reference or its view is null nothing happens, otherwise startSettling gets the
                // view, the argument and false.
                Reference reference = (Reference) rf0.a(sideSheetBehavior, SideSheetBehavior.class, "viewRef");
                View view;
                if (reference != null) {
                    view = (View) reference.get();
                } else {
                    view = null;
                }
                if (view != null) {
                    rf0.c(sideSheetBehavior, SideSheetBehavior.class, "startSettling", new Class[]{View.class, int.class, boolean.class}, view, argument, false);
                }
                return;
            }
        }
    }

    public DispatchRunnable2(Object target, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
