/*
 * Base for JSON values. getAsJsonObject returns this only when it is a ComponentMap and otherwise
 * reports an illegal state naming the value. toString renders the value as indented JSON text
 * through JsonElementWriter.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {

    public final ComponentMap getAsJsonObject() {
        if (this instanceof ComponentMap) {
            return (ComponentMap) this;
        }
        OperationHelper.throwIllegalState("Not a JSON Object: ".concat(toString()));
        return null;
    }

    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonTextWriter jsonWriter = new JsonTextWriter(stringWriter);
            jsonWriter.indent = 1;
            JsonElementWriter.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
