// Stands in for a result callback (camera-core FutureCallback, not served).
package unnamed;

public interface ResultSink {
    void onResult(Object result);
}
