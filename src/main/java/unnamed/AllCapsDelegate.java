/*
 * Declares the all-caps text contract that subclasses must supply: switching all-caps on or off
 * and reading it back, enabling the transformation, wrapping a given TransformationMethod, and
 * adjusting an InputFilter array.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

public abstract class AllCapsDelegate {

    public abstract void setAllCaps(boolean allCaps);

    public abstract boolean isAllCaps();

    public abstract void setTransformationEnabled(boolean enabled);

    public abstract TransformationMethod wrapTransformation(TransformationMethod transformationMethod);

    public abstract InputFilter[] applyFilters(InputFilter[] inputFilters);
}
