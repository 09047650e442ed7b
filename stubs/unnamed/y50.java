// Stands in for androidx.activity.ComponentActivity (R8 name y50): C(callback, contract) =
// registerForActivityResult(contract, callback).
package unnamed;

import androidx.activity.ComponentActivity;

public class y50 extends ComponentActivity {
    public final x2 C(m2 callback, n2 contract) {
        return new x2(registerForActivityResult(contract.contract, callback::a));
    }
}
