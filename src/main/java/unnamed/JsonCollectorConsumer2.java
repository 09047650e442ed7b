/*
 * BiConsumer that passes each key and value, cast according to kind, to one of three
 * JsonCollectors helpers together with the two stored objects.
 */
package unnamed;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collector;

import javax.json.JsonArrayBuilder;
import javax.json.JsonObjectBuilder;
import javax.json.JsonValue;
import javax.json.stream.JsonCollectors;

public final class JsonCollectorConsumer2 implements BiConsumer {
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * Sets kind 2 and stores the Collector in first and the Function in second, the order in which
    * the default branch of accept reads them back.
    */
   public JsonCollectorConsumer2(Function second, Collector first) {
      this.kind = 2;
      this.second = second;
      this.first = first;
   }

   public JsonCollectorConsumer2(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void accept(Object key, Object value) {
      // Each kind expects a different key type: a String for 0, a JsonObjectBuilder for 1 and a
      // Map otherwise. Mismatched arguments throw ClassCastException.
      switch (this.kind) {
         case 0:
            JsonArrayBuilder arrayBuilder = (JsonArrayBuilder)value;
            JsonCollectors.g((Collector)this.first, (JsonObjectBuilder)this.second, (String)key, arrayBuilder);
            break;
         case 1:
            JsonValue jsonValue = (JsonValue)value;
            JsonCollectors.a((Function)this.first, (Function)this.second, (JsonObjectBuilder)key, jsonValue);
            break;
         default:
            JsonValue groupValue = (JsonValue)value;
            JsonCollectors.f((Function)this.second, (Collector)this.first, (Map)key, groupValue);
      }
   }
}
