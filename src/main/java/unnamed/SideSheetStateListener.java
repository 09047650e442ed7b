/*
 * Applies a requested state to a side sheet, refusing two transient states. When sheet.p yields a
 * view, the change runs through a DispatchRunnable2 on it; otherwise the state goes straight to
 * sheet.s.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetStateListener implements StateApplier {
	public final SideSheetBehavior sheet;
	public final int state;

	public SideSheetStateListener(SideSheetBehavior sheet, int state) {
		this.sheet = sheet;
		this.state = state;
	}

	@Override
	public final boolean applyState(View child) {
		int state = this.state;
		SideSheetBehavior sheet = this.sheet;
		// States 1 and 2 throw with STATE_DRAGGING or STATE_SETTLING; any other value, unknown
		// ones included, is applied.
		if (state != 1 && state != 2) {
			if (sheet.p != null && sheet.p.get() != null) {
				// The passed-in child is replaced by the sheet's own view on this path.
				child = (View)sheet.p.get();
				DispatchRunnable2 runnable = new DispatchRunnable2(sheet, state, 7);
				ViewParent parent = child.getParent();
				boolean post;
				// Only an attached view whose parent has a layout pending gets the change via
				// View.post; otherwise it runs synchronously.
				if (parent != null && parent.isLayoutRequested() && child.isAttachedToWindow()) {
					post = true;
				} else {
					post = false;
				}

				if (post) {
					child.post((Runnable)runnable);
				} else {
					((Runnable)runnable).run();
				}
			} else {
				sheet.s(state);
			}

			return true;
		} else {
			String var5;
			if (state == 1) {
				var5 = "DRAGGING";
			} else {
				var5 = "SETTLING";
			}

			throw new IllegalArgumentException(StringHelper.appendTo(var5, " should not be set externally.", new StringBuilder("STATE_")));
		}
	}
}
