// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (R8 name qr2, a = element).
package unnamed;

import java.io.Serializable;

public final class qr2 implements Serializable {
    public boolean a;

    public String toString() {
        return String.valueOf(this.a);
    }
}
