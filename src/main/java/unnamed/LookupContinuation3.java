/*
 * Resumption object for enrichWithPitchFrequency: invokeSuspend stores the incoming result, sets
 * the sign bit of flags, and calls that method again with a null first argument and itself.
 */
package unnamed;

import com.lorvirix.model.DictionaryResponse;

import java.util.List;
import java.util.Map;

public final class LookupContinuation3 extends a90 {
   public Object result;
   public int flags;
   public final MultiTypeHolder owner;
   public Map cache;
   public List entries;
   public DictionaryResponse response;

   public LookupContinuation3(MultiTypeHolder owner, a90 completion) {
		super(completion);
		this.owner = owner;
	}

   @Override
public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.enrichWithPitchFrequency(null, this);
   }
}
