/*
 * Base for drag and swipe handling on RecyclerView items. It converts direction flag bits between
 * two encodings by layout direction, lifts and moves a dragged item, resets it afterwards and
 * computes auto-scroll steps. applyDragTranslation stores the item's elevation in a view tag that
 * clearView reads back and removes, so clearView must follow a drag to restore it. Subclasses
 * supply onSwiped and onMove and may override the getters that return zero.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirix.R;

import java.util.WeakHashMap;

public abstract class ItemTouchCallback {
   public static final SimpleInterpolator DECELERATE_INTERPOLATOR = new SimpleInterpolator(0);
   public static final SimpleInterpolator ACCELERATE_INTERPOLATOR = new SimpleInterpolator(1);
   /**
    * -1 means unset; computeScrollAmount then loads the value from a dimension resource on first
    * use.
    */
   public int maxDragScroll;

   public ItemTouchCallback() {
      this.maxDragScroll = -1;
   }

   public ItemTouchCallback(int maxDragScroll) {
      this.maxDragScroll = maxDragScroll;
   }

   public int getDragDirs() {
      return 0;
   }

   /**
    * Moves the bits under mask 0x303030 down within each byte. With layoutDirection 0, 0x10
    * becomes 0x04 and 0x20 becomes 0x08; with any other direction the pair swaps, so 0x10 becomes
    * 0x08 and 0x20 becomes 0x04. Other bits are kept, and flags with none of the masked bits
    * return unchanged.
    */
   public static int toAbsoluteFlags(int flags, int layoutDirection) {
      int relativeFlags = flags & 0x303030;
      if (relativeFlags == 0) {
         return flags;
      }
      int result = flags & ~relativeFlags;
      int converted;
      if (layoutDirection == 0) {
         converted = relativeFlags >> 2;
      } else {
         int shifted = relativeFlags >> 1;
         result |= ~0x303030 & shifted;
         converted = (shifted & 0x303030) >> 2;
      }
      return result | converted;
   }

   /**
    * Reverses toAbsoluteFlags for the bits under 0xc0c0c. With layoutDirection 0, 0x04 becomes
    * 0x10 and 0x08 becomes 0x20; with any other direction, 0x04 becomes 0x20 and 0x08 becomes
    * 0x10.
    */
   public static int toRelativeFlags(int flags, int layoutDirection) {
      int absoluteFlags = flags & 0xc0c0c;
      if (absoluteFlags == 0) {
         return flags;
      }
      int result = flags & ~absoluteFlags;
      int converted;
      if (layoutDirection == 0) {
         converted = absoluteFlags << 2;
      } else {
         int shifted = absoluteFlags << 1;
         result |= ~0xc0c0c & shifted;
         converted = (shifted & 0xc0c0c) << 2;
      }
      return result | converted;
   }

   public static void applyDragTranslation(RecyclerView recyclerView, RecyclerViewHolder holder, float dX, float dY, boolean isCurrentlyActive) {
      View itemView = holder.itemView;
      // The tag check means the elevation lift happens once per drag; later calls while the drag
      // is active only translate the item.
      if (isCurrentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
         WeakHashMap views = ViewHelpers.trackedViews;
         Float previousElevation = itemView.getElevation();
         int childCount = recyclerView.getChildCount();
         // Starting at zero means the lifted item gets an elevation of at least 1.
         float maxElevation = 0.0F;
         for (int index = 0; index < childCount; index++) {
            View child = recyclerView.getChildAt(index);
            if (child != itemView) {
               WeakHashMap childViews = ViewHelpers.trackedViews;
               float elevation = child.getElevation();
               if (elevation > maxElevation) {
                  maxElevation = elevation;
               }
            }
         }

         // lift the dragged item above every other child
         itemView.setElevation(maxElevation + 1.0F);
         itemView.setTag(R.id.item_touch_helper_previous_elevation, previousElevation);
      }

      itemView.setTranslationX(dX);
      itemView.setTranslationY(dY);
   }

   public int getMoveThreshold() {
      return 0;
   }

   public abstract void onSwiped(RecyclerViewHolder holder);

   public void clearView(RecyclerView recyclerView, RecyclerViewHolder holder) {
      View itemView = holder.itemView;
      // Elevation is restored only if a Float was saved; the tag is then cleared so the next drag
      // saves a fresh value.
      Object tag = itemView.getTag(R.id.item_touch_helper_previous_elevation);
      if (tag instanceof Float) {
         float previousElevation = (Float)tag;
         WeakHashMap views = ViewHelpers.trackedViews;
         itemView.setElevation(previousElevation);
      }

      itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
      itemView.setTranslationX(0.0F);
      itemView.setTranslationY(0.0F);
   }

   public int computeScrollAmount(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, long msSinceStartScroll) {
      // The resource is read on the first call because the constructors have no RecyclerView to
      // get resources from.
      if (this.maxDragScroll == -1) {
         this.maxDragScroll = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
      }

      int maxScroll = this.maxDragScroll;
      int absOutOfBounds = Math.abs(viewSizeOutOfBounds);
      int direction = (int)Math.signum(viewSizeOutOfBounds);
      // Overshoot as a fraction of the view size, capped at 1; e.g. 50 px beyond a 100 px view
      // gives 0.5.
      float outOfBoundsRatio = Math.min(1.0F, absOutOfBounds * 1.0F / viewSize);
      int cappedScroll = (int)(ACCELERATE_INTERPOLATOR.getInterpolation(outOfBoundsRatio) * (direction * maxScroll));
      // ramp up over the first two seconds of scrolling
      float timeRatio = msSinceStartScroll <= 2000L ? msSinceStartScroll / 2000.0F : 1.0F;
      float cappedScrollFloat = cappedScroll;
      // The distance curve is scaled by a time curve; at 500 ms the time ratio is 0.25.
      int scroll = (int)(DECELERATE_INTERPOLATOR.getInterpolation(timeRatio) * cappedScrollFloat);
      // A zero result becomes a one-pixel step: +1 for positive overshoot and -1 otherwise, which
      // includes an overshoot of zero.
      if (scroll == 0) {
         if (viewSizeOutOfBounds > 0) {
            return 1;
         }
         return -1;
      }
      return scroll;
   }

   public int getSwipeDirs() {
      return 0;
   }

   public int getSwipeEscapeVelocity() {
      return 0;
   }

   public int getSwipeThreshold() {
      return 0;
   }

   public abstract boolean onMove(RecyclerView recyclerView, RecyclerViewHolder source, RecyclerViewHolder target);
}
