/*
 * Overlay view that stacks three children: a full-size spotlight layer, a glow view sized around
 * one highlighted box, and a full-size outline layer on top. Callers pass the boxes as
 * RoundRectSpec items and choose one by index. Both setters lead into updateHighlight, which
 * repaints the spotlight and moves, sizes and rotates the glow to match the chosen box. Each child
 * is built with a reference to this view.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvirix.R;

import java.util.List;

public final class SpotlightView extends FrameLayout implements HighlightView {
   public static final int UNSET = 0;
   public final float density = this.getResources().getDisplayMetrics().density;
   public final int accentColor;
   public final float cornerRadius;
   public Integer highlightedIndex;
   public List boxes;
   public final SpotlightLayer spotlight;
   public final GlowView glow;
   public final SpotlightOutlines overlay;

   public SpotlightView(Context context) {
      super(context);
      this.accentColor = ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent);
      // Six density-independent units, for example 18 pixels at density 3.
      this.cornerRadius = 6.0F * this.density;
      this.boxes = EmptyList.INSTANCE;
      this.spotlight = new SpotlightLayer(this, context);
      this.glow = new GlowView(this, context);
      this.overlay = new SpotlightOutlines(this, context);
      this.setLayoutDirection(UNSET);
      this.addView(this.spotlight, new FrameLayout.LayoutParams(-1, -1));
      // The glow starts with zero width and height; updateHighlight sizes it to the box before
      // showing it.
      this.addView(this.glow, new FrameLayout.LayoutParams(UNSET, UNSET, UNSET | 51));
      this.addView(this.overlay, new FrameLayout.LayoutParams(-1, -1));
   }

   public final View getSpotlight() {
      return this.spotlight;
   }

   public final List<RoundRectSpec> getShownBoxes() {
      return this.boxes;
   }

   /**
    * A new list can move the highlighted index onto another box or out of range, so the highlight
    * is recomputed along with the outline repaint.
    */
   public final void setBoxes(List<RoundRectSpec> boxes) {
      this.boxes = boxes;
      this.overlay.invalidate();
      this.updateHighlight();
   }

   public final void setHighlight(Integer index) {
      // An unchanged index, null to null included, skips the update.
      if (!Intrinsics.areEqual(this.highlightedIndex, index)) {
         this.highlightedIndex = index;
         this.updateHighlight();
      }

   }

   // Places the glow view around the highlighted box, or hides it when nothing is highlighted
   public final void updateHighlight() {
      this.spotlight.invalidate();
      RoundRectSpec box;
      Integer index = this.highlightedIndex;
      if (index != null) {
         // An index outside the list yields no box, so the glow is hidden just as for a null
         // index.
         box = (RoundRectSpec) CollectionUtils.getOrNull(index.intValue(), this.boxes);
      } else {
         box = null;
      }
      GlowView view = this.glow;
      float radius = view.radius;
      if (box == null) {
         view.setVisibility(GONE);
      } else {
         RectF rectF = box.rect;
         // The glow extends radius past the box on every side: a 100 by 40 box with radius 8 gives
         // a 116 by 56 view placed at box.left - 8 and box.top - 8, with outerRect (8, 8, 108, 48)
         // in the view's own coordinates.
         view.outerRect.set(radius, radius, rectF.width() + radius, rectF.height() + radius);
         ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
         // The cast holds because the glow was added with FrameLayout.LayoutParams in the
         // constructor.
         FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
         float doubleRadius = 2.0F * radius;
         int width = (int) (float) Math.ceil(rectF.width() + doubleRadius);
         int height = (int) (float) Math.ceil(rectF.height() + doubleRadius);
         // Layout params are reapplied only when the rounded-up size changes, because
         // setLayoutParams requests a new layout pass.
         if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
         }
         float left = rectF.left - radius;
         float top = rectF.top - radius;
         view.setTranslationX(left);
         view.setTranslationY(top);
         // The pivot is the box centre in the view's own coordinates, so the rotation turns the
         // glow about the box centre.
         view.setPivotX(box.rect.centerX() - left);
         view.setPivotY(box.rect.centerY() - top);
         view.setRotation(box.rotation);
         view.setVisibility(VISIBLE);
         view.invalidate();
      }
   }
}
