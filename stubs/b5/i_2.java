// Stand-in for kotlin.jvm.internal.Lambda under the jadx name b5.i_2 the code extends.
package b5;

public abstract class i_2 extends kotlin.jvm.internal.Lambda {
    public i_2(int arity) {
        super(arity);
    }
}
