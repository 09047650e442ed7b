package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;

/**
 * The 20 dp handle row on top of the capture sheet. It draws the grip and drags the sheet: a drag
 * sets the height directly, letting go below the 20 percent peek collapses, anywhere else keeps
 * that height; a tap expands a collapsed sheet.
 */
public final class DragHandleView extends View {
    public final CapturePillController controller;
    public final Paint paint = new Paint(1);

    public DragHandleView(CapturePillController controller, ContextThemeWrapper context) {
        super(context);
        this.controller = controller;
        this.paint.setColor(ThemeUtilsKt.getThemeColor(context, com.lorvirix.R.attr.ptDivider));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        CapturePillController controller = this.controller;
        float width = controller.dp(36);
        float height = controller.dp(4);
        float left = (getWidth() - width) / 2.0F;
        float top = (getHeight() - height) / 2.0F;
        canvas.drawRoundRect(left, top, left + width, top + height, height / 2.0F, height / 2.0F, this.paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        CapturePillController controller = this.controller;
        if (controller.destroyed || controller.dismissed) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                controller.touchTracking = true;
                controller.activePointerId = event.getPointerId(0);
                controller.touchStartY = (int) event.getRawY();
                controller.lastTouchY = event.getRawY();
                controller.dragStartHeight = controller.sheetHeight;
                controller.dragMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!controller.touchTracking) {
                    return false;
                }
                int index = event.findPointerIndex(controller.activePointerId);
                if (index < 0) {
                    return true;
                }
                float y = event.getRawY();
                controller.lastTouchY = y;
                int moved = controller.touchStartY - (int) y;
                if (!controller.dragMoved) {
                    if (Math.abs(moved) <= controller.touchSlop) {
                        return true;
                    }
                    controller.dragMoved = true;
                    boolean wasInteracting = controller.isInteracting();
                    controller.dragging = true;
                    controller.onInteractionChanged(wasInteracting);
                }
                int height = Ranges.clampInt(controller.dragStartHeight + moved, controller.getCollapsedHeight(),
                        (int) (controller.screenHeight * 0.9F));
                controller.setSheetHeight(height);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!controller.touchTracking) {
                    return false;
                }
                controller.touchTracking = false;
                if (!controller.dragMoved) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && controller.collapsed) {
                        CapturePillController.expandFromSliver(controller);
                    }
                    return true;
                }
                controller.dragMoved = false;
                boolean wasInteracting = controller.isInteracting();
                controller.dragging = false;
                int height = controller.sheetHeight;
                if (height < (int) (controller.screenHeight * 0.2F)) {
                    controller.pendingLayout = false;
                    controller.collapse();
                } else {
                    controller.exitCollapsed();
                    controller.manuallyExpanded = true;
                    controller.expandedWhileWorking = controller.working;
                    controller.preferredHeight = height;
                    controller.targetHeight = height;
                    controller.recalcHeight();
                    controller.onInteractionChanged(wasInteracting);
                    CapturePillController.updateSheetHeight(controller, 3);
                }
                return true;
            }
            default:
                return controller.touchTracking;
        }
    }
}
