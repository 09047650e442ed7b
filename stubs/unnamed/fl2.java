// Stand-in for com.google.firebase.inject.Provider (R8 name fl2) under the name the code uses; it is a real Provider.
package unnamed;

import com.google.firebase.inject.Provider;

public interface fl2<T> extends Provider<T> {
}
