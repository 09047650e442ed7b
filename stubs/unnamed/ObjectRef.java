// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the name the code uses (its element is read as value);
// BoxedValue is the same ref under another name. The int argument is the id R8 gave the merged class.
package unnamed;

import java.io.Serializable;

public class ObjectRef<T> implements Serializable {
    public T value;

    public ObjectRef() {
    }

    public ObjectRef(int kind) {
    }

    public String toString() {
        return String.valueOf(this.value);
    }
}
