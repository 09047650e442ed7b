package unnamed;

import android.content.Context;

/** A check made with a context, such as whether the user has agreed to a model's legal terms. */
public interface ContextTransform {
    Object transform(Context context);
}
