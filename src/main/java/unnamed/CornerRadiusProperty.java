/*
 * Float property whose getter and setter cast the CornerTarget to MaterialButton and delegate to
 * that class's static accessors.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class CornerRadiusProperty extends FloatPropertyAccessor<CornerTarget> {

  @Override
  public final float getValue(CornerTarget object) {
    return MaterialButton.b((MaterialButton) (Object) object);
  }

  @Override
  public final void setValue(CornerTarget object, float value) {
    MaterialButton.c((MaterialButton) (Object) object, value);
  }
}
