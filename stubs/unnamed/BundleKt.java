// Stand-in for androidx.core.os.BundleKt.bundleOf(Pair...) under the name the code uses, taking the code's Pair2.
package unnamed;

import android.os.Bundle;

import kotlin.Pair;

public final class BundleKt {
    public static Bundle bundleOf(Pair2[] pairs) {
        Pair[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new Pair(pairs[i].first, pairs[i].second);
        }
        return androidx.core.os.BundleKt.bundleOf(real);
    }
}
