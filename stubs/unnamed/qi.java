// Stands in for CameraX's LifecycleCameraRepository.Key (R8 name qi; CameraX is not served here): owner plus
// camera id, compared by value.
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import java.util.Objects;

public final class qi {
    public final LifecycleOwner a;
    public final bi b;

    public qi(LifecycleOwner owner, bi cameraId) {
        this.a = owner;
        this.b = cameraId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof qi)) {
            return false;
        }
        qi other = (qi) o;
        return Objects.equals(a, other.a) && Objects.equals(b, other.b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
