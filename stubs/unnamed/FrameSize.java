// Stands in for org.opencv.core.Size under the name the code uses.
package unnamed;

import org.opencv.core.Size;

public final class FrameSize extends Size {
    public FrameSize(double width, double height) {
        super(width, height);
    }
}
