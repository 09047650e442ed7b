/*
 * Wraps one of nine conversions, chosen by the int given at construction, as a Function. apply
 * casts its argument to the type that conversion expects and returns its result, so a mismatched
 * argument throws ClassCastException.
 */
package unnamed;

import com.worksap.nlp.sudachi.Settings;
import com.worksap.nlp.sudachi.dictionary.build.Index;

import java.nio.ByteBuffer;
import java.util.function.Function;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonNumber;
import javax.json.JsonObjectBuilder;

import org.apache.lucene.analysis.hunspell.Dictionary;
import org.apache.lucene.analysis.miscellaneous.ProtectedTermFilterFactory;
import org.apache.lucene.store.ByteBuffersDataInput;

public final class ConvertingFunction implements Function {
  public final int kind;

  public ConvertingFunction(int i) {
    this.kind = i;
  }

  @Override
  public final Object apply(Object obj) {
    int i = this.kind;
    if (i == 0) {
      return ByteBuffersDataInput.h((ByteBuffer) obj);
    }
    if (i == 1) {
      return ByteBuffersDataInput.g((ByteBuffer) obj);
    }
    if (i == 2) {
      return Dictionary.a((String) obj);
    }
    if (i == 3) {
      return ((StringSource) obj).toString();
    }
    if (i == 4) {
      return Index.a((byte[]) obj);
    }
    // Kind 5 is handled below this branch. Here 6 builds a JSON object, 7 goes to
    // ProtectedTermFilterFactory.d, and 8 returns the int boxed. Every other value, including
    // negatives and anything above 8, goes to Settings.a.
    if (i != 5) {
      return (i == 6 ? ((JsonObjectBuilder) obj).build() : (i == 7 ? ProtectedTermFilterFactory.d((String) obj) : (i == 8 ? ((JsonNumber) obj).intValue() : Settings.a((JsonArray) obj))));
    }
    return ((JsonArrayBuilder) obj).build();
  }
}
