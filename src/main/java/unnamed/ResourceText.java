package unnamed;

import java.util.Collections;
import java.util.List;

/** A string resource with its format arguments, resolved against a context when shown. */
public final class ResourceText implements ResolvableText {
    public final int resId;
    public final List args;

    public ResourceText(int resId, List args) {
        args.getClass();
        this.resId = resId;
        this.args = args;
    }

    public ResourceText(int resId) {
        this(resId, Collections.emptyList());
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResourceText)) {
            return false;
        }
        ResourceText that = (ResourceText) other;
        return this.resId == that.resId && Intrinsics.areEqual(this.args, that.args);
    }

    public final int hashCode() {
        return this.args.hashCode() + Integer.hashCode(this.resId) * 31;
    }

    public final String toString() {
        return "Res(resId=" + this.resId + ", args=" + this.args + ")";
    }
}
