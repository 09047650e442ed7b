// Stand-in for androidx.fragment's SpecialEffectsController.Operation (package-private there) under the name the
// code uses: host.view is the operation's fragment view (Fragment.getView()), expectedState its final state
// (0 removed, 2 visible, 3 gone, 4 invisible).
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ViewOperation {
    public final Host host;
    public final int expectedState;

    public ViewOperation(Fragment fragment, int expectedState) {
        this.host = new Host(fragment.getView());
        this.expectedState = expectedState;
    }

    public static final class Host {
        public final View view;

        public Host(View view) {
            this.view = view;
        }
    }
}
