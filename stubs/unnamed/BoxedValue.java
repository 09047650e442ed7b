// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the name the code uses (see ObjectRef).
package unnamed;

public final class BoxedValue<T> extends ObjectRef<T> {
    public BoxedValue() {
    }

    public BoxedValue(int kind) {
        super(kind);
    }
}
