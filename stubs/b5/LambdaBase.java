// Stand-in for kotlin.jvm.internal.Lambda under the shrunk name the code imports.
package b5;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
