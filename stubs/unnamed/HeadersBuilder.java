// Stands in for ML Kit's request header builder (not served): the headers in the order added.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class HeadersBuilder {
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public HeadersBuilder(int capacity) {
    }

    public void add(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> build() {
        return headers;
    }
}
