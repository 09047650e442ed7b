/*
 * Two-argument function that ignores its arguments and returns tp3.a for every kind.
 */
package unnamed;

public final class UnitLambda implements uy0 {
    public final int kind;

    public UnitLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch(this.kind) {
            case 0:
                return tp3.a;
            default:
                return tp3.a;
        }
    }
}
