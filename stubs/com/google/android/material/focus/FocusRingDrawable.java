// Stands in for Material Components' focus-ring drawable (com.google.android.material.focus, an internal class of
// later Material versions; material 1.9.0 has no such package), with the member its fade animation sets:
// k = the ring's animated fraction, redrawn through invalidateSelf.
package com.google.android.material.focus;

import android.graphics.drawable.Drawable;

public abstract class FocusRingDrawable extends Drawable {
    public float k;
}
