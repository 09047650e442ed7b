// Stand-in for androidx.fragment's strictmode Violation under the package and name the code imports.
package app.strictmode;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public abstract class PolicyViolation extends Violation {
    public PolicyViolation(Fragment fragment, String message) {
        super(fragment, message);
    }
}
