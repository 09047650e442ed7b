/*
 * Lets a focus navigator query and drive the current navigation layer: reading focus targets,
 * scrolling, measuring on screen, testing membership and placing the highlight. Each query starts
 * from the layer that x30.K returns for owner.layers, and returns lp0.a or false, or does nothing,
 * when the layer, content or container is missing. The owner's location array and local rects
 * serve as scratch space and are overwritten on every call.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;

public final class ViewportHelper {
   public final FocusNavigator2 owner;

   public ViewportHelper(FocusNavigator2 owner) {
      super();
      this.owner = owner;
   }

   /**
    * Targets come from the layer's content; without a layer or content, lp0.a is returned.
    */
   public final List getVisibleRects() {
      NavigationLayer layer = (NavigationLayer)x30.K(this.owner.layers);
      if (layer != null) {
         LayerContent content = layer.content;
         if (content != null) {
            return content.getTargets();
         }
      }

      return lp0.a;
   }

   /**
    * Content that is blocking yields lp0.a; otherwise, including when there is no layer,
    * clickables are collected from owner.rootView.
    */
   public final List getRenderedRects() {
      NavigationLayer layer = (NavigationLayer)x30.K(this.owner.layers);
      if (layer != null) {
         LayerContent content = layer.content;
         if (content != null && content.isBlocking()) {
            return lp0.a;
         }
      }

      return LayoutUtils.collectClickables(this.owner.rootView);
   }

   /** getVisibleRects and getRenderedRects, as the focus navigator calls them. */
   public final List<FocusCandidate> visibleRects() {
      return getVisibleRects();
   }

   public final List<FocusCandidate> renderedRects() {
      return getRenderedRects();
   }

   public final void scrollBy(int dy) {
      NavigationLayer layer = (NavigationLayer)x30.K(this.owner.layers);
      if (layer != null) {
         LayerContent content = layer.content;
         if (content != null) {
            ViewGroup container = content.getScrollContainer();
            if (container != null) {
               View child = container.getChildAt(0);
               if (child != null) {
                  int childHeight = child.getHeight();
                  // Scroll range is child height plus vertical padding minus viewport height,
                  // floored at 0. For example, 1000 + 20 + 30 - 600 gives 450, while content
                  // shorter than the viewport gives 0.
                  int withTop = childHeight + container.getPaddingTop();
                  int contentHeight = withTop + container.getPaddingBottom();
                  int viewportHeight = container.getHeight();
                  int bottom = Math.max(0, contentHeight - viewportHeight);
                  // The requested position scrollY + dy goes through m16.c with bounds 0 and
                  // bottom, and scrollTo runs only when this changes scrollY.
                  int target = m16.c(container.getScrollY() + dy, 0, bottom);
                  if (target != container.getScrollY()) {
                     container.scrollTo(container.getScrollX(), target);
                  }
               }
            }
         }
      }
   }

   public final boolean getScreenBounds(Rect out) {
      int[] location = this.owner.location;
      NavigationLayer layer = (NavigationLayer)x30.K(this.owner.layers);
      if (layer != null) {
         LayerContent content = layer.content;
         if (content != null) {
            View container = content.getScrollContainer();
            if (container != null) {
               // A hidden or zero-sized container returns false and leaves out untouched.
               if (container.isShown() && container.getWidth() > 0 && container.getHeight() > 0) {
                  container.getLocationOnScreen(location);
                  int left = location[0];
                  int top = location[1];
                  int right = left + container.getWidth();
                  int bottom = location[1] + container.getHeight();
                  // For example, a 300 by 400 container at screen (100, 200) gives (100, 200, 400,
                  // 600).
                  out.set(left, top, right, bottom);
                  return true;
               }
            }
         }
      }

      return false;
   }

   public final void setHighlight(Rect screenRect, Rect cardRect) {
      Rect cardLocal = this.owner.localCardRect;
      int[] location = this.owner.location;
      AnchorView highlight = this.owner.highlight;
      Rect screenLocal = this.owner.localScreenRect;
      if (screenRect == null) {
         // A null screenRect clears both highlight rects whatever cardRect holds.
         highlight.update((Rect)null, (Rect)null);
      } else {
         // Convert screen coordinates into the host view's coordinates.
         this.owner.hostView.getLocationOnScreen(location);
         screenLocal.set(screenRect);
         // For example, with the host at screen (50, 100), a left/top of (150, 300) becomes (100,
         // 200); the card rect gets the same offset.
         screenLocal.offset(-location[0], -location[1]);
         if (cardRect != null) {
            cardLocal.set(cardRect);
            cardLocal.offset(-location[0], -location[1]);
            highlight.update(screenLocal, cardLocal);
         } else {
            highlight.update(screenLocal, (Rect)null);
         }
      }
   }

   public final boolean isInGroup(View view) {
      NavigationLayer layer = (NavigationLayer)x30.K(this.owner.layers);
      if (layer != null) {
         LayerContent content = layer.content;
         if (content != null) {
            ViewGroup container = content.getScrollContainer();
            if (container != null) {
               // The walk starts at the view's parent, so the container itself does not count as
               // inside.
               for(ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
                  if (parent == container) {
                     return true;
                  }
               }
            }
         }
      }

      return false;
   }
}
