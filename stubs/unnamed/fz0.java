// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (the base of the code's merged function-reference classes)
// under the name the code uses; the last constructor argument is the id R8 gave the merged class.
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class fz0 extends FunctionReferenceImpl {
    public final Object b;

    public fz0(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.b = receiver;
    }

    public fz0(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.b = NO_RECEIVER;
    }
}
