package unnamed;

import com.lorvirix.model.DictionaryResponse;

/**
 * The result of a dictionary lookup together with whatever translation of its senses was made.
 */
public interface DictionaryOutcome {
    DictionaryResponse getResponse();
}
