/*
 * Handles touches for the main activity in one of two ways, chosen by mode. Mode 0 drives a
 * drag-to-select list: while dragging, moves change the selected item view and report the new
 * index, a release ends the drag and runs the drag-end callback, and a cancel ends the drag
 * silently. Any other mode handles the release of a long press: it hides the capture service and
 * restores the pending panel. It always returns false in that mode, so the event still reaches
 * other handlers.
 */
package app.ocr;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Intrinsics;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.CoroutinesKt;
import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainTouchListener implements android.view.View.OnTouchListener {
    public final int mode;
    public final MainActivity activity;
    public MainTouchListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent motionEvent) {
        boolean handled = false;
        switch (this.mode) {
            case 0: {
                boolean debug = MainActivity.DEBUG;
                MainActivity activity = this.activity;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // Touches outside a drag are not consumed.
                if (!activity.dragging) {
                    return handled;
                }
                int actionMasked = motionEvent.getActionMasked();
                // Action 1 is ACTION_UP, 2 is ACTION_MOVE and 3 is ACTION_CANCEL. Any other action
                // is left unhandled and returns false.
                if (actionMasked != 1) {
                    if (actionMasked != 2) {
                        if (actionMasked == 3) {
                            activity.endDrag();
                            activity.dragging = false;
                            handled = false;
                        }
                    } else {
                        float rawY = motionEvent.getRawY();
                        if (!activity.itemViews.isEmpty()) {
                            // The offset is divided by the item height and then truncated toward
                            // zero. For example, dragStartY 100, itemHeight 50 and rawY 260 give
                            // 160 / 50 = 3. With rawY 70 the result is -30 / 50, which truncates
                            // to 0.
                            int offsetIndex = (int) ((rawY - activity.dragStartY) / activity.itemHeight);
                            // Clamping keeps the index inside the list. With 3 items, a computed 5
                            // becomes 2 and -2 becomes 0.
                            int newIndex = CoroutinesKt.coerceIn(offsetIndex, 0, activity.itemViews.size() - 1);
                            int selectedIndex = activity.selectedIndex;
                            // The selection and listener are only touched when the index actually
                            // changes, so moves within one item do nothing.
                            if (newIndex != selectedIndex) {
                                activity.setItemSelected((android.view.View) activity.itemViews.get(selectedIndex), false);
                                activity.setItemSelected((android.view.View) activity.itemViews.get(newIndex), true);
                                activity.selectedIndex = newIndex;
                                RegionHolder listener = activity.indexListener;
                                if (listener != null) {
                                    listener.setIndex(newIndex);
                                }
                            }
                        }
                        // Moves during a drag are consumed even when the item list is empty.
                        handled = true;
                    }
                } else {
                    // The callback is read before endDrag and invoked after dragging is cleared,
                    // so it runs with the drag already finished.
                    Lambda action = activity.dragEndCallback;
                    activity.endDrag();
                    activity.dragging = false;
                    if (action != null) {
                        ((Function0) action).invoke();
                    }
                    handled = true;
                }
                break;
            }
            default: {
                boolean debug2 = MainActivity.DEBUG;
                MainActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter("this$0", activity2);
                if (activity2.longPressed) {
                    int action2 = motionEvent.getAction();
                    // Only a release or cancel (1 or 3) ends the long press. Other actions pass
                    // through.
                    if (action2 != 1 && action2 != 3) {
                        return handled;
                    }
                    activity2.longPressed = false;
                    CaptureService service = activity2.captureService;
                    if (service != null) {
                        service.hide();
                    }
                    activity2.restorePanel(activity2.pendingView);
                    return handled;
                }
                break;
            }
        }
        return handled;
    }
}
