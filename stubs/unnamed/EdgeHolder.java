// Stand-in for kotlin.jvm.internal.Ref.FloatRef under the name the code uses (value = element).
package unnamed;

import java.io.Serializable;

public final class EdgeHolder implements Serializable {
    public float value;

    public String toString() {
        return String.valueOf(this.value);
    }
}
