/*
 * One BiConsumer class that serves two callers, chosen by kind. Kind 0 passes two Integer
 * arguments to a ModelOutput's progress. Any other kind passes an ArrayList target, a String and a
 * Map to ProtectedTermFilterFactory.c.
 */
package unnamed;

import com.worksap.nlp.sudachi.dictionary.build.ModelOutput;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.BiConsumer;

import org.apache.lucene.analysis.miscellaneous.ProtectedTermFilterFactory;

public final class BiConsumerAdapter implements BiConsumer {
  public final int kind;
  public final Object target;

  public BiConsumerAdapter(final int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object first, Object second) {
    int kind = this.kind;
    Object target = this.target;
    // Every kind other than 0, including negative values, takes the default branch, so target must
    // then be an ArrayList.
    switch (kind) {
      case 0 :
        ((ModelOutput) target).progress(((Integer) first).intValue(), ((Integer) second).intValue());
        return;
      default :
        ProtectedTermFilterFactory.c((ArrayList) target, (String) first, (Map) second);
        return;
    }

  }
}
