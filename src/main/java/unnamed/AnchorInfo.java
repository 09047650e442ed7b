/*
 * Holds a layout anchor: an adapter position, a coordinate along the layout axis, and whether
 * filling runs from the end. reset marks it empty. assignCoordinateFromPadding pins the coordinate
 * to a padded edge. assignFromView takes both values from an existing child, correcting for any
 * change in total space since the helper last recorded it.
 */
package unnamed;

import android.view.View;

public final class AnchorInfo
{
 /**
  * Must be set before either assign method runs; reset leaves it untouched.
  */
 public ViewOrientationHelper orientationHelper;
 public int position;
 public int coordinate;
 public boolean layoutFromEnd;
 public boolean valid;

 public AnchorInfo() {
     reset();
 }

 public final void assignCoordinateFromPadding() {
     final int coordinate;
     if (this.layoutFromEnd) {
         coordinate = this.orientationHelper.getEndAfterPadding();
     }
     else {
         coordinate = this.orientationHelper.getStartAfterPadding();
     }
     this.coordinate = coordinate;
 }

 // Anchors to the view; when the total space shrank, the view's visible part is kept in place.
 public final void assignFromView(final View view, final int position) {
     final ViewOrientationHelper helper = this.orientationHelper;
     final int spaceChange;
     // Integer.MIN_VALUE in lastTotalSpace means no earlier total was recorded, so the change
     // counts as zero.
     if (Integer.MIN_VALUE == helper.lastTotalSpace) {
         spaceChange = 0;
     }
     else {
         spaceChange = helper.getTotalSpace() - helper.lastTotalSpace;
     }
     // When space grew or held, the view's edge is used directly; from the end the growth is
     // added, e.g. end 500 with 40 gained gives 540.
     if (spaceChange >= 0) {
         if (this.layoutFromEnd) {
             final int decoratedEnd = this.orientationHelper.getDecoratedEnd(view);
             final ViewOrientationHelper current = this.orientationHelper;
             this.coordinate = ((Integer.MIN_VALUE != current.lastTotalSpace) ? (current.getTotalSpace() - current.lastTotalSpace) : 0) + decoratedEnd;
         }
         else {
             this.coordinate = this.orientationHelper.getDecoratedStart(view);
         }
         this.position = position;
         return;
     }

     this.position = position;
     if (this.layoutFromEnd) {
         // Gap between the view's end and the padded end before the shrink, e.g. end padding 800,
         // change -100 and view end 750 give 150, so the coordinate becomes 650.
         final int previousEndMargin = this.orientationHelper.getEndAfterPadding() - spaceChange - this.orientationHelper.getDecoratedEnd(view);
         this.coordinate = this.orientationHelper.getEndAfterPadding() - previousEndMargin;
         // If the view would now cross the padded start, the coordinate shifts toward the end by
         // the overshoot, capped at the old gap.
         if (previousEndMargin > 0) {
             final int childSize = this.orientationHelper.getDecoratedMeasurement(view);
             final int estimatedChildStart = this.coordinate - childSize;
             final int layoutStart = this.orientationHelper.getStartAfterPadding();
             final int startMargin = estimatedChildStart - (Math.min(this.orientationHelper.getDecoratedStart(view) - layoutStart, 0) + layoutStart);
             if (startMargin < 0) {
                 this.coordinate += Math.min(previousEndMargin, -startMargin);
             }
         }
     }
     else {
         final int decoratedStart = this.orientationHelper.getDecoratedStart(view);
         final int previousStartMargin = decoratedStart - this.orientationHelper.getStartAfterPadding();
         this.coordinate = decoratedStart;
         // Mirror case: an overshoot past the padded end pulls the coordinate back, capped at the
         // old start gap.
         if (previousStartMargin > 0) {
             final int estimatedChildEnd = this.orientationHelper.getDecoratedMeasurement(view) + decoratedStart;
             final int previousEndMargin = this.orientationHelper.getEndAfterPadding() - spaceChange - this.orientationHelper.getDecoratedEnd(view);
             final int endMargin = this.orientationHelper.getEndAfterPadding() - Math.min(0, previousEndMargin) - estimatedChildEnd;
             if (endMargin < 0) {
                 this.coordinate -= Math.min(previousStartMargin, -endMargin);
             }
         }
     }
 }

 /**
  * Position -1 and coordinate Integer.MIN_VALUE mark an unset anchor.
  */
 public final void reset() {
     this.position = -1;
     this.coordinate = Integer.MIN_VALUE;
     this.layoutFromEnd = false;
     this.valid = false;
 }

 @Override
 public final String toString() {
     final StringBuilder sb = new StringBuilder();
     sb.append("AnchorInfo{mPosition=");
     sb.append(this.position);
     sb.append(", mCoordinate=");
     sb.append(this.coordinate);
     sb.append(", mLayoutFromEnd=");
     sb.append(this.layoutFromEnd);
     sb.append(", mValid=");
     sb.append(this.valid);
     sb.append('}');
     return sb.toString();
 }
}
