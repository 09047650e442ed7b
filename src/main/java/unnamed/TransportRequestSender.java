/*
 * Wraps an EventRequest for the transport layer and hands it to the runner's executor. It builds a
 * transport context from the backend name, the backend bytes and the request's priority. It also
 * builds a request stamped by two clocks, tagged, and carrying the encoded payload. Both go into a
 * SendTask.
 */
package unnamed;

import java.util.HashMap;

public final class TransportRequestSender {
    public final mj backendInfo;
    public final TokenSource tokenSource;
    public final ModelCleaner encoder;
    public final TranslationTag runner;

    public TransportRequestSender(mj backendInfo,
            TokenSource tokenSource,
            ModelCleaner encoder,
            TranslationTag runner) {
        this.backendInfo = backendInfo;
        this.tokenSource = tokenSource;
        this.encoder = encoder;
        this.runner = runner;
    }

    public final void send(EventRequest request) {
        TranslationTag transportRuntime = runner;
        ExecutorConfig2 executor =
                transportRuntime.executorConfig;

        tj2 priority = request.priority;

        String backendName = backendInfo.a;
        // When the backend name is null, nothing is sent and NullValueErrors.report is called
        // instead.
        if (backendName != null) {
            byte[] payload = backendInfo.b;
            mj transportContext =
                    new mj(backendName, payload, priority);

            HttpRequest httpRequestBuilder = new HttpRequest(3, false);

            httpRequestBuilder.headers = new HashMap<>();
            // The start and end times come from two separate clocks on the runner.
            httpRequestBuilder.startTime = transportRuntime.startClock.c();
            httpRequestBuilder.endTime = transportRuntime.endClock.c();
            httpRequestBuilder.tag = "FIREBASE_ML_SDK";

            Object payload1 = request.payload;
            // The encoder must return a byte array; anything else fails this cast.
            byte[] encoded = (byte[]) encoder.encode(payload1);

            TokenSource extractor =
                    tokenSource;
            // The body pairs the token source with the encoded bytes.
            httpRequestBuilder.body = new RequestBody(extractor, encoded);
            httpRequestBuilder.extras = null;

            ki transportRequest = httpRequestBuilder.build();

            // Sending is passed to the runner's executor as a SendTask rather than done in this
            // method.
            executor.executor.execute(
                    new SendTask(executor, transportContext, transportRequest));
            return;
        }
        NullValueErrors.report("Null backendName");
    }
}
