// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (the base of the code's merged function-reference classes)
// under the name the code uses; the last constructor argument is the id R8 gave the merged class.
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class FunctionReferenceBase extends FunctionReferenceImpl {
    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
    }

    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
