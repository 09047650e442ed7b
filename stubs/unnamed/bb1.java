// Stands in for androidx.core.graphics.Insets (R8 name bb1): a, b, c, d = left, top, right, bottom.
package unnamed;

import androidx.core.graphics.Insets;

public final class bb1 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public bb1(Insets insets) {
        this.a = insets.left;
        this.b = insets.top;
        this.c = insets.right;
        this.d = insets.bottom;
    }
}
