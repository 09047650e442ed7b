// Stand-in for androidx.fragment.app.Fragment under the name the code uses: the app's fragments extend it.
package unnamed;

import androidx.fragment.app.Fragment;

public class ComponentOwner extends Fragment {
}
