/*
 * Computes offset bounds and a view's current offset for a SideSheetBehavior. Mode 0 uses one set
 * of formulas and any other mode the mirrored set, all built from the behavior's fields l, m, n
 * and o.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetOffsetCalculator
{
	public final int mode;
	public final SideSheetBehavior behavior;
	
	public SideSheetOffsetCalculator(SideSheetBehavior sideSheetBehavior, int i)
	{
		mode = i;
		behavior = sideSheetBehavior;
	}
	public final int getMaxOffset() {
		final SideSheetBehavior sideSheetBehavior = this.behavior;
		switch (this.mode) {
			case 0: {
				// With n 100 and o 16 this gives 116; negative sums clamp to 0.
				return Math.max(0, sideSheetBehavior.n + sideSheetBehavior.o);
			}
			default: {
				// With m 400, l 300 and o 16 this gives 84.
				return Math.max(0, sideSheetBehavior.m - sideSheetBehavior.l - sideSheetBehavior.o);
			}
		}
	}
	public final int getMinOffset() {
		final SideSheetBehavior sideSheetBehavior = this.behavior;
		switch (this.mode) {
			case 0: {
				return -sideSheetBehavior.l - sideSheetBehavior.o;
			}
			default: {
				return sideSheetBehavior.m;
			}
		}
	}
	public final int getViewOffset(View view) {
		final SideSheetBehavior sideSheetBehavior = this.behavior;
		switch (this.mode) {
			case 0: {
				return view.getRight() + sideSheetBehavior.o;
			}
			default: {
				return view.getLeft() - sideSheetBehavior.o;
			}
		}
	}
}
