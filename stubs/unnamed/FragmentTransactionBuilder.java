// Stand-in for androidx.fragment.app.BackStackRecord (the FragmentTransaction a FragmentManager begins) under
// the name the code uses: add(containerId, fragment, tag, opcmd) and commit(allowStateLoss, _).
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentTransactionBuilder {
    public final FragmentTransaction transaction;

    public FragmentTransactionBuilder(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    public final void add(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd == 2) {
            this.transaction.replace(containerViewId, fragment, tag);
        } else {
            this.transaction.add(containerViewId, fragment, tag);
        }
    }

    public final int commit(boolean allowStateLoss, boolean ignored) {
        return allowStateLoss ? this.transaction.commitAllowingStateLoss() : this.transaction.commit();
    }
}
