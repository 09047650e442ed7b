// Stand-in for kotlin.jvm.internal.Ref.IntRef under the name the code uses (its element is read as value).
package unnamed;

import java.io.Serializable;

public final class CounterRef implements Serializable {
    public int value;

    public int getCount() {
        return this.value;
    }

    public void setCount(int count) {
        this.value = count;
    }

    public String toString() {
        return String.valueOf(this.value);
    }
}
