/*
 * Gives Android Context access to code that holds an implementation.
 */
package unnamed;

import android.content.Context;

public interface ContextProvider3 {
    public abstract Context getContext();

}
