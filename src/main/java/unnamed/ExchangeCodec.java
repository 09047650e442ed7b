/*
 * Contract for one HTTP exchange: writing request headers and body, flushing and finishing the
 * request, reading response headers, body and trailers, and cancelling.
 */
package unnamed;

import java.io.IOException;

public interface ExchangeCodec {

    void cancel();

    void finishRequest();

    Connection getConnection();

    void writeRequestHeaders(HttpRequest request) throws IOException;

    void flushRequest();

    Sink createRequestBody(HttpRequest request, long contentLength);

    long reportedContentLength(HttpResponse response);

    Source openResponseBodySource(HttpResponse response);

    ProfileProvider openTrailers();

    ResponseBuilder readResponseHeaders(boolean expectContinue);

    boolean isResponseComplete();
}
