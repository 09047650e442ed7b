/*
 * Abstract serializable base for function objects whose arity is fixed once by the constructor;
 * toString hands the instance to LambdaRenderer.
 */
package unnamed;

import java.io.Serializable;

public abstract class ArityFunction implements ArityAware, Serializable {
    public final int arity;

    public ArityFunction(int i) {
        this.arity = i;
    }

    @Override // unnamed.ArityAware
    public final int getArity() {
        return this.arity;
    }

    @Override // java.lang.Object
    public final String toString() {
        ReflectionHolder.factory.getClass();
        return LambdaRenderer.render(this);
    }
}
