// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (R8 name ur2, a = element).
package unnamed;

import java.io.Serializable;

public final class ur2 implements Serializable {
    public Object a;

    public String toString() {
        return String.valueOf(this.a);
    }
}
