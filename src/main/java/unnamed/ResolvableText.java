package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * Either literal text ({@link TextValue}) or a string resource with format
 * arguments ({@link ResourceText}).
 */
public interface ResolvableText {

    default String resolve(Context context) {
        // Throws NullPointerException when context is null.
        context.getClass();

        if (this instanceof TextValue) {
            return ((TextValue) this).value;
        }

        if (this instanceof ResourceText) {
            ResourceText resource = (ResourceText) this;
            List args = resource.args;
            String str;

            // Without arguments the plain getString is used, so the resource text is returned
            // without formatting.
            if (args.isEmpty()) {
                str = context.getString(resource.resId);
                str.getClass();
                return str;
            }

            Object[] argArray = args.toArray(new Object[0]);
            str = context.getString(resource.resId, Arrays.copyOf(argArray, argArray.length));
            str.getClass();
            return str;
        }

        // Any other implementation fails here, and the return is never reached.
        ThrowHelper.throwAssertionError();
        return null;
    }
}
