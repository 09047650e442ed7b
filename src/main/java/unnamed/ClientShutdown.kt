package unnamed

import okhttp3.OkHttpClient

/** Shuts an HTTP client down: its dispatcher's threads end and its pooled connections close. */
class ClientShutdown(val client: OkHttpClient, val kind: Int) : Runnable {
    override fun run() {
        client.dispatcher.executorService.shutdown()
        client.connectionPool.evictAll()
    }
}
