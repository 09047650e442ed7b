// Stands in for androidx.activity.result.contract.ActivityResultContracts (R8 name n2, one class for
// several contracts picked by kind): 3 = RequestPermission.
package unnamed;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class n2 {
    public final ActivityResultContract contract;

    public n2(int kind) {
        switch (kind) {
            case 3:
                this.contract = new ActivityResultContracts.RequestPermission();
                return;
            default:
                throw new IllegalArgumentException("contract " + kind);
        }
    }
}
