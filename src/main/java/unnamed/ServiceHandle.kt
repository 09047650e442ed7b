package unnamed

import android.content.Context

/**
 * The overlay UI's hold on the service: the context it starts the result screen from, and the one
 * result-screen request that may still launch (a newer request replaces it, a launch clears it).
 */
class ServiceHandle(@JvmField val context: Context) {
    @JvmField
    var pendingRequest: KotlinStateHolder? = null
}
