// Stands in for CameraX's CameraUseCaseAdapter.CameraId (R8 name bi; CameraX is not served here): the pair of
// camera infos a use-case adapter runs on, compared by value.
package unnamed;

import java.util.Objects;

public final class bi {
    public final Object a;
    public final Object b;

    public bi(Object primary, Object secondary) {
        this.a = primary;
        this.b = secondary;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof bi)) {
            return false;
        }
        bi other = (bi) o;
        return Objects.equals(a, other.a) && Objects.equals(b, other.b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
