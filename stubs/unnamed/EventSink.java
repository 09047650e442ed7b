// Stands in for a library event observer (not served): receives one event.
package unnamed;

public interface EventSink {
    void onEvent(Event event);
}
