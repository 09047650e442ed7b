// Stand-in for androidx.core.content.res.ResourcesCompat.ColorStateListCacheKey under the name the code uses.
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourcesKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ResourcesKey that = (ResourcesKey) o;
        return this.resources.equals(that.resources) && Objects.equals(this.theme, that.theme);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.resources, this.theme);
    }
}
