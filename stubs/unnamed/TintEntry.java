// Stands in for MaterialCheckBox's icon-animation callback (Material-internal): checkBox = the box whose button icon
// tint the animation follows.
package unnamed;

import com.google.android.material.checkbox.MaterialCheckBox;

public class TintEntry {
    public MaterialCheckBox checkBox;
}
