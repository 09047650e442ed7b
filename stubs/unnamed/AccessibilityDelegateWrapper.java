// Stand-in for androidx.core.view.AccessibilityDelegateCompat.AccessibilityDelegateAdapter (package-private in the
// library) under the name the code uses: a framework delegate that carries its compat delegate.
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;

public final class AccessibilityDelegateWrapper extends View.AccessibilityDelegate {
    public final AccessibilityDelegateCompat compat;

    public AccessibilityDelegateWrapper(AccessibilityDelegateCompat compat) {
        this.compat = compat;
    }
}
