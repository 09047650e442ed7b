package unnamed

import okhttp3.Call
import okhttp3.EventListener

/**
 * Event listener factory of a named HTTP client; its calls get no extra listener.
 */
class NamedEventListenerFactory(val name: String, val kind: Int) : EventListener.Factory {
    override fun create(call: Call): EventListener = EventListener.NONE
}
