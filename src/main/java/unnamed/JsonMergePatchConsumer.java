/*
 * BiConsumer over key and value pairs that forwards each pair to one of three JsonMergePatchImpl
 * routines chosen by kind, together with a source JsonObject and a target JsonObjectBuilder fixed
 * at construction.
 */
package unnamed;

import java.util.function.BiConsumer;

import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;
import javax.json.JsonValue;

import org.glassfish.json.JsonMergePatchImpl;

public final class JsonMergePatchConsumer implements BiConsumer {
    public final int kind;
    public final JsonObject source;
    public final JsonObjectBuilder builder;

    public JsonMergePatchConsumer(JsonObject source, JsonObjectBuilder builder, int kind) {
        this.kind = kind;
        this.source = source;
        this.builder = builder;
    }

    @Override
    public final void accept(Object key, Object value) {
        // Kind 0 goes to c, kind 1 to a and any other kind to b; each call casts the key to String
        // and the value to JsonValue, so other argument types fail with ClassCastException.
        switch (this.kind) {
            case 0: {
                JsonMergePatchImpl.c(this.source, this.builder, (String) key, (JsonValue) value);
                return;
            }
            case 1: {
                JsonMergePatchImpl.a(this.source, this.builder, (String) key, (JsonValue) value);
                return;
            }
            default:
                break;
        }
        JsonMergePatchImpl.b(this.source, this.builder, (String) key, (JsonValue) value);
    }
}
