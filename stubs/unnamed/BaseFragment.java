// Stand-in for androidx.fragment.app.Fragment under the name the code uses: ComponentOwner (and so every
// fragment of the app) extends it, so a BaseFragment is the real Fragment the fragment manager hosts.
package unnamed;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
