/*
 * ArrayAdapter that gives the row whose text equals the owner's current text a background in the
 * owner's tint, with a ripple when possible. updateColors derives a ripple color list and a
 * state-dependent background list from the owner's textColors and tintColor. The constructor calls
 * it, so both fields are set before any getView, and they change only when updateColors runs
 * again.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.focus.FocusRingDrawable;

public final class TintedArrayAdapter extends ArrayAdapter {
   public ColorStateList backgroundTint;
   public ColorStateList rippleTint;
   public final TintedTextView owner;

   public TintedArrayAdapter(TintedTextView owner, Context context, int resource, String[] objects) {
      super(context, resource, objects);
      this.owner = owner;
      this.updateColors();
   }

   public final void updateColors() {
      TintedTextView owner = this.owner;
      ColorStateList rippleColorStateList;
      ColorStateList backgroundColorStateList;
      if (owner.textColors != null) {
         int[][] rippleStates = new int[2][];
         int[] rippleColors = new int[2];
         // The ripple uses the text color for this state set and 0 for every other state. The
         // empty state set comes last because ColorStateList picks the first set that matches.
         int[] rippleStateSet = new int[]{16842919};
         rippleColors[0] = owner.textColors.getColorForState(rippleStateSet, 0);
         rippleColors[1] = 0;
         rippleStates[0] = rippleStateSet;
         rippleStates[1] = new int[0];
         rippleColorStateList = new ColorStateList(rippleStates, rippleColors);
      } else {
         rippleColorStateList = null;
      }
      this.rippleTint = rippleColorStateList;
      // The background list needs both a non-zero tint and text colors. Without them it is null.
      if (owner.tintColor != 0 && owner.textColors != null) {
         int[][] backgroundStates = new int[3][];
         int[] backgroundColors = new int[3];
         // The entries are ordered selected, then hovered, then the plain tint. Both the selected
         // and hovered sets exclude a state, and since the first match wins, selected takes
         // precedence over hovered.
         int[] hoveredStateSet = new int[]{android.R.attr.state_hovered, -android.R.attr.state_pressed};
         int[] selectedStateSet = new int[]{16842913, -16842919};
         int selectedColor = owner.textColors.getColorForState(selectedStateSet, 0);
         int hoveredColor = owner.textColors.getColorForState(hoveredStateSet, 0);
         // Each state's color is that state's text color combined with the tint by
         // ColorBlender.blend. The catch-all entry is the tint alone.
         backgroundColors[0] = ColorBlender.blend(selectedColor, owner.tintColor);
         backgroundColors[1] = ColorBlender.blend(hoveredColor, owner.tintColor);
         backgroundColors[2] = owner.tintColor;
         backgroundStates[0] = selectedStateSet;
         backgroundStates[1] = hoveredStateSet;
         backgroundStates[2] = new int[0];
         backgroundColorStateList = new ColorStateList(backgroundStates, backgroundColors);
      } else {
         backgroundColorStateList = null;
      }
      this.backgroundTint = backgroundColorStateList;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View v = super.getView(position, convertView, parent);
      if (v instanceof TextView) {
         TextView textView = (TextView) v;
         TintedTextView owner = this.owner;
         Drawable background;
         // Only the row matching the owner's text, with a non-zero tint, gets a background. Every
         // other row is set to null, which also clears a background left on a recycled
         // convertView.
         if (owner.getText().toString().contentEquals(textView.getText()) && owner.tintColor != 0) {
            background = new ColorDrawable(owner.tintColor);
            // Without a ripple list the row keeps a plain ColorDrawable of the tint. With one,
            // that drawable is tinted per state and wrapped in a RippleDrawable.
            if (this.rippleTint != null) {
               background.setTintList(this.backgroundTint);
               RippleDrawable ripple = new RippleDrawable(this.rippleTint, background, null);
               FocusRingDrawable focusRing = FocusRingDrawable.f(this.getContext(), ripple, null);
               // FocusRingDrawable.f can return null. When it returns a drawable, the owner's
               // focusStates are stored on it.
               if (focusRing != null) {
                  int[] focusStates = owner.focusStates;
                  focusRing.o.x = focusStates;
               }
               background = ripple;
            }
         } else {
            background = null;
         }
         textView.setBackground(background);
      }
      return v;
   }
}
