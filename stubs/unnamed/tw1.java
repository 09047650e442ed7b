// Stands in for the transport runtime's BackendRegistry (R8 name tw1), handing on to the real interface.
package unnamed;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

public interface tw1 extends BackendRegistry {
}
