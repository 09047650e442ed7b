/*
 * BiConsumer over JSON builders whose behavior is selected by kind.
 */
package unnamed;

import java.util.Map;
import java.util.function.BiConsumer;

import javax.json.JsonArrayBuilder;
import javax.json.JsonObjectBuilder;
import javax.json.JsonValue;
import javax.json.stream.JsonCollectors;

public final class JsonCollectorConsumer implements BiConsumer {
    public final int kind;

    public JsonCollectorConsumer(int kind) {
        this.kind = kind;
    }

    @Override public final void accept(Object object, Object object2) {
        // Kind 0 adds the second argument, a JsonValue, to a JsonArrayBuilder; every other kind
        // treats the arguments as a JsonObjectBuilder and a Map.Entry and hands them to
        // JsonCollectors.e.
        switch (kind) {
            case 0: {
                ((JsonArrayBuilder) object).add((JsonValue) object2);
                return;
            }
        }
        JsonObjectBuilder builder = (JsonObjectBuilder) object;
        JsonCollectors.e(builder, (Map.Entry) object2);
    }
}
