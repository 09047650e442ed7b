/*
 * Rebuilds a response whose body is a DetachedBody carrying only the original content type and
 * content length.
 */
package unnamed;

public abstract class RequestBuilders {
    public static final HttpResponse withDuplicatedSource(HttpResponse response) {
        response.getClass();
        ResponseBuilder mutableResponse = response.newBuilder();
        ResponseContent body = response.body;
        mutableResponse.body = new DetachedBody(body.contentType(), body.contentLength());
        return mutableResponse.build();
    }
}
