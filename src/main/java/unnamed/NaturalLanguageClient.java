/*
 * Holds a Play services API client built with "mlkit:natural_language" logging options and the
 * main dispatcher, plus a last-request timestamp that starts at -1.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class NaturalLanguageClient {
    public final PlayServicesApiClient client;
    public final AtomicLong lastRequestTime = new AtomicLong(-1L);

    public NaturalLanguageClient(Context context) {
        ClientLoggingOptions transport = new ClientLoggingOptions("mlkit:natural_language");
        this.client = new PlayServicesApiClient(context, PlayServicesApiClient.OPTIONS, transport, MainDispatcher.MAIN);
    }
}
