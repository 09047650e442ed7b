// Stands in for androidx.activity.ComponentActivity (R8 name y50): C(callback, contract) =
// registerForActivityResult(contract, callback); a = its lifecycle registry.
package unnamed;

import androidx.activity.ComponentActivity;

public class y50 extends ComponentActivity {
    /** The lifecycle registry (field a; a = addObserver), as the copied activity code adds its observers. */
    public final LifecycleAdder a = new LifecycleAdder(this);

    public final x2 C(m2 callback, n2 contract) {
        return new x2(registerForActivityResult(contract.contract, callback::a));
    }
}
