package unnamed;

import androidx.fragment.app.Fragment;

/** The Anki field settings screen; the content-source picker is shown in its fragment manager. */
public class AnkiHost extends Fragment {
}
