// Stand-in for org.opencv.android.OpenCVLoader under the name the code uses.
package unnamed;

import org.opencv.android.OpenCVLoader;

public final class OpenCvInitializer {
    public static boolean initLocal() {
        return OpenCVLoader.initLocal();
    }
}
