// Stand-in for kotlin.jvm.internal.Ref.BooleanRef under the name the code uses (value = element).
package unnamed;

import java.io.Serializable;

public final class OverlapFlag implements Serializable {
    public boolean value;

    public String toString() {
        return String.valueOf(this.value);
    }
}
