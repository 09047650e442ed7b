// Stands in for an effect info of androidx.fragment's DefaultSpecialEffectsController (R8 name qd0;
// fragment's internals are not public): c = its operation, whose a is the controller to report to.
package unnamed;

public final class qd0 {
    public final Operation c;

    public qd0(Operation operation) {
        this.c = operation;
    }

    public static final class Operation {
        public final t83 a;

        public Operation(t83 controller) {
            this.a = controller;
        }
    }
}
