/*
 * Tints the button drawable of a CompoundButton or the check mark of a CheckedTextView, and reads
 * the button drawable and its tint from XML attributes. The tint fields feed the two apply
 * methods. Each method needs the wrapped view to be the type it casts to, and does nothing when
 * the drawable is null or when neither hasTint nor hasTintMode is set. loadFromAttributes sets its
 * values directly on the button, not into these fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class CompoundButtonHelper {
   public final TextView view;
   /**
    * Applied only while hasTint is true, so a null list with hasTint set clears the tint.
    */
   public ColorStateList tintList = null;
   public PorterDuff.Mode tintMode = null;
   public boolean hasTint = false;
   public boolean hasTintMode = false;
   public boolean dirty;

   public CompoundButtonHelper(TextView view) {
      this.view = view;
   }

   public void applyButtonTint() {
      CompoundButton button = (CompoundButton)this.view;
      Drawable buttonDrawable = button.getButtonDrawable();
      if (buttonDrawable != null && (this.hasTint || this.hasTintMode)) {
         // mutate() gives this view its own drawable state, so the tint does not spread to other
         // views that share the same drawable resource.
         Drawable drawable = buttonDrawable.mutate();
         if (this.hasTint) {
            drawable.setTintList(this.tintList);
         }

         if (this.hasTintMode) {
            drawable.setTintMode(this.tintMode);
         }

         // Copies the view's current drawable state, so a stateful tint list shows the right
         // color, for example for the checked state, without waiting for the next state change.
         if (drawable.isStateful()) {
            drawable.setState(button.getDrawableState());
         }

         // Setting the drawable again makes the button use the mutated, tinted instance.
         button.setButtonDrawable(drawable);
      }

   }

   public void applyCheckMarkTint() {
      CheckedTextView checkedView = (CheckedTextView)this.view;
      Drawable checkMarkDrawable = checkedView.getCheckMarkDrawable();
      if (checkMarkDrawable != null && (this.hasTint || this.hasTintMode)) {
         // Same steps as applyButtonTint, applied to the check mark drawable.
         Drawable drawable = checkMarkDrawable.mutate();
         if (this.hasTint) {
            drawable.setTintList(this.tintList);
         }

         if (this.hasTintMode) {
            drawable.setTintMode(this.tintMode);
         }

         if (drawable.isStateful()) {
            drawable.setState(checkedView.getDrawableState());
         }

         checkedView.setCheckMarkDrawable(drawable);
      }

   }

   public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      CompoundButton button = (CompoundButton)this.view;
      Context context = button.getContext();
      int[] styleable = Styleable.compoundButtonAttrs;
      // The wrapper keeps the TypedArray in its state field. The finally block recycles it even
      // when loading throws.
      ResultDelegate tintArray = ResultDelegate.create(context, attrs, styleable, defStyleAttr);
      TypedArray typedArray = (TypedArray)tintArray.state;
      Context viewContext = button.getContext();
      TypedArray attributeArray = (TypedArray)tintArray.state;
      WeakHashMap registry = ViewCompatState.viewRegistry;
      ViewCompatHelper.saveAttributeData(button, viewContext, styleable, attrs, attributeArray, defStyleAttr, 0);

      try {
         // The fallback drawable at index 0 is only used when index 1 could not be loaded.
         boolean buttonDrawableLoaded = false;
         if (typedArray.hasValue(1)) {
            // A missing or zero resource id at index 1 leaves buttonDrawableLoaded false, so index
            // 0 is tried instead.
            int resourceId = typedArray.getResourceId(1, 0);
            if (resourceId != 0) {
               try {
                  // A NotFoundException here is swallowed and also falls through to index 0. A
                  // failure while loading index 0 is not caught.
                  button.setButtonDrawable(ThemedResources.getDrawable(button.getContext(), resourceId));
                  buttonDrawableLoaded = true;
               } catch (Resources.NotFoundException ignored) {
               }
            }
         }

         if (!buttonDrawableLoaded && typedArray.hasValue(0)) {
            int resourceId = typedArray.getResourceId(0, 0);
            if (resourceId != 0) {
               button.setButtonDrawable(ThemedResources.getDrawable(button.getContext(), resourceId));
            }
         }

         if (typedArray.hasValue(2)) {
            ColorStateList colorStateList = tintArray.getColorStateList(2);
            button.setButtonTintList(colorStateList);
         }

         if (typedArray.hasValue(3)) {
            // The int stored at index 3 is turned into a PorterDuff mode, with null passed as the
            // fallback.
            PorterDuff.Mode mode = TintModes.parseTintMode(typedArray.getInt(3, -1), (PorterDuff.Mode)null);
            button.setButtonTintMode(mode);
         }

      } finally {
         tintArray.recycleAttributes();
      }
   }
}
