/*
 * An immutable value holding a text, its bounds, a list of lines and two scale values. It is
 * written to a Parcel as numbered fields 1 to 5, and CREATOR is the Parcelable.Creator that
 * rebuilds it.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class rk4 extends f0 {
    public static final Parcelable.Creator<rk4> CREATOR = new sh4(8);
    public final String a;
    public final Rect b;
    public final List c;
    public final float d;
    public final float e;

    public rk4(String text, Rect bounds, List lines, float scaleX, float scaleY) {
        this.a = text;
        this.b = bounds;
        this.c = lines;
        this.d = scaleX;
        this.e = scaleY;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields 1 to 5 are written inside one header block
        int dataPosition = n26.e(dest, 20293);
        n26.b(dest, 1, this.a);
        n26.a(dest, 2, this.b, flags);
        n26.d(dest, 3, this.c);
        n26.g(dest, 4, 4);
        dest.writeFloat(this.d);
        n26.g(dest, 5, 4);
        dest.writeFloat(this.e);
        n26.f(dest, dataPosition);
    }
}
