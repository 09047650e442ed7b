/*
 * Holder pairing a request callback with a service lookup result. The constructor rejects null for
 * either with a NullPointerException.
 */
package unnamed;

public final class RequestPair {
    public final RequestCallback first;
    public final ServiceLookupResult second;

    public RequestPair(RequestCallback callback, ServiceLookupResult translateResult) {
        super();
        callback.getClass();
        translateResult.getClass();
        this.first = callback;
        this.second = translateResult;
    }
}
