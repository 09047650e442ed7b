/*
 * Abstract base joining TransportConnection with Android's ServiceConnection callbacks, left for
 * subclasses.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class BoundServiceConnection
        implements TransportConnection, ServiceConnection {}
