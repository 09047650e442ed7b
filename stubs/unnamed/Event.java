// Stands in for the event EventSink receives (not served).
package unnamed;

public class Event {
}
